/*
 * Binds a list of photo albums to list rows, each showing a cover image, the album name and its
 * photo count. getView inflates a row only when no recycled view is given, keeps the row's three
 * child views in a holder stored as the view tag, and then fills them from the album at that
 * position.
 */
package app.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.YYPhotoAlbum;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import app.util2.ImageLoader2;

public class AlbumAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row bound most recently; getView re-reads it from the row's tag on
     * every call, so it carries nothing from one row to the next.
     */
    private AlbumViewHolder holder;

    private List<YYPhotoAlbum> albums;
    private Context context;

    public AlbumAdapter(List<YYPhotoAlbum> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return albums != null ? albums.size() : 0;
    }

    public Object getItem(int position) {
        return albums != null ? albums.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            holder = new AlbumViewHolder();
            view = LayoutInflater.from(context).inflate(2131427774, null);
            holder.cover = (SimpleDraweeView) view.findViewById(2131231426);
            holder.title = (TextView) view.findViewById(2131233383);
            holder.count = (TextView) view.findViewById(2131233384);
            // 做一个viewHodler来减少findViewById的使用次数，作为tag存在view中。方便下次直接使用。
            view.setTag(holder);
        } else {
            view = convertView;
        }
        // Reading the tag back covers both paths: a fresh row gets the holder just stored, and a
        // recycled row gets the one stored when it was first inflated.
        holder = (AlbumViewHolder) view.getTag();

        YYPhotoAlbum album = albums.get(position);
        // The cover is loaded only for an album that has an image file path; otherwise it is cleared.
        if (album != null) {
            // 使用图片加载框架Fresco
            if (album.getImageFilePath() != null) {
                Uri uri = Uri.fromFile(new File(album.getImageFilePath()));
                ImageLoader2.loadImage(holder.cover, uri);
            } else {
                // Clearing matters because a recycled row would otherwise keep the cover of the
                // album it showed before.
                holder.cover.setImageURI((Uri) null);
            }
            holder.title.setText(album.getName());
            // The count is the size of the album's photo list, so an album with three photos shows
            // "3".
            holder.count.setText(String.valueOf(album.getPhotoList().size()));
        }

        return view;
    }

    static class AlbumViewHolder {
        SimpleDraweeView cover;
        TextView title;
        TextView count;
    }
}
