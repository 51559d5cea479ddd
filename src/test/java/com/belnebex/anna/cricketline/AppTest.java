package com.belnebex.anna.cricketline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as a device would (Firebase's init provider created at start) against answers that
 * each test gives: a JSON body for each path of the app's REST base (R.string.baseURL, port 3016).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // Retrofit hands answers to the main thread only on a VM it knows as Android's, as the app
        // expects; off it, views would be changed from OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().replaceFirst("\\?.*", "").substring(1);
                String body = answers.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        startOnPort(3016);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belnebex.anna.cricketline.firebaseinitprovider");
    }

    /** The app's base URL names the port; another run on this machine may hold it for a while. */
    private void startOnPort(int port) throws IOException {
        for (int i = 0; ; i++) {
            try {
                server.start(port);
                return;
            } catch (java.net.BindException e) {
                // a server that failed to bind cannot be started again
                MockWebServer fresh = new MockWebServer();
                fresh.setDispatcher(server.getDispatcher());
                server = fresh;
                if (i == 1200) {
                    throw e;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        FirebaseApp.clearInstancesForTest();
    }

    /** Answers each path with its saved body, answers/<path with / as _>.json on the test class path. */
    protected void serve(String... paths) throws IOException {
        for (String path : paths) {
            try (java.io.InputStream in = AppTest.class.getResourceAsStream("/answers/" + path.replace('/', '_') + ".json")) {
                answers.put(path, new String(okio.Okio.buffer(okio.Okio.source(in)).readByteArray(), "UTF-8"));
            }
        }
    }

    /** Lets the main looper run until the condition holds (answers arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The request made to a path, or null. */
    protected RecordedRequest request(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().replaceFirst("\\?.*", "").substring(1).equals(path)) {
                return r;
            }
        }
        return null;
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
