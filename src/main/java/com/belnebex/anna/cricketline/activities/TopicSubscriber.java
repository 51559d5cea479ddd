package com.belnebex.anna.cricketline.activities;

import android.content.SharedPreferences;
import android.util.Log;

import com.belnebex.anna.cricketline.utility.AnnaCricket;

import tasks.TaskCompleteListener;
import tasks.TaskResult;

public final class TopicSubscriber implements TaskCompleteListener<Void> {
    @Override
    public void onComplete(TaskResult<Void> task) {
        String sub = "subscribe";
        // Only a successful task sets "init"; the result is logged either way.
        if (!task.isSuccessful())
            sub = "subscribe_failed";

        if(sub.equals("subscribe")) {
            SharedPreferences.Editor editor = AnnaCricket.getInstance().preferences.edit();
            editor.putString("init", "1");
            editor.apply();

        }
        Log.e(" news Topic ",""+sub);
    }
}
