/*
 * Hosts a two-page media picker, with a video tab and a photo tab in a ViewPager under a
 * TabLayout, plus an optional album drop-down. Pages are built only once
 * AccessibilityEventDispatcher reports ready. Until then a default panel is shown, and tapping it
 * asks for storage permission. lazyLoad runs from initData(Bundle) and on each LazyLoadEvent; it,
 * or a granted permission, leads to initData(), which rebuilds the pages. When dataFrom is 1,
 * initData() also starts AlbumLoader to fill the album list, and picking an album posts its name
 * as a ContentHolder event.
 */
package com.android.theme.xiu.app.create.diy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.accessibility2.AccessibilityEventDispatcher;

import app.list.AlbumAdapter;

import analytics.AnalyticsTracker;

import app.callback.PermissionCallback;
import app.callback.RefreshHandler;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.android.theme.xiu.app.localfile.video.LocalVideoFragment;
import com.android.theme.xiu.model.entity.YYPhotoAlbum;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import com.jess.arms.di.component.AppComponent;

import app.util2.DensityUtils;

import app.event.ContentHolder;
import event.LazyLoadEvent;
import event.PhotoTabSelectedEvent;

import bus.EventBus2;

import app.item.PhoneStoragePermission;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import util.Logger;

/**
 * refreshData is the RefreshHandler hook; onDeny and onDismiss are the PermissionCallback hooks.
 */
public class DiyFragment extends BaseFragment implements PermissionCallback, RefreshHandler {
    /**
     * These views are filled in by DiyFragment_ViewBinding and set back to null by its unbind,
     * which is why most methods check them for null.
     */
    @BindView(R.id.tl_top_tab)
    TabLayout tlTopTab;
    @BindView(R.id.vp_page)
    ViewPager viewPager;
    @BindView(R.id.ll_default_panel)
    LinearLayout llDefault;
    @BindView(R.id.ll_album_button)
    LinearLayout llAlbum;
    @BindView(R.id.lv_open_albums)
    ListView mLvAlbum;
    @BindView(R.id.tv_swift_btn)
    TextView mTvPrompt;

    private DePagerAdapter pagerAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * Copied from the data_from argument in initParam. A value of 1 turns on bottom padding and
     * the album list; any other value leaves both off.
     */
    private int dataFrom;
    /**
     * Becomes true on the first initData(Bundle) call.
     */
    protected boolean initialized;
    private boolean prepared;
    protected boolean lazyLoadEnabled = true;

