package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.theme.xiu.model.enums.EnumTabType;
import com.beizi.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.LoadingView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final LoadingView listener = new LoadingView() {
        @Override
        public void showProgress() {
            calls.add("ok");
        }

        @Override
        public void hideProgress() {
            calls.add("cancel");
        }
    };

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void okButtonClosesTheDialogAndReportsConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(activity(), EnumTabType.创作.getCode(), listener);
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        shown.findViewById(R.id.tv_ok).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok"), calls);
    }

    @Test
    public void cancelButtonReportsCancelAndIsLabelledBackOutsideTheCreateTab() {
        Activity activity = activity();
        new ConfirmDialog(activity, EnumTabType.创作.getCode(), listener).show();
        TextView createCancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        assertEquals("取消", createCancel.getText().toString());

        ConfirmDialog other = new ConfirmDialog(activity, EnumTabType.创作.getCode() + 1000, listener);
        other.showDialog();
        TextView otherCancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        assertEquals(activity.getString(R.string.back), otherCancel.getText().toString());

        otherCancel.performClick();
        assertFalse(other.isShowing());
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void nothingIsShownOnceTheActivityIsFinishing() {
        Activity activity = activity();
        activity.finish();
        ConfirmDialog dialog = new ConfirmDialog(activity, EnumTabType.创作.getCode(), listener);
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
