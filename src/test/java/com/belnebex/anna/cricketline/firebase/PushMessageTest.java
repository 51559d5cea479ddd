/*
 * Checks how the Firebase messaging service handles a data message, and how the topic subscription
 * callback records its result. deliver fakes the app's process importance through the shadow
 * ActivityManager, hands the service a data-only RemoteMessage, runs the main looper and returns
 * the NotificationManager to inspect. The subscription test completes one failed task and one
 * successful task with TopicSubscriber as the listener, and checks the "init" preference after
 * each.
 */
package com.belnebex.anna.cricketline.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.belnebex.anna.cricketline.AppTest;
import com.belnebex.anna.cricketline.activities.SplashScreen;
import com.belnebex.anna.cricketline.activities.TopicSubscriber;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Uses the shared application and preferences from AppTest, so the "init" value written by one
 * TopicSubscriber is visible through AnnaCricket.getInstance().
 */
public class PushMessageTest extends AppTest {
    /** The service asks ActivityManager whether the app's process has foreground importance. */
    private static NotificationManager deliver(int importance) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.processName = service.getPackageName();
        app.importance = importance;
        // The shadow reports only this process, with the chosen importance, to the service's
        // foreground check.
        shadowOf(am).setProcesses(Collections.singletonList(app));
        Bundle data = new Bundle();
        data.putString("title", "Wicket!");
        data.putString("message", "Kohli out for 82");
        service.onMessageReceived(new RemoteMessage(data));
        // Runs whatever the service posted to the main thread before the notifications are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessageInBackgroundPostsNotificationThatOpensLauncher() {
        // With the process cached, the message becomes exactly one notification with the message's
        // title and text.
        NotificationManager manager = deliver(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Wicket!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Kohli out for 82", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification starts the splash screen, which is the app's entry point.
        assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataMessageInForegroundPostsNothing() {
        // With foreground importance, the service posts no notification.
        assertEquals(0, shadowOf(deliver(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)).size());
    }

    @Test
    public void subscriptionWritesInitOnlyOnSuccess() {
        // A failed subscription must leave "init" unset, so the empty default comes back.
        Tasks.<Void>forException(new Exception("no Play services")).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TopicSubscriber());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AnnaCricket.getInstance().preferences.getString("init", "").isEmpty());
        // Only a successful task writes "1" under "init".
        Tasks.<Void>forResult(null).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TopicSubscriber());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", AnnaCricket.getInstance().preferences.getString("init", ""));
    }
}
