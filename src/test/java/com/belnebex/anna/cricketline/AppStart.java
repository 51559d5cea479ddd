package com.belnebex.anna.cricketline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;
import com.belnebex.anna.cricketline.activities.SplashScreen;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

/**
 * The app's start, not a test (its name is outside surefire's default includes; CI does not run it):
 * scripts/start.sh starts the stand-in server (stubs/server) and runs this in Robolectric. It opens
 * the launcher activity as a device would, follows it to the home screen, waits for the live list
 * from the stand-in's data, saves target/home.png and prints the texts on screen, then posts a new
 * score for a live match to the stand-in and waits for the socket push to reach the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * The port must match the app's base URL, since the app has no other way to find the server.
     */
    private static final String SERVER = "http://localhost:3016/";
    /**
     * MatchId 1001 is one of the listed live matches. Its wicketA of 131/4 is what row() looks for
     * after the push.
     */
    private static final String PUSHED = "{\"MatchId\":1001,\"teamA\":\"Riverton\",\"teamB\":\"Hillside\",\"wicketA\":\"131/4\","
            + "\"oversA\":\"16.3\",\"rateA\":\"38\",\"rateB\":\"40\",\"bowler\":\"K. Das\",\"score\":\"Riverton need 38 runs\"}";

    /** Keeps the app's request log (whole answer bodies) out of the output; JUL holds loggers weakly. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void start() throws Exception {
        // Set on the static field, since a logger with no strong reference could be collected and
        // lose this level.
        HTTP_LOG.setLevel(Level.WARNING);
        // Frames drawn as on a device, view animations run by them (else Robolectric steps them itself and the
        // refresh circle, never told its hiding ended, stays on screen).
        ShadowView.setUseRealDrawTraversals(true);
        // A device creates the manifest's providers before the first activity; Robolectric leaves that to its host.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belnebex.anna.cricketline.firebaseinitprovider");
        // The launcher's intent, from the manifest, as a home screen app starts it (SplashScreen).
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belnebex.anna.cricketline");
        // The class is taken from the launch intent, so a change of launcher in the manifest is
        // followed here.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // Moving the clock past the splash delay lets the splash's timer start the next activity.
        ShadowLooper.idleMainLooper(SplashScreen.SPLASH_TIME_OUT, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println(splash.getClass().getSimpleName() + " started " + next.getComponent().getClassName());

        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class, next).setup().get();
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        // More than one child is required because the adapter can be set before any row is laid
        // out.
        waitFor("the live list", () -> list.getExpandableListAdapter() != null && list.getChildCount() > 1);
        View screen = home.getWindow().getDecorView();
        // Two seconds of frames: the team images arrive, the refresh circle's hiding runs.
        for (int i = 0; i < 40; i++) {
            // 40 steps of 50 ms. The sleep gives network and image threads real time while the
            // looper's clock moves on.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Drawn only after the frames above, so loaded images and the ended refresh animation are
        // in the picture.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved as " + png.getAbsolutePath());
        System.out.println("Texts on screen: " + texts(screen));

        System.out.println("POST " + SERVER + "api/score " + PUSHED);
        // The post goes to the server, not the app; the list can change only through the socket
        // push that follows.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(SERVER + "api/score")
                .post(RequestBody.create(MediaType.parse("application/json"), PUSHED)).build()).execute()) {
            System.out.println("Stand-in answered " + answer.code() + " " + answer.body().string());
        }
        waitFor("the pushed score", () -> row(list, "131/4") != null);
        System.out.println("Row after the push: " + texts(row(list, "131/4")));
    }

    @After
    public void stop() {
        // The flag is static, so it is reset to keep Robolectric's own stepping for later tests in
        // the same JVM.
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** The texts within the screen's bounds under a view (not those of the pager's other pages), in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // getGlobalVisibleRect is false for views off screen, such as a pager page beside the
        // shown one.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString().trim());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown list row whose team A score is the given one, or null. */
    private static View row(ExpandableListView list, String score) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this view, such as group headers, give null and are skipped.
            TextView scoreA = list.getChildAt(i).findViewById(R.id.adLscorea);
            if (scoreA != null && scoreA.getText().toString().equals(score)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper, its clock moving on so frames are drawn, until the condition holds (30 s at most). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall time because each idle moves the looper's own clock on.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The main looper is not running during the sleep, which lets socket and network
            // threads deliver.
            Thread.sleep(50);
        }
    }
}
