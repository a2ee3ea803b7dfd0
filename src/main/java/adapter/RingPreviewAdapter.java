package adapter;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ring.entity.RingItem;

import java.util.List;

import util.Logger;

/**
 * Rings in a list: each row shows the ring's name and author and a "设为铃声" that sets the ring as
 * the phone's ringtone (RingSetAction). A tap on a ring plays its preview; a second tap on the same
 * ring, or stopPlaying, stops it.
 */
public abstract class RingPreviewAdapter extends BaseAdapter {

    protected final Activity activity;
    protected final List<RingItem> rings;
    /** Names the list in the log when a preview fails to play. */
    private final String label;
    private int playingPosition = -1;
    private MediaPlayer player;

    protected RingPreviewAdapter(Activity activity, List<RingItem> rings, String label) {
        this.activity = activity;
        this.rings = rings;
        this.label = label;
    }

    /** The ring playing now, or -1. */
    public int getPlayingPosition() {
        return playingPosition;
    }

    /** The ring whose preview plays now, or -1 when none plays. */
    protected void setPlayingPosition(int position) {
        playingPosition = position;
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
        setPlayingPosition(-1);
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
            setPlayingPosition(position);
            notifyDataSetChanged();
        } catch (Throwable e) {
            Logger.debug("ring", "play " + label + " failed: " + e);
            stopPlaying();
        }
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
