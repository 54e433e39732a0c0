/*
 * Backs the album grid. The activity's handler calls addData for each album as it loads, while
 * setDataSource replaces the whole list. getView inflates the item layout only for views that are
 * not recycled, then binds the album's shortened name, its picture count and a Glide-loaded cover.
 * The list is created lazily, so the count is 0 until data first arrives.
 */
package com.elnovio.baselib.media.image.photochooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elnovio.baselib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private static final int NAME_LENGTH_LIMIT = 10;

    private Context context;
    private List<Album> albums;
    /**
     * Created once from the constructor's context and reused for every cover load.
     */
    private RequestManager glide;

    public AlbumAdapter(Context context) {
        this.context = context;
        glide = Glide.with(context);
    }

    public void addData(Album album) {
        if(albums == null) {
            albums = new ArrayList<>();
        }
        // contains compares with Album.equals; a match is neither added again nor triggers a
        // redraw.
        if(!albums.contains(album)) {
            albums.add(album);
            notifyDataSetChanged();
        }
    }

    public void setDataSource(List<Album> albums) {
        if(this.albums == null) {
            this.albums = new ArrayList<>();
        }
        this.albums.clear();
        // A null argument just empties the list and still refreshes the grid.
        if(albums != null) {
            this.albums.addAll(albums);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_layout, parent, false);
            holder = new ViewHolder();
            holder.coverImg = (ImageView) convertView.findViewById(R.id.cover_img);
            holder.nameTxt = (TextView) convertView.findViewById(R.id.name_txt);
            convertView.setTag(holder);
        }
        // Read back for both new and recycled views, so the holder always belongs to the view
        // being returned.
        holder = (ViewHolder) convertView.getTag();
        loadItem(holder, position);

        return convertView;
    }

    private void loadItem(ViewHolder holder, int position) {
        Album album = getItem(position);
        // The album string resource is formatted with the shortened name and the picture count
        // from the bucket query.
        holder.nameTxt.setText(context.getString(R.string.album, getShowName(album.getName()), album.getPicCount()));
        // The cover loads from the file path, centre-cropped with no animation, with a half-size
        // thumbnail shown first.
        glide.load(new File(album.getCoverPath()))
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .into(holder.coverImg);
    }

    // long names keep only their last NAME_LENGTH_LIMIT characters
    private String getShowName(String name) {
        // For example, the 14-character "MyHolidayPics1" becomes "lidayPics1"; a name of exactly
        // 10 characters, or null, is returned unchanged.
        return name != null && name.length() > NAME_LENGTH_LIMIT
                ? name.substring(name.length() - NAME_LENGTH_LIMIT)
                : name;
    }

    class ViewHolder {
        ImageView coverImg;
        TextView nameTxt;
    }
}
