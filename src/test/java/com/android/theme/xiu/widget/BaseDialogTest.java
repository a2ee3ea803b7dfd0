package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import support.Fresh;

/** The dialogs' shared frame: which layout, the order of the hooks, and the image dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    static class Hooks extends BaseDialog {
        final List<String> calls = new ArrayList<>();
        View content;

        Hooks(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.dialog_common_image_select;
        }

        @Override
        protected void bindViews() {
            content = findViewById(R.id.tv_content);
            calls.add("bindViews");
        }

        @Override
        protected void refreshViews() {
            calls.add("refreshViews");
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void setupContent() {
            calls.add("setupContent");
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void onPostShow() {
            calls.add("onPostShow");
        }
    }

    @Before
    public void armClicks() throws Exception {
        // ButterKnife's click guard is static and may still wait for the last test's looper
        Fresh.clicks();
    }

    @Test
    public void theLayoutIsSetBeforeTheHooksRunInTheirOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Hooks dialog = new Hooks(activity);
        dialog.show();
        assertNotNull(dialog.content);
        assertEquals(List.of("bindViews", "refreshViews", "initView", "setupContent", "initListener", "initData", "onPostShow"),
                dialog.calls);
    }

    @Test
    public void sureTellsTheCallbackThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        CommonImageDialog dialog = new CommonImageDialog(activity, 0, "该功能仅会员付费使用", null, null, "立即开通",
                new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onSure() {
                        answers.add("sure");
                    }

                    @Override
                    public void onCancel() {
                        answers.add("cancel");
                    }
                });
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        TextView sure = dialog.findViewById(R.id.tv_sure);
        assertEquals("立即开通", sure.getText().toString());

        sure.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("sure"), answers);
        assertFalse(dialog.isShowing());
    }
}
