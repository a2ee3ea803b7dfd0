/*
 * Lists creator entries, each showing an avatar, a name, an optional description, a nested
 * three-column grid of productions and a download button. onBindHolder fills the row and builds a
 * fresh HomeCreateSubAdapter on each bind, using the item's productions and show type. Taps on a
 * production or on the download button are routed to private handlers together with the item they
 * belong to.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.HomeCreateInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class HomeCreateAdapter extends BaseRecAdapter<HomeCreateInfo,
        HomeCreateAdapter.HomeCreateHolder> {

    /**
     * The same list handed to the base class, and getData returns this reference.
     */
    private List<HomeCreateInfo> items;
    private Context context;

    public HomeCreateAdapter(Context context, List<HomeCreateInfo> mList) {
        super(mList);
        this.context = context;
        this.items = mList;
    }

    @Override
    public List<HomeCreateInfo> getData() {
        return items;
    }

    @Override
    public HomeCreateHolder onCreateHolder() {
        return new HomeCreateHolder(inflateView(R.layout.item_home_create));
    }

    @Override
    public void onBindHolder(HomeCreateHolder holder, HomeCreateInfo item, int position) {
        ImageLoader2.loadAvatar(holder.mIvAvatar, item.getAvatar());
        holder.mTvName.setText(item.getName());
        // The description is hidden when its text is empty, so it takes no space. Both branches
        // set visibility because holders are reused.
        if (TextUtils.isEmpty(item.getDescText())) {
            holder.mTvDes.setVisibility(View.GONE);
        }else {
            holder.mTvDes.setVisibility(View.VISIBLE);
            holder.mTvDes.setText(item.getDescText());
        }

        // Rebuilt on every bind, so a recycled row never shows another item's productions.
        holder.subAdapter =
                new HomeCreateSubAdapter(context, item.getShowType(), item.getProductionList());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // Stops the inner grid from taking part in nested scrolling, so scrolling is left to the
        // outer list.
        holder.mRvProduction.setNestedScrollingEnabled(false);
        holder.mRvProduction.setLayoutManager(layoutManager);
        holder.mRvProduction.setAdapter(holder.subAdapter);

        // The lambda captures this bind's item, so a tap reports the item that was shown at bind
        // time.
        holder.subAdapter.setListener((v, i) -> {
            onProductionClick(item, v, i);
        });

        holder.mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick(item, position, v);
            }
        });
    }

    private void onProductionClick(HomeCreateInfo homeCreateInfo, Video v, int i) {
        // TODO: 点击具体作品
    }

    private void onDownloadClick(HomeCreateInfo homeCreateInfo, int position, View v) {
        // TODO: 点击下载
    }

    public class HomeCreateHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.rv_production)
        RecyclerView mRvProduction;
        @BindView(R.id.tv_download)
        TextView mTvDownload;

        private HomeCreateSubAdapter subAdapter;

        public View rootView;

        public HomeCreateHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the matching ViewBinding class. The fields are
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
