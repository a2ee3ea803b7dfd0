/*
 * Shows videos as pages, each with a wallpaper image layered over a cover image, and lets the user
 * hide the wallpaper by tapping the cover or by dragging the wallpaper upward. Both paths flip the
 * show-wallpaper flag on the Video and report the change through InteractionListener, and each
 * drag step also reports the wallpaper's bounds. One drag listener serves all rows and acts on the
 * index last given to setPosition.
 */
package com.android.theme.xiu.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class InteractionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount reads this without a null check, so it must be non-null by the time the
     * RecyclerView asks for a count.
     */
    private List<Video> videos;
    private InteractionListener listener;
    /**
     * Index that the shared drag listener marks when a drag passes the hide distance; only
     * setPosition writes it.
     */
    private int position;

    private boolean wallpaperShown = false;

    public InteractionAdapter(List<Video> data) {
        this.videos = data;
    }

    public void setListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * onWallpaperToggle gets true when the wallpaper image is hidden; onDragMoved gets the
     * wallpaper's bounds in parent coordinates after each drag step or snap-back.
     */
    public interface InteractionListener {
        void onWallpaperToggle(boolean show, int position);
        void onDragMoved(int l, int t, int r, int b);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131427843, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception, such as an interactive item with fewer than two images, is printed and
        // the rest of that row's binding is skipped.
        try {
            Logger.log("neil", " -> onBindViewHolder : " + i);
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            if (videos != null && videos.size() > 0) {
                // Index 0 of the image list fills the wallpaper and index 1 fills the cover. A
                // stored show flag of true hides the wallpaper, so a recycled row matches its
                // item's state.
                if (videos.get(i).isInteractive()) {
                    ImageLoader2.load(holder.ivWallpaper, videos.get(i).getImgList().get(0));
                    ImageLoader2.load(holder.ivCover, videos.get(i).getImgList().get(1));
                    holder.ivWallpaper.setVisibility(videos.get(i).isShowWallpaper() ? View.GONE : View.VISIBLE);
                } else {
                    // Clearing the cover keeps a recycled row from showing the previous item's
                    // picture.
                    holder.ivCover.setImageURI((String) null);
                    holder.ivWallpaper.setVisibility(View.GONE);
                }
            }
            holder.ivCover.setOnClickListener(v -> {
                toggleWallpaper(i, holder, v);
            });
            holder.ivWallpaper.setOnTouchListener(touchListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing without a listener. Example: a stored flag of false gives true, the wallpaper
     * goes GONE, the listener hears (true, position), and only then is the flag written back to
     * the item.
     */
    private void toggleWallpaper(int position, ImageViewHolder holder, View view) {
        if (listener != null) {
            wallpaperShown = !videos.get(position).isShowWallpaper();
            holder.ivWallpaper.setVisibility(wallpaperShown ? View.GONE : View.VISIBLE);
            listener.onWallpaperToggle(wallpaperShown, position);
            videos.get(position).setShowWallpaper(wallpaperShown);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView ivWallpaper;

        private final SimpleDraweeView ivCover;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(2131231748);
            ivWallpaper = itemView.findViewById(2131231592);
        }
    }


    /**
     * One instance serves every row, so these fields hold only the current gesture: l, t, r and b
     * are the bounds at press time, used for snap-back, startY is the last pointer Y, and
     * pressStartY is the Y at press.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        int startX;
        int startY;
        int pressStartY;
        int l;
        int t;
        int r;
        int b;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                int action = event.getAction();
                DisplayMetrics dm = GlobalApp.getInstance().getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        Logger.log("wdf", " -> ACTION_DOWN");
                        // 获取出触摸点的X、Y坐标1
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        pressStartY = (int) event.getRawY();
                        l = v.getLeft();
                        b = v.getBottom();
                        r = v.getRight();
                        t = v.getTop();
                        // falls through: the press position is laid out like a move
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Only vertical movement is applied. A last Y of 800 and a new Y of 760
                        // give dy -40, which moves the view up 40 pixels.
                        int dy = (int) event.getRawY() - startY;
                        int left = v.getLeft();
                        int bottom = v.getBottom() + dy;
                        int right = v.getRight();
                        int top = v.getTop() + dy;

                        // Top is capped at 0, so a downward drag stops once the top edge reaches
                        // the parent's origin, and bottom is capped at the screen height. Both
                        // clamps keep the view's height.
                        if (top > 0) {
                            top = 0;
                            bottom = v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = screenHeight - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        if (listener != null) {
                            listener.onDragMoved(left, top, right, bottom);
                        }
                        // Resetting the start point makes the next move measure from here and not
                        // from the press.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        v.postInvalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        Logger.log("wdf", " -> ACTION_UP");
                        // falls through: a release is handled like a cancel. The distance is
                        // upward from the press point, so pressing at 1500 and releasing at 1300
                        // gives 200 and snaps back, releasing at 1000 gives 500 and hides.
                    case MotionEvent.ACTION_CANCEL:
                        Logger.log("wdf", " -> ACTION_CANCEL");
                        // A drag that ends below the press point gives a negative distance, so it
                        // also snaps back.
                        if ((pressStartY - event.getRawY()) < 400) {
                            if (listener != null) {
                                listener.onDragMoved(l, t, r, b);
                            }

                            v.layout(l, t, r, b);
                            v.postInvalidate();
                        } else {
                            if (listener != null) {
                                videos.get(position).setShowWallpaper(true);
                                v.setVisibility(View.GONE);
                                listener.onWallpaperToggle(true, position);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Returns true even after an exception, so the view keeps getting the rest of the
            // gesture.
            return true;
        }
    };


    /**
     * Null or empty data is ignored. A positive position means count rows were inserted there, so
     * (list, 10, 5) notifies rows 10 to 14. Any other position refreshes everything.
     */
    public void setNewData(List<Video> data, int position, int count) {
        if (data == null || data.isEmpty()) {
            return;
        }
        this.videos = data;
        if (position > 0) {
            notifyItemRangeInserted(position, count);
        } else {
            notifyDataSetChanged();
        }
    }


}
