/*
 * Shows a saved quote and its author on a home-screen widget, styled from stored preferences, and
 * opens SettingsScreen when tapped. onUpdate reads the quote, author, background and colours
 * through PrefUtils into one RemoteViews and pushes it to every instance of this provider.
 * onReceive passes each incoming broadcast to onUpdate before handing it to the base class, so any
 * broadcast re-renders all widgets. The other lifecycle overrides only call the base class.
 */
package com.dordevex.btsquoteswidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // When nothing is saved, the defaults are the first background drawable, black with alpha
        // 0x77 for the overlay, and white text.
        int wbg = PrefUtils.getPref(context, PrefUtils.PRF_BG, R.drawable.cbg_1);
        int wcolor = PrefUtils.getPref(context, PrefUtils.PRF_COLOR, 0x77000000);
        int wfcolor = PrefUtils.getPref(context, PrefUtils.PRF_FONT_COLOR, Color.WHITE);

        RemoteViews rm = new RemoteViews(context.getPackageName(), R.layout.widget1);
        // RemoteViews records this setBackgroundColor call and replays it on the overlay view in
        // the host's process.
        rm.setInt(R.id.imgWidXColor, "setBackgroundColor", wcolor);
        rm.setImageViewResource(R.id.imgWidBg, wbg);
        String tquotes = PrefUtils
                .getPref(context, PrefUtils.PRF_QUOTE, "If you want to love others, I think you should love yourself first.");
        String tauther = PrefUtils.getPref(context, PrefUtils.PRF_AUTHER, "RM");
        rm.setTextViewText(R.id.txtWidgetQuotes, tquotes);
        rm.setTextColor(R.id.txtWidgetQuotes, wfcolor);
        rm.setTextViewText(R.id.txtWidgetAuther, "~ " + tauther);

        rm.setTextColor(R.id.txtWidgetAuther, wfcolor);

        ComponentName thisWidget = new ComponentName(context, Widget.class);
        // The ids passed in are ignored. Every instance of this provider is looked up and updated,
        // so the single id that onReceive passes still refreshes them all.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        for (int widgetId : allWidgetIds) {
            Intent intent = new Intent(context, SettingsScreen.class);
            // Each widget uses request code 0 and the same intent, so all instances share one
            // equivalent PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            rm.setOnClickPendingIntent(R.id.Widget, pendingIntent);
            appWidgetManager.updateAppWidget(widgetId, rm);
        }
        super.onUpdate(context, appWidgetManager, allWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The "widgetID" extra, or 0 when it is absent, only fills onUpdate's parameter, which
        // onUpdate then ignores.
        int[] appIds = new int[]{intent.getIntExtra("widgetID", 0)};
        onUpdate(context, appWidgetManager, appIds);
        // Calling super afterwards still lets AppWidgetProvider dispatch standard actions, so an
        // update broadcast reaches onUpdate a second time.
        super.onReceive(context, intent);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
}
