package com.dordevex.btsquoteswidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * What the phone and the network do around the app, for the tests and the start: the content
 * hosts served from a folder through the JVM's proxy setting, the manifest's providers, the
 * launcher, and the main thread's queue.
 */
final class Phone {
    private Phone() {
    }

    static HttpServer serve(File folder) throws IOException {
        HttpServer server = ContentServer.start(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** The providers that a phone creates from the manifest before the app runs. */
    static void startProviders() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(PicassoProvider.class, pkg + ".com.squareup.picasso");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, pkg + ".lifecycle-process");
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as the home screen does. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        intent.setClassName(intent.getPackage(), name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main thread's queue until done holds, for 10 s at most; true if it held. */
    static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean())
                return true;
        }
        return false;
    }
}
