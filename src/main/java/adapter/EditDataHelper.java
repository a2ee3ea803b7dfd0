package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T: each row is inflated from one layout and filled by convert.
 */
public abstract class EditDataHelper<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutId;
    private List<T> data = new ArrayList<>();

    public EditDataHelper(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Shows data (a null list empties the rows) and redraws.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionUtil holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new PermissionUtil(convertView);
        } else {
            holder = (PermissionUtil) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(PermissionUtil holder, T item, int position);
}
