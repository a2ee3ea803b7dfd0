/*
 * Shows videos as square grid cells with a thumbnail and name, and forwards taps on a cell to an
 * optional listener. getView builds each cell once, keeps its child views in a holder stored under
 * a keyed tag, and rebinds thumbnail, name and click handler on every call; setVideos swaps the
 * list and refreshes the grid.
 */
package app.list;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.util2.DensityUtils;

public class VideoAdapter2 extends BaseAdapter {

    private Context context;

    private List<Video> videos;


    public VideoAdapter2(Context context, List<Video> postList) {
        this.context = context;
        this.videos = postList;
    }

    public Video getItem(int position) {
        return videos.get(position);
    }

    public int getCount() {
        // The list must be non-null, since its size is read without a check.
        return videos.size();
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        final VideoViewHolder viewHolder;

        View view;
        if (convertView == null) {
            view = new RelativeLayout(context);
            // Square cell: a third of the screen width left after the side margins
            int w = (DensityUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(2131100075) * 2) / 3;
            // For example, a 1080-pixel-wide screen with 30-pixel margins gives (1080 - 60) / 3 =
            // 340 pixels each way.
            view.setLayoutParams(new AbsListView.LayoutParams(w, w));
            LayoutInflater.from(context).inflate(2131427850, (RelativeLayout) view);
            viewHolder = new VideoViewHolder();

            viewHolder.thumb = view.findViewById(R.id.video_thumb);
            viewHolder.name = view.findViewById(R.id.video_name);
            viewHolder.container = view.findViewById(R.id.rl_container);
            // The holder is stored under a resource key, so the recycled path must read it back
            // with the same key.
            view.setTag(2131756356, viewHolder);
        } else {
            view = convertView;
            viewHolder = (VideoViewHolder) view.getTag(2131756356);
        }

        // Records which row the holder is bound to now; a recycled cell overwrites it with its new
        // position.
        viewHolder.position = position;

        Video video = videos.get(position);
        String path = video.getVideoUrl();
        // The thumbnail comes from a local file path. A null or empty path clears the thumbnail.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(GlobalApp.getContext())
                    .load(Uri.fromFile(new File(path)))
                    .into(viewHolder.thumb);
        } else {
            // Clearing the request stops a pending load for the cell's previous video from landing
            // in the recycled thumbnail.
            Glide.with(GlobalApp.getContext()).clear(viewHolder.thumb);
            viewHolder.thumb.setImageDrawable(null);
        }
        viewHolder.name.setText(video.getName());


        // A new listener is set on each bind, so a recycled cell reports the video it shows now,
        // not the one it was built for.
        viewHolder.container.setOnClickListener(v -> dispatchClick(video, v));
        return view;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();

    }


    private OnVideoClickListener clickListener;

    /**
     * Taps are dropped while no listener is set.
     */
    private void dispatchClick(Video video, View view) {
        if (clickListener != null) {
            clickListener.onVideoClick(this, view, video);
        }
    }

    public void setOnVideoClickListener(OnVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoAdapter2 adapter, View view, Video video);
    }


    class VideoViewHolder {
        RelativeLayout container;
        ImageView thumb;
        TextView name;
        int position;
    }
}
