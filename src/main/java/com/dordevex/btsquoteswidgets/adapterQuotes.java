/*
 * Lists quotes for preview. Every row uses the background image and overlay colour passed to the
 * constructor. getView splits each entry into quote text and author, prefixes the author with "~ "
 * as Widget does, tints the overlay TextView and loads the background drawable through Picasso.
 * Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.dordevex.btsquoteswidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class adapterQuotes extends BaseAdapter {

    private String[] quotes;
    /**
     * These hold a drawable resource id and an ARGB colour that every row shares and that stay
     * fixed for the adapter's life.
     */
    private int wbg;
    private int wcolor;
    private LayoutInflater l_Inflater;
    private Context context;

    public adapterQuotes(Context context, String[] data, int wid_bg, int wid_color) {
        quotes = data;
        wbg = wid_bg;
        wcolor = wid_color;
        l_Inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        return quotes.length;
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.adapter_quote, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.imgAdQuoteBgImage);
            holder.txtColor = (TextView) convertView.findViewById(R.id.txtAdQuoteCBg);
            holder.txtQuote = (TextView) convertView.findViewById(R.id.txtAdQuotes);
            holder.txtAuther = (TextView) convertView.findViewById(R.id.txtAdAuther);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Quote and author are separated by an en dash
        String[] node = quotes[position].split(" – ");
        // Only the first two pieces are used. An entry without the separator splits into one
        // element, and node[1] then throws. For example, "Love yourself – RM" shows "Love
        // yourself" and "~ RM".
        holder.txtQuote.setText(node[0]);
        holder.txtAuther.setText("~ " + node[1]);
        // The colour is set on every bind, so recycled rows never keep a stale tint.
        holder.txtColor.setBackgroundColor(wcolor);

        // Picasso decodes the resource asynchronously and replaces the image in a recycled row.
        Picasso.get().load(wbg).into(holder.image);

        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView txtColor;
        TextView txtQuote;
        TextView txtAuther;
    }
}
