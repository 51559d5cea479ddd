/*
 * Completion listener for the topic subscription. On success it stores "init" as "1", and
 * MultiHomeActivity then skips subscribing. A failure leaves "init" unset, so the next launch
 * tries again. The outcome is logged either way.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TopicSubscriber implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        String sub = "subscribe";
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
