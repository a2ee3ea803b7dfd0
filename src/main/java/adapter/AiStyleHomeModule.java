package adapter;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ring.entity.RingItem;

import java.util.List;

import util.Logger;

/**
 * Rings of the ring list page, over the page's own list (the page changes the list and then
 * calls notifyDataSetChanged). A tap plays a ring's preview, a second tap stops it; isPlaying
 * tells whether a preview is playing. A row's "设为铃声" sets the ring as the phone's ringtone
 * (RingSetAction). resetData stops playback after the list was replaced.
 */
public class AiStyleHomeModule extends BaseAdapter {

    public boolean isPlaying;

    private final Activity activity;
    private final List<RingItem> rings;
    private final ListView listView;
    private final int headType;
    private int playingPosition = -1;
    private MediaPlayer player;

    public AiStyleHomeModule(Activity activity, List<RingItem> rings, ListView listView, int headType) {
        this.activity = activity;
        this.rings = rings;
        this.listView = listView;
        this.headType = headType;
    }

    public void resetData() {
        stop();
        notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
            player.release();
            player = null;
        }
        playingPosition = -1;
        isPlaying = false;
    }

    private void onRingClicked(int position) {
        boolean same = position == playingPosition;
        stop();
        if (!same && position < rings.size()) {
            String url = rings.get(position).getPlay_url();
            if (url != null && !url.isEmpty()) {
                try {
                    player = new MediaPlayer();
                    player.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA).build());
                    player.setDataSource(url);
                    player.setOnPreparedListener(MediaPlayer::start);
                    player.setOnCompletionListener(mp -> resetData());
                    player.prepareAsync();
                    playingPosition = position;
                    isPlaying = true;
                } catch (Throwable e) {
                    Logger.debug("ring", "play failed (head " + headType + "): " + e);
                    stop();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rings == null ? 0 : rings.size();
    }

    @Override
    public RingItem getItem(int position) {
        return rings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.addView(new TextView(activity));
            row.addView(new TextView(activity));
            TextView set = new TextView(activity);
            set.setText("设为铃声");
            row.addView(set);
        }
        RingItem item = rings.get(position);
        ((TextView) row.getChildAt(0)).setText(item.getName());
        ((TextView) row.getChildAt(1)).setText(item.getAuthor());
        row.getChildAt(0).setSelected(position == playingPosition);
        row.setOnClickListener(v -> onRingClicked(position));
        row.getChildAt(2).setOnClickListener(v -> RingSetAction.set(activity, item));
        return row;
    }
}
