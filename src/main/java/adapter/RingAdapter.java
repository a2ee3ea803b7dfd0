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

import java.util.ArrayList;
import java.util.List;

import util.Logger;

/**
 * Rings of one column in a list. A tap on a ring plays its preview; a second tap on the same ring,
 * or stopPlaying, stops it. A row's "设为铃声" sets the ring as the phone's ringtone (RingSetAction).
 * Positions are those of the rings (a banner header is not counted).
 */
public class RingAdapter extends BaseAdapter {

    private final Activity activity;
    private final ListView listView;
    private final int columnsId;
    private final String columnsName;
    private final List<RingItem> rings = new ArrayList<>();
    private boolean hasBanner;
    private int playingPosition = -1;
    private MediaPlayer player;

    public RingAdapter(Activity activity, ListView listView, int columnsId, String columnsName) {
        this.activity = activity;
        this.listView = listView;
        this.columnsId = columnsId;
        this.columnsName = columnsName;
    }

    /** The list shows exactly these rings. */
    public void setRingItems(List<RingItem> items) {
        rings.clear();
        if (items != null) {
            rings.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    /** The ring playing now, or -1. */
    public int getPlayingPosition() {
        return playingPosition;
    }

    public void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
            player.release();
            player = null;
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }

    private void onRingClicked(int position) {
        if (position < 0 || position >= rings.size()) {
            return;
        }
        if (position == playingPosition) {
            stopPlaying();
            return;
        }
        stopPlaying();
        play(position);
    }

    private void play(int position) {
        String url = rings.get(position).getPlay_url();
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopPlaying());
            player.prepareAsync();
            playingPosition = position;
            notifyDataSetChanged();
        } catch (Throwable e) {
            Logger.debug("ring", "play " + columnsName + "(" + columnsId + ") failed: " + e);
            stopPlaying();
        }
    }

    @Override
    public int getCount() {
        return rings.size();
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
        TextView name;
        TextView author;
        TextView set;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            name = (TextView) row.getChildAt(0);
            author = (TextView) row.getChildAt(1);
            set = (TextView) row.getChildAt(2);
        } else {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            name = new TextView(activity);
            author = new TextView(activity);
            set = new TextView(activity);
            set.setText("设为铃声");
            row.addView(name);
            row.addView(author);
            row.addView(set);
        }
        RingItem item = rings.get(position);
        name.setText(item.getName());
        author.setText(item.getAuthor());
        name.setSelected(position == playingPosition);
        row.setOnClickListener(v -> onRingClicked(position));
        set.setOnClickListener(v -> RingSetAction.set(activity, item));
        return row;
    }
}
