/*
 * Shows a list of Video items in a RecyclerView, with one optional footer view appended after the
 * last item. Each row binds creator, VIP badge, title, cover, collect state, like count and review
 * state from its Video, and routes cover, collect and review taps to the OnVideoActionListener set
 * through setListener. The collect tap also changes the Video itself: it flips the collect flag
 * and rewrites the like-count string, at once when un-collecting and after a 100 ms delay when
 * collecting. The data list is shared with callers through setData and getData, so changes to it
 * need a matching notify call.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ImageLoader2;
import app.util2.StringUtils;
import app.util2.ThreadUtils;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCheckResult;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Replaced wholesale by setData and returned by reference from getData, so the adapter reads
     * whatever the caller later puts into the list.
     */
    private List<Video> data = new ArrayList<>();

    /**
     * When non-null, adds one row after the data and is reused as the holder view for view type 0.
     */
    private View footerView;

    private OnVideoActionListener listener;

    private Context context;

    public HotTopicAdapter(Context context) {
        this.context = context;
    }

    public interface OnVideoActionListener {
        void onImageAction(RecyclerView.Adapter adapter, Video item, int position);

        void onCollectAction(RecyclerView.Adapter adapter, Video item, int position);

        void onCommentAction(RecyclerView.Adapter adapter, Video item, int position);
    }

    public List<Video> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // With a footer, 3 videos give a count of 4, and the footer takes position 3.
        return footerView == null ? data.size() : data.size() + 1;
    }

    // view type 0 is the footer, 1 a regular item
    @Override
    public int getItemViewType(int position) {
        if (footerView == null) {
            return 1;
        }

        // The footer occupies the slot just after the last video.
        if (position == data.size()) {
            return 0;
        }

        return 1;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Announces the new row at data.size(), the position getItemViewType assigns to the
        // footer.
        notifyItemInserted(data.size());
    }

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders have no child views looked up (their fields stay null), and position
        // data.size() would be out of range for data.get, so binding stops here.
        if (getItemViewType(position) == 0) {
            return;
        }
        final Video item = data.get(position);

        if (holder instanceof VideoViewHolder) {

            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            ImageLoader2.loadImage(videoHolder.avatarImage, item.getCreatorAvatar());
            videoHolder.creatorText.setText(item.getCreator());
            // isVipUser may return null, which is treated the same as false.
            if (item.isVipUser() != null && item.isVipUser()){
                videoHolder.vipImage.setImageDrawable(context.getResources().getDrawable(2131558799));
            }else {
                videoHolder.vipImage.setImageDrawable(context.getResources().getDrawable(2131558694));
            }
            // Both branches set visibility, so a recycled holder never keeps the title state of
            // another row.
            if (StringUtils.isNotEmpty(item.getName())) {

                videoHolder.titleText.setVisibility(View.VISIBLE);
                videoHolder.titleText.setText(item.getName());
            } else {
                videoHolder.titleText.setVisibility(View.GONE);
            }
            if (item.getCover() != null){
                ImageLoader2.loadImage(videoHolder.coverImage, item.getCover());
            }else {
                // Without a cover URL a frame is taken from the local video file; Glide's frame
                // option is in microseconds, so 500 * 1000 picks the frame at 0.5 s.
                ImageLoader2.loadUri(
                        videoHolder.coverImage,
                        Uri.fromFile(new File(item.getVideoUrl())),
                        new RequestOptions()
                                .frame(500 * 1000)
                                .centerCrop());
            }
            // Both states set icon and text color, so a recycled row always shows this item's
            // collect state.
            if (item.getIsCollect()){
                videoHolder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131166094));
                videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034419));
            }else {
                videoHolder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131166224));
                videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034236));
            }


            // An empty or missing count shows the placeholder text 喜欢 instead of a number.
            if (StringUtils.isNotEmpty(item.getLikeCount())) {

                videoHolder.likeCountText.setText(item.getLikeCount());
            } else {
                videoHolder.likeCountText.setText("喜欢");
            }



            // Items pending review get disabled review views with the pending label; both branches
            // set them, so a recycled holder never keeps a pending row's look.
            if (item.getCheckResult() == EnumCheckResult.待审核.getValue()) {

                videoHolder.reviewIcon.setEnabled(false);
                videoHolder.reviewText.setEnabled(false);
                videoHolder.reviewIcon.setImageDrawable(context.getResources().getDrawable(2131166221));
                videoHolder.reviewText.setText("待审核");
                videoHolder.reviewText.setTextColor(context.getResources().getColor(2131034239));

            }else {
                videoHolder.reviewIcon.setEnabled(true);
                videoHolder.reviewText.setEnabled(true);
                videoHolder.reviewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ui_placeholder));
                videoHolder.reviewText.setText("分享");
                videoHolder.reviewText.setTextColor(context.getResources().getColor(R.color.ui_text));
            }

            // Each listener captures the item and the position at bind time, so a tap reports that
            // bind-time position.
            videoHolder.coverImage.setOnClickListener(t -> onImageClick(item, position, t));
            videoHolder.collectIcon.setOnClickListener(t -> onCollectClick(item, videoHolder, position, t));
            videoHolder.reviewText.setOnClickListener(t -> onCommentClick(item, position, t));
            videoHolder.reviewIcon.setOnClickListener(t -> onShareClick(item, position, t));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (footerView != null && viewType == 0) {
            return new VideoViewHolder(footerView);
        }

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(2131427906, parent, false);

        return new VideoViewHolder(view);
    }

    public void setData(List<Video> data) {

        if (data == null) {
            return;
        }

        this.data = data;
        notifyDataSetChanged();
    }

    private void onImageClick(Video video, int position, View v) {

        if (listener != null) {
            listener.onImageAction(this, video, position);
        }
    }

    /**
     * Toggles the item's collect state and updates the row's icon and like count locally before
     * telling the listener; counts ending in "w" are left as they are, other counts are parsed as
     * integers and moved by one.
     */
    private void onCollectClick(Video video, VideoViewHolder videoHolder, int position, View v) {
        if (video.getIsCollect()){
            video.setIsCollect(false);
            videoHolder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131166224));
            try {
                if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")){
                    videoHolder.likeCountText.setText(video.getLikeCount());
                    videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034236));
                }else {
                    // Un-collect: "5" becomes "4" and is stored; "1" becomes 0, so the text shows
                    // 喜欢 but "0" is still stored; "0" shows 喜欢 and leaves the stored count
                    // unchanged. A null or non-numeric count throws here and lands in the catch.
                    int like = Integer.parseInt(video.getLikeCount());
                    String newcount = "喜欢";
                    String storedCount = "";
                    int likecount = 0;
                    if(like > 0){
                        likecount = like -1;
                        newcount = String.valueOf(likecount);
                        storedCount = String.valueOf(likecount);
                    }
                    if ("0".equals(storedCount)){
                        newcount = "喜欢";
                    }
                    videoHolder.likeCountText.setText(newcount);
                    videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034236));

                    if (!TextUtils.isEmpty(storedCount)){
                        video.setLikeCount(storedCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the stored count is shown as it is, or 喜欢 when empty.
                videoHolder.likeCountText.setText(StringUtils.isNotEmpty(video.getLikeCount()) ? video.getLikeCount() : "喜欢");
                videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034236));
            }

        }else {
            // The flag is set before the delayed update, so both the runnable and the listener
            // call below see the item as collected.
            video.setIsCollect(true);
            // Runs after 100 ms, by which time the holder may have been recycled to another row.
            ThreadUtils.runDelayed(()->{
                int boundPos = videoHolder.getAdapterPosition();
                // The holder counts as still showing this video only if its adapter position is
                // valid, in range and maps to the same Video object; otherwise its views are left
                // alone, but the Video's count is still updated.
                boolean bound = boundPos != RecyclerView.NO_POSITION && boundPos < data.size() && data.get(boundPos) == video;
                if (bound) {
                    videoHolder.collectIcon.setImageResource(2131165888);
                    // The resource set just above must be an animation drawable for this cast to
                    // succeed.
                    AnimationDrawable animationDrawable = (AnimationDrawable) videoHolder.collectIcon.getDrawable();
                    animationDrawable.start();
                }
                try {
                    if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")){
                        if (bound) {
                            videoHolder.likeCountText.setText(video.getLikeCount());
                            videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034419));
                        }
                    }else {
                        // A null count is taken as 0, so collecting it yields "1".
                        int like = 0;
                        if (video.getLikeCount() != null){
                            like = Integer.parseInt(video.getLikeCount());
                        }
                        String newcount = null;
                        int likecount = 0;
                        // 9999 rolls over to the abbreviated "1w" instead of "10000".
                        if (like == 9999){
                            newcount = "1w";
                        }else if(video.getIsCollect()){
                            likecount = like + 1;
                            newcount = String.valueOf(likecount);
                        }else if(like > 0){
                            likecount = like -1;
                            newcount = String.valueOf(likecount);
                        }

                        if (bound) {
                            videoHolder.likeCountText.setText(newcount);
                            videoHolder.likeCountText.setTextColor(context.getResources().getColor(2131034419));
                        }

                        // newcount stays null when no branch matched (flag cleared and count 0),
                        // and then the stored count is kept.
                        if (!TextUtils.isEmpty(newcount)){
                            video.setLikeCount(newcount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            },100);
        }
        // Called synchronously, so when collecting the listener runs before the delayed count
        // update.
        if (listener != null) {
            listener.onCollectAction(this, video, position);
        }
    }

    private void onCommentClick(Video video, int position, View v) {

        if (listener != null) {
            listener.onCommentAction(this, video, position);
        }
    }

    private void onShareClick(Video video, int position, View v) {

        if (listener != null) {
            listener.onCommentAction(this, video, position);
        }
    }

    /**
     * Holds one row's child views; for the footer view the lookups are skipped and every field
     * stays null.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout   containerLayout;
        CircleImageView    avatarImage;
        TextView       creatorText;
        ImageView      vipImage;
        TextView       titleText;
        ImageView coverImage;
        ImageView      collectIcon;
        TextView       likeCountText;
        ImageView      reviewIcon;
        TextView       reviewText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // The footer is not an item row, so looking up row ids in it is skipped.
            if(itemView == footerView){
                return;
            }
            containerLayout = itemView.findViewById(2131232499);
            avatarImage = itemView.findViewById(2131231604);
            creatorText = itemView.findViewById(2131233953);
            vipImage = itemView.findViewById(2131231733);
            titleText = itemView.findViewById(2131233957);
            coverImage = itemView.findViewById(R.id.iv_video_cover);
            collectIcon = itemView.findViewById(2131231581);
            likeCountText = itemView.findViewById(2131233593);
            reviewIcon = itemView.findViewById(2131231673);
            reviewText = itemView.findViewById(2131233776);
        }
    }
}
