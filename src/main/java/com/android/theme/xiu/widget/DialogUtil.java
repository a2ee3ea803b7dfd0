package com.android.theme.xiu.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Plain confirm dialogs: a message and up to two buttons.
 */
public class DialogUtil {

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private int messageRes;
        private int contentGravity = -1;
        private CharSequence positiveText;
        private int positiveTextRes;
        private DialogInterface.OnClickListener positiveListener;
        private int positiveColorRes;
        private CharSequence negativeText;
        private int negativeTextRes;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            this.message = null;
            return this;
        }

        public Builder setContent(CharSequence message) {
            this.message = message;
            this.messageRes = 0;
            return this;
        }

        /**
         * Gravity of the message text (android.view.Gravity).
         */
        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveTextRes = textRes;
            this.positiveText = null;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveTextRes = 0;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Colour resource of the positive button's text.
         */
        public Builder setPositiveTextColor(int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            this.negativeTextRes = textRes;
            this.negativeText = null;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeTextRes = 0;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (messageRes != 0) {
                builder.setMessage(messageRes);
            } else if (message != null) {
                builder.setMessage(message);
            }
            if (positiveTextRes != 0) {
                builder.setPositiveButton(positiveTextRes, positiveListener);
            } else if (positiveText != null) {
                builder.setPositiveButton(positiveText, positiveListener);
            }
            if (negativeTextRes != 0) {
                builder.setNegativeButton(negativeTextRes, negativeListener);
            } else if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> {
                if (positiveColorRes != 0) {
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (positive != null) {
                        positive.setTextColor(ContextCompat.getColor(context, positiveColorRes));
                    }
                }
                if (contentGravity != -1) {
                    TextView messageView = dialog.findViewById(android.R.id.message);
                    if (messageView != null) {
                        messageView.setGravity(contentGravity);
                    }
                }
            });
            return dialog;
        }
    }
}
