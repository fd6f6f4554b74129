/*
 * Lists promoted apps, one per string in data. getView splits each string into an icon name, a
 * package name and a title. Picasso loads the icon asynchronously, the title goes into a TextView,
 * and tapping the row's click area opens that package's store details page through an ACTION_VIEW
 * intent started from the stored context. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.dordevex.btsquoteswidgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class adapterExitAd extends BaseAdapter {

    private String[] data;
    private LayoutInflater l_Inflater;
    private Context context;

    public adapterExitAd(Context context, String[] data) {
        this.data = data;
        l_Inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * There is one row per entry. getItem and getItemId return null and 0, so callers must index
     * data themselves.
     */
    public int getCount() {
        return data.length;
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered, and the holder is stored in
            // its tag so findViewById runs once per row.
            convertView = l_Inflater.inflate(R.layout.adapter_exit_ad, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.imgAdImage);
            holder.text = (TextView) convertView.findViewById(R.id.txtAdText);
            holder.relClick = (RelativeLayout) convertView.findViewById(R.id.relClickHere);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Entry format: iconName@@@packageName@@@title
        final String[] array_data = data[position].split("@@@");
        // Every entry must have all three fields, or reading index 1 or 2 throws
        // ArrayIndexOutOfBoundsException. For example, "star@@@a.b.c@@@Star Game" gives icon star,
        // package a.b.c and title Star Game.
        Picasso.get().load("http://appicons.example/www/voodoo/icon/" + array_data[0] + ".png").into(holder.image);
        holder.text.setText(array_data[2]);
        // The listener is set again on every bind, so a recycled row opens the package for its
        // current position, which the final array captures.
        holder.relClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = "https://play.google.com/store/apps/details?id=" + array_data[1];
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                context.startActivity(i);
            }
        });


        return convertView;
    }

    /**
     * Caches the row's three views between binds.
     */
    class ViewHolder {
        ImageView image;
        TextView text;
        RelativeLayout relClick;
    }
}
