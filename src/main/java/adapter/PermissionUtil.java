package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import android.util.SparseArray;

/**
 * Holder of one list row: finds the row's views by id once and keeps them.
 */
public class PermissionUtil {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public PermissionUtil(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * colorRes is a colour resource of the app.
     */
    public void setTextColor(int viewId, int colorRes) {
        TextView view = (TextView) getView(viewId);
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
