/*
 * Full-screen dialog fragment offering creation shortcuts: one horizontal row of function entries
 * and two horizontal rows of topic videos, all passed in as arguments through newInstance.
 * onCreateDialog reads those arguments, splits the topic list in half between the two topic rows,
 * inflates the layout and finds its views. It then calls initFunctionList and initTopicLists to
 * attach adapters to those recyclers. A function click goes through jumpToFunction, which logs an
 * analytics event and starts the activity matching the entry's type. A topic click logs its own
 * event and opens HotTopicActivity with the Video, the create button opens CreationHomeActivity,
 * and the close button dismisses the dialog.
 */
package com.android.theme.xiu.app.wallpaper.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ring.mvp.ui.activity.OperatorHomeActivity;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.CreationHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.hottopic.HotTopicActivity;
import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.sound.SoundActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.HomeFunctionAdapter;
import com.android.theme.xiu.ui.adapter.HomeFunctionBModeAdapter;
import com.beizi.ad.R;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

public class FullCreateDialog extends DialogFragment {

    ImageView closeButton;
    RecyclerView functionRecycler;
    HomeFunctionBModeAdapter functionAdapter;
    /**
     * Replaced in onCreateDialog by the list read from the arguments. This initial empty list
     * survives only when the fragment has no arguments.
     */
    List<HomeFunctionInfo> functionInfos = new ArrayList<>();
    RelativeLayout createButton;
    TextView titleText;
    RecyclerView categoryRecycler;
    RecyclerView topicRecycler;
    /**
     * Both start empty and are replaced by the two halves of the argument topic list only when
     * that list has at least two items. Otherwise both topic rows stay empty.
     */
    List<Video> categoryVideos = new ArrayList<>();
    List<Video> topicVideos = new ArrayList<>();
    CreateTabTopicAdapter categoryAdapter;
    CreateTabTopicAdapter topicAdapter;