    /**
     * Handles a tap in the album drop-down: it broadcasts the chosen album's name through
     * EventBus2, shows it on the prompt label and closes the list. A null item at that position
     * does nothing.
     */
    private void onAlbumItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        YYPhotoAlbum album = (YYPhotoAlbum) adapterView.getItemAtPosition(i);
        if (album != null) {
            EventBus2.getInstance().post(new ContentHolder(album.getName()));
            if (mTvPrompt != null) {
                mTvPrompt.setText(album.getName());
            }

            if (mLvAlbum != null) {
                mLvAlbum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * AlbumLoader calls this on its worker thread, so the list is handed over to the UI thread.
     * The list is dropped when it is empty or when the fragment no longer has an activity.
     */
    private void onAlbumsLoaded(final List<YYPhotoAlbum> albums) {
        if (albums != null && !albums.isEmpty() && getActivity() != null) {
            getActivity().runOnUiThread(() -> showAlbumList(albums));
        }
    }

    private void showAlbumList(List<YYPhotoAlbum> albums) {
        try {

            // Index 0 is the combined album from AlbumLoader, so an empty photo list there means
            // no media was found and the drop-down keeps its previous adapter. Any failure is only
            // printed.
            if (!albums.get(0).getPhotoList().isEmpty() && mLvAlbum != null) {
                albumAdapter = new AlbumAdapter(albums, getActivity());

                mLvAlbum.setAdapter(albumAdapter);
                mLvAlbum.setOnItemClickListener((adapterView, view, i, l) -> onAlbumItemSelected(adapterView, view, i, l));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Anything other than VISIBLE, including INVISIBLE, becomes VISIBLE, so the button flips the
     * list between shown and GONE.
     */
    private void toggleAlbumList() {
        try {
            if (mLvAlbum != null) {

                if (mLvAlbum.getVisibility() == View.VISIBLE) {
                    mLvAlbum.setVisibility(View.GONE);
                } else {
                    mLvAlbum.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the pages only when AccessibilityEventDispatcher is ready. Otherwise it shows the
     * default panel, whose tap starts the permission request.
     */
    private void lazyLoad() {
        Logger.debug(TAG, "lazyLoad:" + initialized + "," + prepared + "," + lazyLoadEnabled);
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            if (llDefault != null) {
                llDefault.setVisibility(View.VISIBLE);
            }
        } else {
            initData();
        }
    }

    @SuppressLint("WrongConstant")
    private void requestStoragePermission() {
        try {
            AndPermission.with(getActivity())
                    .runtime()
                    .permission(PermissionFormatter.StoragePermissions.STORAGE)
                    .onGranted(permissions -> DiyFragment.this.onPermissionGranted(permissions))
                    .onDenied(permissions -> DiyFragment.this.startPhotoPicker(permissions))
                    .start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onPermissionGranted(List<String> permissions) {
        refreshData();
    }

    /**
     * Runs on denial. If the user chose never to be asked again, it opens the
     * PhoneStoragePermission screen with request code 263 and its guide with 111; only 263 is
     * handled in onActivityResult. A plain denial shows the default panel again through onDismiss.
     */
    private void startPhotoPicker(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
            PhoneStoragePermission permissionRequest = new PhoneStoragePermission();
            permissionRequest.setGuideDescResId(permissionRequest.getNameResId());
            try {
                startActivityForResult(permissionRequest.getIntent(), 263);
                startActivityForResult(permissionRequest.getGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onDismiss();
        }
    }

    @Override
    public void onDeny(List<String> permissions, int type) {
    }

    /**
     * Brings back the default panel so the user can retry the permission request.
     */
    @Override
    public void onDismiss() {
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Factory that passes dataFrom through the data_from argument, which initParam reads back.
     */
    public static DiyFragment newInstance(int dataFrom) {
        DiyFragment fragment = new DiyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", dataFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initialized = true;
        Logger.debug(TAG, "initData:" + prepared);
        lazyLoad();
    }

    /**
     * Rebuilds the whole pager each time it runs, replacing the old video and photo fragments and
     * the DePagerAdapter with new ones. Everything sits inside one catch, so a failure partway
     * leaves the UI as far as it got and only prints the stack trace.
     */
    private void initData() {
        try {
            if (llDefault != null) {
                llDefault.setVisibility(View.GONE);
            }

            if (dataFrom == 1) {
                // 50 dp of bottom padding is converted to pixels using the screen density, for
                // example 150 px at density 3.
                viewPager.setPadding(0, 0, 0, DensityUtils.dpToPx(GlobalApp.getContext(), 50.0F));
            }

            // Titles and fragments are paired by index, with 0 as the video page and 1 as the
            // photo page; the tab listener below relies on these positions.
            List<String> titles = new ArrayList<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            LocalVideoFragment videoFragment = new LocalVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data_columns_id", EnumTabType.本地视频.getCode());
            bundle.putInt("data_from", EnumTabType.创作.getCode());
            bundle.putInt("data", EnumTabType.创作.getCode());
            bundle.putString("data_title", getResources().getString(R.string.my_video));
            videoFragment.setArguments(bundle);
            fragments.add(videoFragment);

            LocalPhotoFragment photoFragment = new LocalPhotoFragment();
            Bundle photoBundle = new Bundle();
            photoBundle.putInt("data_columns_id", EnumTabType.创作.getCode());
            photoBundle.putInt("data_from", EnumTabType.创作.getCode());
            photoFragment.setArguments(photoBundle);
            // Only the photo page is switched into select mode, and only the video page gets a
            // data_title argument.
            photoFragment.setSelectMode(true);
            fragments.add(photoFragment);

            titles.add(getResources().getString(R.string.my_video));
            titles.add(getResources().getString(R.string.local_image));

            // The video page shows first and the tab listener is attached only after setup, so the
            // video tab entry is recorded here directly.
            AnalyticsTracker.getInstance().enterVideoTab();
            pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 2 keeps both fragments alive while the user switches
            // tabs.
            viewPager.setOffscreenPageLimit(2);
            tlTopTab.setupWithViewPager(viewPager);

            tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is the video page and 1 the photo page, matching the order in
                    // fragments. Selecting photos also broadcasts PhotoTabSelectedEvent.
                    int position = tab.getPosition();
                    if (position == 0) {
                        AnalyticsTracker.getInstance().enterVideoTab();
                    } else if (position == 1) {
                        EventBus2.getInstance().post(new PhotoTabSelectedEvent());
                        AnalyticsTracker.getInstance().enterPhotoTab();
                    }
                    // Only tabs whose custom view contains tv_tab_name change colour: selected
                    // tabs turn white and unselected ones gray_white.
                    View customView = tab.getCustomView();
                    if (customView != null && getActivity() != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_name);
                        textView.setTextColor(DiyFragment.this.getResources().getColor(com.beizi.ad.R.color.white));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null && getActivity() != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_name);
                        textView.setTextColor(DiyFragment.this.getResources().getColor(R.color.gray_white));
                    }
                }
            });


            // The album drop-down is offered only when dataFrom is 1. Its list fills in later,
            // when AlbumLoader reports back through onAlbumsLoaded.
            if (dataFrom == 1) {
                if (llAlbum != null) {
                    llAlbum.setVisibility(View.VISIBLE);
                }

                AlbumLoader.loadAlbums(GlobalApp.getContext(), albums -> onAlbumsLoaded(albums));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragemnt_diy_class, container, false);
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        try {
            if (bundle != null) {
                // A null bundle or a missing key leaves dataFrom at 0, which turns the album
                // features off.
                dataFrom = bundle.getInt("data_from", 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the permission screen (code 263) reruns initData(Bundle), so lazyLoad
        // rechecks readiness. Other codes, including 111 from the guide, are ignored.
        switch (requestCode) {
            case 263:
                initData(null);
                break;
        }
    }

    @OnClick({R.id.ll_default_panel, R.id.tv_goto_permission, R.id.ll_album_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_album_button:
                toggleAlbumList();
                break;

            case R.id.ll_default_panel:
            case R.id.tv_goto_permission:
                requestStoragePermission();
                break;
        }
    }

    /**
     * Each LazyLoadEvent reruns lazyLoad, which rebuilds the pages if accessibility is ready by
     * then.
     */
    @Subscriber
    public void onEventMainThread(LazyLoadEvent event) {
        lazyLoad();
    }
}
