/*
 * Base for Robolectric tests that starts a local HTTP server before each test, points AppConstants
 * at it, and runs the background step of each AsyncTask inline. Tests register bodies by path with
 * serve, drive the app, call idle to run posted main-thread work, then inspect requested paths or
 * started intents. The server answers 200 with a registered body, 500 for a path served as null,
 * and 404 for any other path.
 */
package com.Garnetro.erionix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.sun.net.httpserver.HttpServer;
import com.util.AppConstants;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * An in-test backend that AppConstants points at, AsyncTasks run in step with the test, and the
 * small steps that tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Maps each path to its body; a key mapped to null means a 500 answer.
     */
    private final Map<String, String> bodies = new HashMap<>();
    /**
     * Request paths in arrival order; the server thread appends under this list's lock, so readers
     * should hold it too.
     */
    final List<String> requested = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for setBackend below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requested) {
                requested.add(path);
            }
            String body = bodies.get(path);
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            int status = body != null ? 200 : bodies.containsKey(path) ? 500 : 404;
            // A length of -1 tells HttpServer to send no body, which an empty response requires.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // This must run after start so the port is known, and it rebuilds every AppConstants
        // address from that port.
        AppConstants.setBackend("http://127.0.0.1:" + server.getAddress().getPort());
        // doInBackground then finishes inside execute, but onPostExecute still waits for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /** Serves body at path (a null body: a server error); the JSON may name the backend as @BASE@. */
    void serve(String path, String body) {
        // The backend url is substituted at call time, so serve must follow startBackend; single
        // quotes become double ones, so {'id':'1'} becomes {"id":"1"}.
        bodies.put(path, body == null ? null : body.replace("@BASE@", AppConstants.backendUrl).replace('\'', '"'));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** The title shown by each cell of an adapter view. */
    static List<String> cellTitles(AdapterView<?> view) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each cell is built fresh with a null convertView, so the titles come from the
            // adapter rather than from the screen.
            View cell = view.getAdapter().getView(i, null, view);
            titles.add(((TextView) cell.findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    static Intent tap(AdapterView<?> view, int position) {
        // The clicked view is null, and the method returns null when no activity was started.
        view.performItemClick(null, position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps each position in turn and checks the screen it opens. */
    static void assertRoutes(AdapterView<?> view, Class<?>... screens) {
        for (int i = 0; i < screens.length; i++) {
            // Each tap consumes its started intent, so every position is checked on its own.
            assertEquals(screens[i].getName(), tap(view, i).getComponent().getClassName());
        }
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
