package adapter;

import android.app.Activity;
import android.widget.ListView;

import com.android.ring.entity.RingItem;

import java.util.List;

/**
 * Rings of the ring list page, over the page's own list (the page changes the list and then
 * calls notifyDataSetChanged). A tap plays a ring's preview, a second tap stops it; isPlaying
 * tells whether a preview is playing. A row's "设为铃声" sets the ring as the phone's ringtone
 * (RingSetAction). resetData stops playback after the list was replaced.
 */
public class AiStyleHomeModule extends RingPreviewAdapter {

    public boolean isPlaying;

    private final ListView listView;
    private final int headType;

    public AiStyleHomeModule(Activity activity, List<RingItem> rings, ListView listView, int headType) {
        super(activity, rings, "head " + headType);
        this.listView = listView;
        this.headType = headType;
    }

    public void resetData() {
        stopPlaying();
    }

    @Override
    protected void setPlayingPosition(int position) {
        super.setPlayingPosition(position);
        isPlaying = position >= 0;
    }
}
