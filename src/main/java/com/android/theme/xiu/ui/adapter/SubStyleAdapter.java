package com.android.theme.xiu.ui.adapter;

import android.content.Context;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;

import java.util.List;

/**
 * 子风格 适配器: the styles of one style group, drawn as AllStyleAdapter draws the groups. Exactly one
 * is marked selected; a tap moves the mark and then reports the style and its position.
 */
public class SubStyleAdapter extends AllStyleAdapter {

    private SubStyleListener styleListener;

    public SubStyleAdapter(Context context, List<AiImgStyleInfo> styles) {
        super(context, styles);
    }

    @Override
    public void onBindHolder(StyleHolder holder, AiImgStyleInfo style, int position) {
        super.onBindHolder(holder, style, position);
        holder.itemRoot.setOnClickListener(v -> {
            updateData(getData(), position);
            if (styleListener != null) {
                styleListener.onSubStyleSelected(style, position);
            }
        });
    }

    public void setStyleListener(SubStyleListener styleListener) {
        this.styleListener = styleListener;
    }

    public interface SubStyleListener {
        void onSubStyleSelected(AiImgStyleInfo style, int position);
    }
}
