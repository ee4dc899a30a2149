/*
 * Binds channels to recycled or freshly inflated cells, setting the title text and starting a
 * background download of each image. The image url is stored as the view's tag. The download posts
 * its bitmap back only if the tag still holds that url, so fast scrolling doesn't leave a stale
 * picture in a reused cell.
 */
package com.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.ChannelItem;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * List or grid of channels: each cell of the given row layout shows the channel's name (its title
 * when it has no name) and its image, loaded from the image url off the main thread.
 */
public class ChannelAdapter extends ArrayAdapter<ChannelItem> {
    private final int rowLayout;

    public ChannelAdapter(Context context, int rowLayout, List<ChannelItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ChannelItem item = getItem(position);
        String name = item.getName();
        ((TextView) row.findViewById(R.id.row_title)).setText(name != null && !name.isEmpty() ? name : item.getTitle());
        ImageView image = (ImageView) row.findViewById(R.id.row_image);
        // Clears the previous item's picture from a recycled cell before the new one arrives.
        image.setImageDrawable(null);
        // The tag records which url this cell now wants; a null image sets a null tag, so no
        // pending download can match it.
        image.setTag(item.getImage());
        if (item.getImage() != null) {
            loadImage(image, item.getImage());
        }
        return row;
    }

    /**
     * Each call starts a new thread with no cache, so a cell shown twice downloads its picture
     * twice.
     */
    private static void loadImage(final ImageView image, final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failed download leaves the cell blank, and so does data that BitmapFactory
                // cannot decode, because it then yields a null bitmap.
                try (InputStream in = new URL(imageUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    image.post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled row may show another channel by now.
                            if (imageUrl.equals(image.getTag())) {
                                image.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
