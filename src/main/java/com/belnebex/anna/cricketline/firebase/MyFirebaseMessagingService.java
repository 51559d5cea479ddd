/*
 * Receives Firebase Cloud Messaging messages and passes on data payloads only while no process of
 * this package runs at foreground importance. In that case the payload map is wrapped in a
 * DataMessageRunnable and posted to the main thread's looper. Notification payloads are only
 * logged. A static helper looks up the top activity of the most recent task and swallows any
 * failure.
 */
package com.belnebex.anna.cricketline.firebase;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import messaging.DataMessageRunnable;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(" onMessageReceived ","" + remoteMessage);
        if (remoteMessage.getData().size() > 0) {
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            boolean isInForeground = false;
            if (list != null) {
                String packageName = this.getPackageName();
                for (ActivityManager.RunningAppProcessInfo app : list) {
                    // A process counts only if it has foreground importance and its name equals
                    // the package name exactly, so a secondary process such as one with a colon
                    // suffix never matches. Any single match sets the flag.
                    if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app.processName.equals(packageName)) {
                        isInForeground = true;
                    }
                }
            }
            // Data messages are only handed on while the app is not in the foreground
            if (!isInForeground) {
                Map<String, String> mData = remoteMessage.getData();
                Log.e(" data ","" + mData.toString());
                if (remoteMessage.getData() != null) {
                    // Posting to the main looper runs the runnable on the UI thread instead of the
                    // messaging callback's thread, with this service as its context.
                    new Handler(Looper.getMainLooper())
                            .post(new DataMessageRunnable(this, mData));
                }

            }
        }
        if (remoteMessage.getNotification() != null) {
            Log.e("MyFirebaseMessagingServ", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    public static void logTopActivity(MyFirebaseMessagingService myFirebaseMessagingService) {
        try {
            ActivityManager am = (ActivityManager) myFirebaseMessagingService.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            // If getRunningTasks returns an empty list, get(0) throws, and the catch prints the
            // stack trace instead of propagating the exception.
            ComponentName componentInfo = taskInfo.get(0).topActivity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
