/*
 * Lists template entries as numbered, editable text rows, writes each edit back into its entry's
 * text and notifies an optional listener. Binding fills the field from the entry, then installs a
 * fresh text watcher that is kept on the holder. That watcher trims the input, stores it on the
 * entry, shows or hides the clear icon and calls the listener. The clear icon empties the field,
 * which runs the same watcher path.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.TemplateObjectInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import util.Logger;

public class TemplateTextAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateTextAdapter.TemplateTextHolder> {

    private Context context;
    private List<TemplateObjectInfo> items;
    private OnTextChangeListener listener;

    public TemplateTextAdapter(Context context, List<TemplateObjectInfo> items) {
        super(items);
        this.context = context;
        this.items = items;
    }


    @Override
    public List<TemplateObjectInfo> getData() {
        return items;
    }

    @Override
    public TemplateTextHolder onCreateHolder() {
        return new TemplateTextHolder(inflateView(2131427897));
    }

    @Override
    public void onBindHolder(TemplateTextHolder holder, TemplateObjectInfo item, int position) {

        // Titles count from one, so position 0 shows 文案1.
        holder.mTvTitle.setText("文案" + (position + 1));
        // Recycled holders still carry the watcher of their earlier entry. Removing it before
        // setText keeps the new text from being written into that entry or reported to the
        // listener.
        if (holder.mTextWatcher != null) {
            holder.mEtText.removeTextChangedListener(holder.mTextWatcher);
        }
        holder.mEtText.setText(item.getText());
        // The icon shows only when the trimmed text is non-empty, so a value of only spaces hides
        // it.
        holder.mIvCancel.setVisibility(TextUtils.isEmpty(holder.mEtText.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.debug("neil", " -> afterTextChanged : " + s.toString().trim());
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    holder.mIvCancel.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCancel.setVisibility(View.GONE);
                }
                // The entry keeps the trimmed text, so typing " a " stores "a" while the field
                // still shows the spaces.
                item.setText(s.toString().trim());
                if (listener != null) {
                    listener.onTextEdited(item,position);
                }
            }
        };
        holder.mEtText.addTextChangedListener(holder.mTextWatcher);

        // Clearing goes through setText, so the watcher above hides the icon, stores an empty text
        // and calls the listener.
        holder.mIvCancel.setOnClickListener(v -> clearText(holder, v));

    }

    private static void clearText(TemplateTextHolder holder, View v) {
        holder.mEtText.setText("");
    }

    public class TemplateTextHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131231241)
        EditText mEtText;
        @BindView(2131231522)
        ImageView mIvCancel;
        TextWatcher mTextWatcher;
        public View rootView;

        public TemplateTextHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnTextChangeListener(OnTextChangeListener listener){
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextEdited(TemplateObjectInfo info, int position);
    }
}
