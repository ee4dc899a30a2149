/*
 * Fills a list or grid with categories, reusing a recycled cell when one is given and inflating
 * rowLayout otherwise, then setting that cell's row_title text to the item's title.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.CategoryItem;

import java.util.List;

/**
 * Grid of categories: each cell of the given row layout shows the category's title.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> {
    private final int rowLayout;

    public CategoryAdapter(Context context, int rowLayout, List<CategoryItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout must contain a TextView with id row_title, or the cast below fails; a
        // null title shows as empty text.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ((TextView) row.findViewById(R.id.row_title)).setText(getItem(position).getTitle());
        return row;
    }
}
