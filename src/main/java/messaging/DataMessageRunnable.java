/*
 * Runs once per data message: it makes sure the notification channel exists, wraps an intent to
 * SplashScreen in an immutable PendingIntent, and posts a notification with the message's title
 * and text that is removed when tapped. Each post gets its id from the clock, so notifications add
 * up instead of replacing each other.
 */
package messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.SplashScreen;
import com.belnebex.anna.cricketline.firebase.MyFirebaseMessagingService;

import java.util.Map;

/**
 * Posts a data message as a notification: "title" is its title and "message" its text. A tap
 * opens the app at its launcher screen.
 */
public final class DataMessageRunnable implements Runnable {
    public static final String CHANNEL_ID = "cricket_updates";
    public final MyFirebaseMessagingService service;
    public final Map<String, String> data;

    public DataMessageRunnable(MyFirebaseMessagingService service, Map<String, String> data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public final void run() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add another, so this can
            // run on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(service, SplashScreen.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP removes
        // activities above an existing SplashScreen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and an intent with no extras mean every notification shares one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // If "title" or "message" is missing from the map, get returns null and that line of the
        // notification stays empty.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The cast keeps only the low 32 bits of the millisecond time, so two messages in the same
        // millisecond share an id and the second replaces the first.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
