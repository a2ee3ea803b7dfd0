/*
 * Shows videos as cards and tracks one selected entry through selectedPosition and each Video's
 * selected flag. A click or selectVideo clears the flag on the old entry, sets it on the new one,
 * redraws both rows, stores the new position and reports it to the OnVideoClickListener. bind then
 * gives the container a background only for entries whose flag is set. setNewData resets the index
 * to 0 together with the list.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Video;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

import app.util2.DensityUtils;

public class SkinListSetAdapter extends RecyclerView.Adapter
{

    private Activity activity;

    private List<Video> videos;

    private OnVideoClickListener listener;

    private LayoutInflater inflater;

    private int defaultViewType = 6;

    /**
     * Index of the entry whose flag was last set. It starts at 0 and is the entry cleared on the
     * next selection.
     */
    int selectedPosition=0;



    public SkinListSetAdapter(Activity activity, List<Video> videos)
    {
        this.activity = activity;
        this.videos = videos;

        this.inflater = LayoutInflater.from(activity);
    }


    /**
     * Reads by exact index, without wrapping; returns null for a null or empty list.
     */
    public Video getVideo(int position)
    {

        if (videos != null && !videos.isEmpty()) {
            return videos.get(position);
        }

        return null;
    }

    public void setListener(OnVideoClickListener listener)
    {
        this.listener = listener;
    }


    /**
     * The old entry is cleared before the new one is set, so picking the already selected position
     * leaves it selected. For example, with 2 selected, selectVideo(5) clears 2, sets 5, redraws
     * rows 5 and 2, and stores 5. A listener is required, since it is called without a null check.
     */
    public void selectVideo(int position) {

        Video data = getVideo(position);

        getVideo(selectedPosition).setSelected(false);

        data.setSelected(true);

        notifyItemChanged(position);
        notifyItemChanged(selectedPosition);


        selectedPosition=position;

        listener.onVideoClick(data, position);
    }


    @Override
    public int getItemCount() {

        // A null list counts as no rows.
        if (videos != null) {
            return videos.size();
        } else {
            return 0;
        }
    }

    /**
     * Static accessor that returns the given adapter's activity.
     */
    static Activity getActivity(SkinListSetAdapter adapter){

        return adapter.activity;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int defaultType = viewHolder.getItemViewType();

        // Every row is drawn by WaterFallVideoHolder, whatever the view type.
        Video video = videos.get(position);

        ((WaterFallVideoHolder) viewHolder).bind(video, position);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;


        // Both branches inflate the same layout, so every view type yields the same holder.
        if (viewType != 6) {
            holder = new WaterFallVideoHolder(inflater.inflate(2131427883, parent, false));
        } else {
            holder = new WaterFallVideoHolder(inflater.inflate(2131427883, parent, false));
        }


        // Attached only if a listener exists when the holder is created.
        if (listener != null) {

            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {

                    // Clicks that arrive while the holder has no adapter position, such as after
                    // its item was removed, are dropped.
                    if (finalHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Video data = getVideo(finalHolder.getAbsoluteAdapterPosition());

                    // Runs the same steps as selectVideo, using the clicked holder's absolute
                    // position.
                    getVideo(selectedPosition).setSelected(false);

                    data.setSelected(true);


                    notifyItemChanged(finalHolder.getAbsoluteAdapterPosition());
                    notifyItemChanged(selectedPosition);


                    selectedPosition=finalHolder.getAbsoluteAdapterPosition();

                    listener.onVideoClick(data, finalHolder.getAbsoluteAdapterPosition());
                }
            });
        }



        return holder;
    }


    /**
     * 设置新数据
     *
     * @param data
     */
    public void setNewData(List<Video> data) {
        // Resets to 0 only when the new data is accepted. Null or empty data is rejected and the
        // old list is kept.
        if (null != data&& !data.isEmpty()) {
            selectedPosition=0;

            this.videos = data;
            notifyDataSetChanged();
        }
    }


    /**
     * ButterKnife.bind injects the annotated views through the matching _ViewBinding class.
     */
    public class WaterFallVideoHolder extends BaseRecViewHolder {

        public View rootView;


        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;


        @BindView(2131232557)
        LinearLayout linearLayout;

        @BindView(2131231144)
        CardView mCardView;

        public WaterFallVideoHolder(View view) {

            super(view);

            rootView = view;
            ButterKnife.bind(this, itemView);
        }



        public void bind(Video video, int position) {

            try {

                // 12 dp is converted to pixels for the activity's display, for example 36 px at a
                // density of 3.
                float radius = DensityUtils.dp2px(activity,12);


                mCardView.setRadius(radius);

                if (video != null) {

                    // Cover priority: animated webp, then animated gif, then the standard still
                    // image, and finally the plain cover.
                    if (StringUtils.isNotEmpty(video.getCoverWebp())){
                        ImageLoader2.loadAnimated(mIvCategoryIcon, video.getCoverWebp());
                    }else if (StringUtils.isNotEmpty(video.getCoverGif())){
                        ImageLoader2.loadAnimated(mIvCategoryIcon, video.getCoverGif());
                    }else if(StringUtils.isNotEmpty(video.getCoverStand())){
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCoverStand());
                    }else{
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCover());
                    }

                }

                // Selected entries get a background resource on the container; the others clear
                // it, so recycled rows lose a stale highlight.
                if(video.isSelected()){
                    linearLayout.setBackgroundResource(2131166929);
                }else{
                    linearLayout.setBackground(null);
                }


            } catch (Exception ex) {
                // Any exception is printed and not rethrown, so a failing bind leaves the row as
                // far as it got.
                ex.printStackTrace();
            }
        }
    }



    /**
     * Receives the newly selected video and its position.
     */
    public interface OnVideoClickListener
    {
        void onVideoClick(Video video, int pos);
    }


}
