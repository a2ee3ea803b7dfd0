package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.QrTemplate;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Grid of QR code / lovers wallpaper templates: the template's picture with its name under it.
 * A tap reports the template and its position.
 */
public class QrTemplateAdapter extends BaseRecAdapter<QrTemplate, QrTemplateAdapter.TemplateHolder> {

    private final Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(QrTemplate template, int position);
    }

    public QrTemplateAdapter(Context context, List<QrTemplate> templates) {
        super(templates);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TemplateHolder onCreateHolder() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (4 * density);
        item.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TemplateHolder(item, image, name);
    }

    @Override
    public void onBindHolder(TemplateHolder holder, QrTemplate template, int position) {
        ImageLoader2.load(holder.image, template.getOutImgUrl());
        holder.name.setText(template.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(template, position);
            }
        });
    }

    public static class TemplateHolder extends BaseRecViewHolder {
        final ImageView image;
        final TextView name;

        TemplateHolder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
