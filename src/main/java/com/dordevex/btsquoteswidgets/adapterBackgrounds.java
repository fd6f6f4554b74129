/*
 * Adapter that turns an array of drawable ids into rows showing those drawables. The row count is
 * the array's length. A row layout is inflated only when no recycled view is offered, and its
 * ImageView is kept in a ViewHolder tag so findViewById runs once per row view.
 */
package com.dordevex.btsquoteswidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Lists the widget backgrounds, one row per drawable id, each showing that background.
 */
public class adapterBackgrounds extends BaseAdapter {

    private int[] backgrounds;
    private LayoutInflater l_Inflater;

    public adapterBackgrounds(Context context, int[] data) {
        backgrounds = data;
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return backgrounds.length;
    }

    /**
     * Every position gives null here and id 0 below, so a click listener has only the position to
     * go by.
     */
    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.adapter_background, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imgAdBackground);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries its holder in the tag, so only the image needs
            // changing.
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, position 6 shows the drawable at backgrounds[6].
        holder.image.setImageResource(backgrounds[position]);

        return convertView;
    }

    class ViewHolder {
        ImageView image;
    }
}
