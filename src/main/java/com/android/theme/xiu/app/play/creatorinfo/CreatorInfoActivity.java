/*
 * Shows the creator of the video held in AppConfig2. initParms reads that shared video and records
 * the analytics path. initData fills the avatar, name, description and VIP badge from it, then
 * puts a VideoListFragment for the creator's resource id into the container. A LevelHolder event
 * from the event bus later writes a count label and resizes the background view behind it.
 * onDestroy clears the shared video. The back view is wired to onViewClicked through
 * CreatorInfoActivity_ViewBinding.
 */
package com.android.theme.xiu.app.play.creatorinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.AnalyticsTracker;
import app.account.AppConfig2;
import app.event.LevelHolder;
import app.util.StringUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;

import com.android.theme.xiu.app.videolist.VideoListFragment;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class CreatorInfoActivity extends BaseBzShowActivity {

    @BindView(2131231512)
    CircleImageView ivCreatorAvatar;
    @BindView(2131233477)
    TextView tvCreatorName;
    @BindView(2131231742)
    ImageView ivVipUser;
    @BindView(2131233476)
    TextView tvCreatorDesc;
    @BindView(2131233478)
    TextView tvCreatorWCount;
    @BindView(2131234043)
    View vWCount;

    /**
     * Read once in initParms. When it is null, initData leaves every view at its layout default
     * and adds no list fragment.
     */
    private Video video;

    @Override
    public void initParms(Bundle parms) {
        video = AppConfig2.getInstance().getVideo();
        AnalyticsTracker.getInstance().setEvPath(parms.getString("data_ev_path"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427382;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (video != null) {
            // The avatar and the description are only set when non-blank, so the layout's defaults
            // stay in place for missing values. The name is set even when it is null.
            if (StringUtils.isNotBlank(video.getCreatorAvatar())) {
                ImageLoader2.loadImage(ivCreatorAvatar, video.getCreatorAvatar());
            }
            tvCreatorName.setText(video.getCreator());
            if (StringUtils.isNotBlank(video.getCreatorDesc())) {
                tvCreatorDesc.setText(video.getCreatorDesc());
            }

            // VIP status picks the badge drawable and the name colour together: white for VIP, the
            // other colour resource otherwise.
            if (video.isVipUser()) {
                ivVipUser.setImageDrawable(getDrawable(2131558799));
                tvCreatorName.setTextColor(getResources().getColor(R.color.white));
            } else {
                ivVipUser.setImageDrawable(getDrawable(2131558780));
                tvCreatorName.setTextColor(getResources().getColor(2131034335));
            }

            String originId = video.getResId();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace drops any fragment already in the container. The list is built from the enum
            // constant's code, an empty second path and the creator's resource id.
            ft.replace(2131231320, VideoListFragment.newInstanceWithPaths(EnumTabType.原创作者主页.getCode(), "", originId));
            // commitAllowingStateLoss lets the transaction go ahead even after state has been
            // saved, at the cost of it not being restored with that state.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared holder means a later reader of AppConfig2.getVideo gets null instead
        // of this screen's video.
        AppConfig2.getInstance().setVideo(null);
    }

    @Subscriber()
    public void onEventMainThread(LevelHolder event) {
        if (event == null)
            return;
        if (event.getLevel() > 0) {
            if (tvCreatorWCount != null) {
                tvCreatorWCount.setText("作品" + event.getLevel());
                // two-digit counts need a wider background
                ViewGroup.LayoutParams params = vWCount.getLayoutParams();
                // getWidth is the text's current laid-out width, 0 before layout. For a level of
                // 12 the background is that width plus 8dp converted to pixels; for a level of 5
                // it matches the text width exactly.
                params.width = event.getLevel() > 9 ? (tvCreatorWCount.getWidth() + DensityUtils.dp2px(8.0F)) : tvCreatorWCount.getWidth();
                vWCount.setLayoutParams(params);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back view is routed here, so any other id falls through the switch with no
        // effect.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
