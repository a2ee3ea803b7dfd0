/*
 * Shows a list of banner images, one per row, and loads each banner's image URL into a Fresco view
 * that ButterKnife finds. A null list counts as empty. A click on a row goes to a private handler
 * with the banner and its index.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.JumpBannerInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

public class JumpBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in. There is no setter, so changes to the caller's list appear
     * once the adapter is notified.
     */
    private List<JumpBannerInfo> infos;

    public JumpBannerAdapter(List<JumpBannerInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        if (infos == null) {
            return 0;
        }
        return infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JumpBannerHolder viewHolder = (JumpBannerHolder) holder;

        JumpBannerInfo info = infos.get(position);
        // With an empty URL the image view is cleared, so a recycled row does not show the
        // previous banner.
        if (StringUtils.isNotEmpty(info.getImageUrl())) {
            ImageLoader2.load(viewHolder.mIvImage, info.getImageUrl());
        } else {
            viewHolder.mIvImage.setImageURI((String) null);
        }

        // The listener is set again on each bind, so a recycled row reports its current banner and
        // the index it was bound at.
        viewHolder.itemRoot.setOnClickListener(v -> onBannerClick(info, position,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        return new JumpBannerHolder(LayoutInflater.from(parent.getContext()).inflate(2131427844, parent, false));
    }

    private void onBannerClick(JumpBannerInfo info, int position, View v) {

    }

    public class JumpBannerHolder extends RecyclerView.ViewHolder {

        @BindView(2131233140)
        SimpleDraweeView mIvImage;

        public View itemRoot;

        public JumpBannerHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
