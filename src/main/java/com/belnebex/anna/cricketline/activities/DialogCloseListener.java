/*
 * Dialog button listener that cancels the dialog whichever button it is attached to.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