    /**
     * Picks a screen from the entry's type and starts it from the host activity. Most list-style
     * types open WallpaperFunnyListActivity with the entry name as title, a list-type value from
     * EnumListType, and the entry id as column id. Any type without its own case also lands there,
     * using the generic entry value.
     */
    private void jumpToFunction(HomeFunctionInfo info) {
        Logger.log("dev_tag", "FullCreateDialog -> aiHomeStyleInfo : " + info.getType());

        // The event is tracked before the activity check, so a click while the fragment is
        // detached is still counted even though no screen opens.
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "create_rec_enter")
                .buildProperties("enter_id", info.getId()));

        if (getActivity() == null) {
            return;
        }
        switch (info.getType()) {
            case 1:  //头像制作
                // The intent variable declared here is reused by later cases, because all cases
                // share one switch scope. Cases that start an inline Intent leave it untouched.
                Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case 2:  //趣味皮肤
                intent = new Intent(getActivity(), SkinListSetActivity.class);
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
                break;
            case 5:
                intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
                break;
            case 6:
                startActivity(new Intent(getActivity(), DiyWallpaperActivity.class));
                break;
            case 7: //导入素材
                startActivity(new Intent(getActivity(), ImportVideoActivity.class));
                break;
            case 8:
                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", info.getName());
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", info.getName());
                startActivity(intent);
                break;
            case 10:  //自动换壁纸
                intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // Clears the video stored in AppConfig2 before the auto-setting screen opens.
                AppConfig2.getInstance().setVideo(null);
                startActivity(intent);
                break;
            case 11:  //创意壁纸
            // Types 11 and 12 share one branch. Unlike most list cases below, they pass the
            // entry's column id instead of its id.
            case 12:
                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", info.getColumnsId());
                intent.putExtra("data_title", info.getName());
                startActivity(intent);
                break;
            case 32:  //运营商接口
                intent = new Intent(getActivity(), OperatorHomeActivity.class);
                startActivity(intent);
                break;
            case 13:  //时间渐变壁纸
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type",EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 14: //全部功能
                startActivity(new Intent(getActivity(), MoreFunctionActivity.class));
                break;
            case 15: //微信昵称
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.微信昵称.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 19:  //朋友圈封面
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.朋友圈背景.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 21:  //键盘皮肤
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.键盘皮肤.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 22:  //息屏显示
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.息屏显示.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 23:  //充电特效
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.充电特效.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
            case 24:  //提示音
                intent = new Intent(getActivity(), SoundActivity.class);
                intent.putExtra("data_columns_id", info.getId());
                intent.putExtra("data_type", EnumListType.提示音.getValue());
                intent.putExtra("data_columns_name", "提示音");
                startActivity(intent);
                break;
            case 29:  //节日头像
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                // This case uses fixed title and column-name strings instead of the entry's name.
                // Like types 11 and 12, it takes the column id.
                intent.putExtra("data_title", "节日头像");
                intent.putExtra("data_columns_id", info.getColumnsId());
                intent.putExtra("data_type", EnumListType.节日头像.getValue());
                intent.putExtra("data_columns_name", "节日头像");
                startActivity(intent);
                break;
            default: //首页功能入口
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", info.getName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", info.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the two topic rows. Both adapters get the same click handling: the same analytics
     * event carrying the clicked video's id, then HotTopicActivity receiving the Video under the
     * "data" extra.
     */
    private void initTopicLists() {
        // Serializes the whole category list to JSON with Gson every time the rows are built.
        Logger.log("FullCategoryColumnDialog","mWallpaperCategoryList="+"壁纸数据" + new Gson().toJson(categoryVideos));
        // The adapter holds the subList view itself, so both rows read through to the one list
        // taken from the arguments. A structural change to that backing list would leave these
        // views unusable.
        categoryAdapter = new CreateTabTopicAdapter(getActivity(), categoryVideos);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(GlobalApp.getContext());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);

        // Declares that the recycler's own size does not depend on its items, so content changes
        // need not trigger a relayout of the parent.
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setLayoutManager(linearLayoutManager1);
        categoryRecycler.setAdapter(categoryAdapter);
        // Set after setAdapter but before the first layout pass. That pass creates the holders,
        // and the adapter checks for a listener at that moment, so every card gets the handler.
        categoryAdapter.setClickListener(new CreateTabTopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(Video video) {
                if (getActivity() != null) {

                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "create_hot_topic")
                            .buildProperties("biz_type", 11)
                            .buildProperties("biz_id", video.getId()));

                    Intent intent = new Intent(getActivity(), HotTopicActivity.class);
                    intent.putExtra("data", video);
                    startActivity(intent);
                }

            }
        });

        topicAdapter = new CreateTabTopicAdapter(getActivity(), topicVideos);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(GlobalApp.getContext());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);

        topicRecycler.setHasFixedSize(true);
        topicRecycler.setLayoutManager(linearLayoutManager2);
        topicRecycler.setAdapter(topicAdapter);
        topicAdapter.setClickListener(new CreateTabTopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(Video video) {
                if (getActivity() != null) {

                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "create_hot_topic")
                            .buildProperties("biz_type", 11)
                            .buildProperties("biz_id", video.getId()));

                    Intent intent = new Intent(getActivity(), HotTopicActivity.class);
                    intent.putExtra("data", video);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds the function row: HomeFunctionBModeAdapter set to mode 3 in a horizontal layout. Item
     * clicks reach jumpToFunction only for non-null entries.
     */
    private void initFunctionList() {
        functionAdapter = new HomeFunctionBModeAdapter(getActivity(), functionInfos);
        functionAdapter.setMode(3);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(GlobalApp.getContext());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        functionRecycler.setHasFixedSize(true);
        functionRecycler.setLayoutManager(linearLayoutManager2);
        functionRecycler.setAdapter(functionAdapter);
        functionAdapter.setListener(new HomeFunctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeFunctionInfo info, int position) {
                if (info != null) {
                    jumpToFunction(info);
                }
            }
        });

    }

    /**
     * Stores both lists as Serializable arguments under the keys that onCreateDialog reads back.
     * Taking ArrayList ensures the list containers are Serializable. Arguments survive fragment
     * recreation, so the dialog can rebuild its rows from them.
     */
    public static FullCreateDialog newInstance(ArrayList<HomeFunctionInfo> functionInfos, ArrayList<Video> videos) {
        FullCreateDialog cer = new FullCreateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("home_function_infos", functionInfos);
        bundle.putSerializable("topic_list", videos);
        cer.setArguments(bundle);
        return cer;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            functionInfos = (List<HomeFunctionInfo>) getArguments().getSerializable("home_function_infos");

            List<Video> allTopic = (List<Video>) getArguments().getSerializable("topic_list");
            if (allTopic != null && allTopic.size() >= 2) {
                // Example: with 5 topics, size/2 is 2, so the first row gets indexes 0–1 and the
                // second row gets 2–4. An odd count puts the extra item in the second row. A
                // single topic fails the size check and appears in neither row.
                categoryVideos = allTopic.subList(0, allTopic.size() / 2);
                topicVideos = allTopic.subList(allTopic.size() / 2, allTopic.size());
            }
        }
        // setStyle has to run before super.onCreateDialog, because the base class reads the style
        // and theme when it creates the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.floating_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //不变暗
        window.setBackgroundDrawable(new ColorDrawable(0xff000000));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(512, 512);

        // Inflated without a parent and installed later with dialog.setContentView. The views
        // found here fill the recycler fields used by the init methods, so this must come before
        // them.
        View localView = getActivity().getLayoutInflater().inflate(R.layout.dialog_theme_full_function_layout_a, null);
        functionRecycler = localView.findViewById(R.id.functionRecycler);
        categoryRecycler = localView.findViewById(R.id.categoryRecycler);
        closeButton = localView.findViewById(R.id.iv_close);
        topicRecycler = localView.findViewById(R.id.topicRecycler);
        titleText = localView.findViewById(R.id.titleText);
        createButton = localView.findViewById(R.id.createButton);

        if (getActivity() != null) {
            Typeface typeface;
            // The typeface is loaded from the app's assets each time the dialog is created, and is
            // applied only while an activity is attached.
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            titleText.setTypeface(typeface);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Opens the creation home screen without dismissing, so the dialog stays underneath when
        // the user returns.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {

                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type","create_v4"));

                    Intent intent = new Intent(getActivity(), CreationHomeActivity.class);
                    startActivity(intent);
                }
            }
        });

        dialog.setContentView(localView);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Order matters: the arguments are parsed and the views found above, so these calls get
        // the split lists and existing recyclers. The adapters keep these list references, so
        // reassigning the fields afterwards would not reach them.
        initFunctionList();
        initTopicLists();
        return dialog;
    }
}
