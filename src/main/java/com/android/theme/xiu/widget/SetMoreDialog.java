/*
 * Shows the result dialog after a video action. initView picks the success text and icon from
 * clickType, then fills the set button, its icon and the message from videoType. ButterKnife
 * routes three click targets to onViewClicked. show and dismiss both skip the window call when the
 * activity is null or finishing, and log any Exception instead of throwing it.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import app.callback.DialogView;
import util.Logger;

public class SetMoreDialog extends BaseDialog {
    public static final String TAG = "SetMoreDialog";
    /**
     * Picks the success text and icon. A value of -1 is handled like the 设来电秀 value, and it also
     * stops the 2131232958 target from calling setCount.
     */
    private int clickType;
    /**
     * Picks which setting the dialog offers next, and is the value that onViewClicked passes to
     * listener.setCount.
     */
    private int videoType;
    /**
     * Used only in the 视频失效 case, and only when it is not empty.
     */
    private String message;
    private DialogView listener;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(2131233748)
    TextView tvSet;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;

    public SetMoreDialog(@NonNull Activity activity, int clickType, int videoType, String message, DialogView listener) {
        super(activity);
        this.clickType = clickType;
        this.videoType = videoType;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427606;
    }

    @Override
    protected void initView() {
        Context context = GlobalApp.getContext();
        String sSuccess = "" ;
        // clickType 0 sets only the text and keeps the layout's own icon in ivSuccess. A value
        // matching no branch also keeps that icon and reuses the 来电秀 text.
        if (clickType == 0) {
            sSuccess = "收藏成功" ;
        } else if (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == -1) {
            ivSuccess.setImageResource(2131166204);
            sSuccess = "来电秀设置成功" ;
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            ivSuccess.setImageResource(2131166205);
            sSuccess = "壁纸设置成功" ;
        } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
            ivSuccess.setImageResource(2131166203);
            sSuccess = "铃声设置成功" ;
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            ivSuccess.setImageResource(2131166202);
            sSuccess = "锁屏设置成功" ;
        } else {
            sSuccess = "来电秀设置成功" ;
        }
        tvSuccess.setText(sSuccess);


        // Each branch fills tvMessage by putting a second string resource into one shared format
        // string. A videoType matching no branch leaves these views as the layout defines them.
        if (videoType == EnumVideoBtnClickType.设来电秀.getValue()) {
            // 来电秀
            tvMessage.setText(String.format(context.getString(2131756379),context.getString(2131756181)));
        } else if (videoType == EnumVideoBtnClickType.设壁纸.getValue()) {
            // 壁纸
            tvSet.setText(2131756080);
            ivSet.setImageResource(2131558811);
            tvMessage.setText(String.format(context.getString(2131756379),context.getString(2131756367)));
        } else if (videoType == EnumVideoBtnClickType.设铃声.getValue()) {
            // 铃声
            tvSet.setText(2131756078);
            ivSet.setImageResource(2131558792);
            tvMessage.setText(String.format(context.getString(2131756379),context.getString(2131756035)));
        } else if (videoType == EnumVideoBtnClickType.设锁屏.getValue()) {
            // 锁屏
            tvSet.setText(2131756077);
            ivSet.setImageResource(2131558663);
            tvMessage.setText(String.format(context.getString(2131756379),context.getString(2131755418)));
        } else if (videoType == EnumVideoBtnClickType.视频失效.getValue()) {
            // The 视频失效 case hides the set icon and the give-up view. When message is empty, the
            // layout's own message text stays.
            ivSet.setVisibility(View.GONE);
            tvGiveUp.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            tvSet.setText(2131755055);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            Logger.e("applog", TAG + " -> show", e);
        }
    }

    @Override
    public void dismiss() {
        // The listener is told even when the activity is finishing and super.dismiss is skipped.
        // If super.dismiss throws, the catch skips the listener call.
        try {
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }

            if (listener != null) {
                listener.dismiss();
            }
        } catch (Exception e) {
            Logger.e("applog", TAG + " -> dismiss", e);
        }
    }

    @OnClick({2131231467, 2131232958, R.id.tv_give_up})
    public void onViewClicked(View view) {
        // Both tv_give_up and 2131231467 only dismiss. 2131232958 first reports videoType through
        // setCount unless clickType is -1, and then dismisses, which in turn calls
        // listener.dismiss.
        int id = view.getId();
        if (id == 2131231467 || id == R.id.tv_give_up) {
            dismiss();
        } else if (id == 2131232958) {
            if (listener != null && clickType != -1) {
                listener.setCount(videoType);
            }
            dismiss();
        }
    }
}
