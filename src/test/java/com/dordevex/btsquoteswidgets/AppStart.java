/*
 * Runs the app once on a Robolectric phone with native graphics and writes what it shows to PNG
 * files. It points HTTP at a local content server, creates the manifest's providers, launches the
 * launcher activity, places one widget, and waits until every grid row has its icon. It then draws
 * the main window and the widget into bitmaps and prints each one's visible texts. The server and
 * providers must be ready before launch, because the main screen's request goes out as it starts.
 */
package com.dordevex.btsquoteswidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start (see README): the app on the Robolectric phone with the content server's stand-in
 * serving stubs/content, the main screen from the launcher and one widget on the home screen,
 * each written to a PNG under target/ with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The proxy properties set here send every host's HTTP traffic to this local server.
        Phone.serve(new File("stubs/content"));
        Phone.startProviders();
        Activity main = Phone.launch();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget has the Widget provider draw widget1 for a new widget id.
        int widgetId = home.createWidget(Widget.class, R.layout.widget1);
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.lstHome);
        // The content server's reply, then each row's icon.
        Phone.runUntil(() -> grid.getChildCount() > 0 && loaded(grid));
        // Picasso fades each icon in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The activity's decor view was laid out when setup ran, so it already has a size to draw
        // at.
        show("main screen", main.getWindow().getDecorView(), "target/mainscreen.png");
        View widget = home.getViewFor(widgetId);
        // A widget view has no size until it is measured and laid out, and show builds its bitmap
        // from getWidth and getHeight, so without this it would get zero and createBitmap would
        // throw.
        widget.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 1000, 450);
        show("widget", widget, "target/widget.png");
    }

    /**
     * With no children this returns true, which is why the caller also checks getChildCount.
     */
    private static boolean loaded(ViewGroup grid) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.imgAdImage)).getDrawable() == null)
                return false;
        return true;
    }

    private static void show(String name, View view, String path) throws IOException {
        // The bitmap takes the view's laid-out size; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + new File(path).getAbsolutePath());
        printTexts(view);
    }

    private static void printTexts(View view) {
        // The walk is depth-first in child order, so the texts print in the order the layout holds
        // them, and hidden TextViews are skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
