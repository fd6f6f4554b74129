/*
 * Checks the main screen against replies served from a temporary folder. launchWithReply writes
 * the JSON at the path the app requests, adds a 4×4 PNG icon, serves the folder and launches the
 * app. The reply helper builds an ad_list whose data_main and data_exit hold rows separated by
 * newlines. Each row has three fields separated by @@@: going by the assertions, the second field
 * becomes the store id and the third the row title. Tests wait on the main looper with
 * Phone.runUntil, then inspect the grid, the exit dialog that back opens, and the store intents
 * that clicks start.
 */
package com.dordevex.btsquoteswidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * This is set only by launchWithReply, and stopServer reads it after every test, so each test
     * must launch through that helper.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Stopping the server frees its port. The proxy properties stay set, but the next test's
        // serve call overwrites them.
        server.stop(0);
    }

    /** Serves reply at AppUtil.a_lnk's path, then starts the app from the launcher. */
    private MainScreen launchWithReply(String reply) throws Exception {
        // ContentServer maps a URL path to the same path under the folder, so this file answers
        // the app's request.
        File file = new File(folder.getRoot(), "www/voodoo/get_allkpopwalls.php");
        // mkdirs creates both the www/voodoo folder and its icon subfolder.
        new File(file.getParentFile(), "icon").mkdirs();
        Files.write(file.toPath(), reply.getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream icon = new FileOutputStream(new File(file.getParentFile(), "icon/a.png"))) {
            // A real encoded PNG is written so the image loader can decode it into a drawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        }
        server = Phone.serve(folder.getRoot());
        Phone.startProviders();
        return (MainScreen) Phone.launch();
    }

    private static String reply(String dataMain, String dataExit) {
        // The values are pasted in without escaping, so the Java literal "\\n" reaches the JSON as
        // \n, which the parser turns into the newline between rows; reply("x", "") gives
        // {"ad_list":[{"data_main":"x","data_exit":""}]}.
        return "{\"ad_list\":[{\"data_main\":\"" + dataMain + "\",\"data_exit\":\"" + dataExit + "\"}]}";
    }

    private static ListView openExitDialog(Activity activity) {
        // Per the assertions that follow, back shows a dialog rather than finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (ListView) dialog.findViewById(R.id.listExitApp);
    }

    private static String rowTitle(ListAdapter adapter, int position) {
        // With a null convertView and a null parent, each call inflates a fresh row, independent
        // of what the list has laid out.
        View row = adapter.getView(position, null, null);
        return ((TextView) row.findViewById(R.id.txtAdText)).getText().toString();
    }

    @Test
    public void gridShowsDataMainRowsAndOpensTheirStorePages() throws Exception {
        // This gives four data_main rows, Alpha to Delta, and one data_exit row.
        MainScreen main = launchWithReply(reply("a@@@com.example.a@@@Alpha\\nb@@@com.example.b@@@Beta\\n"
                + "c@@@com.example.c@@@Gamma\\nd@@@com.example.d@@@Delta", "e@@@com.example.e@@@Epsilon"));
        // Expanded, the grid lays out all its rows, the second row of three columns too, and
        // Picasso brings the icon that the content server has.
        assertTrue(Phone.runUntil(() -> main.lstHome.getChildCount() == 4
                && ((ImageView) main.lstHome.getChildAt(0).findViewById(R.id.imgAdImage)).getDrawable() != null));

        // The adapter holds all four rows, whatever the grid has laid out.
        ListAdapter grid = main.lstHome.getAdapter();
        assertEquals(4, grid.getCount());
        assertEquals("Alpha", rowTitle(grid, 0));
        assertEquals("Delta", rowTitle(grid, 3));

        // Tapping the second row opens the store page for its second field, com.example.b.
        main.lstHome.getChildAt(1).findViewById(R.id.relClickHere).performClick();
        Intent store = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.b", store.getDataString());
    }

    @Test
    public void backOpensExitDialogWhoseYesExitsAndNoOpensTheAppsStorePage() throws Exception {
        MainScreen main = launchWithReply(reply("a@@@com.example.a@@@Alpha", "c@@@com.example.c@@@Gamma\\nd@@@com.example.d@@@Delta"));
        // Once jsonExitArray is set, the reply has been parsed.
        assertTrue(Phone.runUntil(() -> main.jsonExitArray != null));

        // The two data_exit rows fill the dialog's list, Gamma at position 0 and Delta at 1.
        ListView exitList = openExitDialog(main);
        assertEquals(2, exitList.getAdapter().getCount());
        assertEquals("Delta", rowTitle(exitList.getAdapter(), 1));
        // No closes the dialog, keeps the activity, and opens this app's own store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.cadbtnNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        Intent store = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dordevex.btsquoteswidgets", store.getDataString());

        // A second back opens the dialog again, and Yes finishes the activity.
        openExitDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.cadbtnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void emptyDataMainAndDataExitLeaveTheirListsWithoutRows() throws Exception {
        // Empty strings leave both lists with no adapter at all, not an empty one.
        MainScreen main = launchWithReply(reply("", ""));
        assertTrue(Phone.runUntil(() -> main.jsonExitArray != null));

        assertNull(main.lstHome.getAdapter());
        assertNull(openExitDialog(main).getAdapter());
    }

    @Test
    public void replyWithoutAdListLeavesGridAndDialogWithoutRows() throws Exception {
        // A reply without ad_list sets neither value, so runUntil waits its full 10 s and returns
        // false.
        MainScreen main = launchWithReply("{\"other\":[]}");
        // Nothing changes when this reply arrives, so the queue runs for a fixed while instead.
        assertFalse(Phone.runUntil(() -> main.lstHome.getAdapter() != null || main.jsonExitArray != null));

        assertNull(openExitDialog(main).getAdapter());
    }

    @Test
    public void networkIsAvailableOnlyWhileOneIsConnected() throws Exception {
        // The reply is irrelevant here; the launch only provides an activity as the Context.
        Activity activity = launchWithReply("{}");
        assertTrue(AppUtil.isNetworkAvailable(activity));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the check returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppUtil.isNetworkAvailable(activity));
    }
}
