/*
 * Tests the home-screen widget and the two screens whose choices it shows. Before each test a
 * local server is started, the providers are created, and two Widget instances are placed. open
 * launches the main screen, taps a button, checks which activity the tap started, and builds that
 * activity from the same intent. The tests tap rows on BackgroundScreen or QuotesScreen, idle the
 * main looper so the saved choice reaches the provider, and then read the texts, colours and
 * background resource id from the views the provider drew.
 */
package com.dordevex.btsquoteswidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widget on the home screen, and the two screens whose choices it shows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ShadowAppWidgetManager widgets;
    private int[] widgetIds;

    @Before
    public void placeWidget() throws Exception {
        // An empty content server: the main screen's request stays on this machine.
        server = Phone.serve(folder.getRoot());
        Phone.startProviders();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widget ids let a test check that a choice redraws every widget, not only the first.
        widgetIds = widgets.createWidgets(Widget.class, R.layout.widget1, 2);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int widgetBackground() {
        ImageView image = (ImageView) widgets.getViewFor(widgetIds[0]).findViewById(R.id.imgWidBg);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so backgrounds
        // compare as R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Taps a main screen button and starts the screen that it leads to. */
    private <T extends Activity> T open(int button, Class<T> screen) throws Exception {
        // Each call launches a new main screen through the launcher intent.
        Phone.launch().findViewById(button).performClick();
        // Idling runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup takes the new screen through create, start and resume, as a real start would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void widgetShowsTheDefaultsAndItsTapOpensSettings() {
        View widget = widgets.getViewFor(widgetIds[0]);
        // These are the texts the widget shows when nothing has been saved.
        assertEquals("If you want to love others, I think you should love yourself first.", text(widget, R.id.txtWidgetQuotes));
        assertEquals("~ RM", text(widget, R.id.txtWidgetAuther));
        assertEquals(Color.WHITE, ((TextView) widget.findViewById(R.id.txtWidgetAuther)).getCurrentTextColor());
        // The overlay's default colour is translucent black in ARGB, the same value the quote rows
        // below use.
        assertEquals(0x77000000, ((ColorDrawable) widget.findViewById(R.id.imgWidXColor).getBackground()).getColor());
        // Before any choice, the widget's background is cbg_1.
        assertEquals(R.drawable.cbg_1, widgetBackground());

        // The widget root's click starts SettingsScreen.
        widget.findViewById(R.id.Widget).performClick();
        assertEquals(SettingsScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setBackgroundSavesTheTappedBackgroundAndTheWidgetShowsIt() throws Exception {
        BackgroundScreen screen = open(R.id.btnMainSetBackground, BackgroundScreen.class);
        ListView list = (ListView) screen.findViewById(R.id.listBackgrounds);
        // The background list has 41 rows.
        assertEquals(41, list.getAdapter().getCount());

        // Tapping position 6 makes the widget show cbg_7, so position n maps to cbg_(n+1).
        shadowOf(list).performItemClick(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.cbg_7, widgetBackground());
        // Saving a background also finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setQuotesListsEveryQuoteAndTheWidgetShowsTheTappedOne() throws Exception {
        QuotesScreen screen = open(R.id.btnMainSetQuotes, QuotesScreen.class);
        ListView list = (ListView) screen.findViewById(R.id.listQuotes);
        assertEquals(AppUtil.arrQuotes.length, list.getAdapter().getCount());
        for (int i = 0; i < AppUtil.arrQuotes.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each entry of arrQuotes is a quote and an author joined by " – ". The row shows the
            // author with a two-character prefix, which substring(2) removes: for example "~ Jin"
            // becomes "Jin".
            assertEquals(AppUtil.arrQuotes[i], text(row, R.id.txtAdQuotes) + " – " + text(row, R.id.txtAdAuther).substring(2));
            assertEquals(0x77000000, ((ColorDrawable) row.findViewById(R.id.txtAdQuoteCBg).getBackground()).getColor());
        }

        // Position 3, the fourth quote, belongs to Jin.
        shadowOf(list).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast redraws every widget on the home screen.
        for (int widgetId : widgetIds) {
            // Each widget is checked separately, since the broadcast must reach every id.
            View widget = widgets.getViewFor(widgetId);
            assertEquals("Those who want to look more youthful should live life with a young heart.", text(widget, R.id.txtWidgetQuotes));
            assertEquals("~ Jin", text(widget, R.id.txtWidgetAuther));
        }
        // Choosing a quote also finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
