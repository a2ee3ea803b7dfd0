package adapter;

import android.app.Activity;
import android.widget.ListView;

import com.android.ring.entity.RingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings of one column in a list. A tap on a ring plays its preview; a second tap on the same ring,
 * or stopPlaying, stops it. A row's "设为铃声" sets the ring as the phone's ringtone (RingSetAction).
 * Positions are those of the rings (a banner header is not counted).
 */
public class RingAdapter extends RingPreviewAdapter {

    private final ListView listView;
    private final int columnsId;
    private final String columnsName;
    private boolean hasBanner;

    public RingAdapter(Activity activity, ListView listView, int columnsId, String columnsName) {
        super(activity, new ArrayList<>(), columnsName + "(" + columnsId + ")");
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
}
