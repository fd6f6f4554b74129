package com.dordevex.btsquoteswidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Alone in its class, which surefire runs in a JVM of its own: ProcessLifecycleOwner's counters
 * outlive a test in a shared sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appControllerStartsAndTheProcessStartReachesTheAppOpenAd() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());

        // An empty content server: the main screen's request stays on this machine.
        HttpServer server = Phone.serve(folder.getRoot());
        Phone.startProviders();
        Phone.launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The ads stand-in answers no fill, which AppOpenManager.onStart's load callback logs.
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        server.stop(0);
    }
}
