/*
 * Runnable that moves from the splash screen to MultiHomeActivity.
 */
package app.listeners;

import android.content.Intent;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;
import com.belnebex.anna.cricketline.activities.SplashScreen;

public final class SplashToHomeRunnable implements Runnable {
  public final SplashScreen screen;

  public SplashToHomeRunnable(SplashScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.startActivity(new Intent(screen, MultiHomeActivity.class));
    // finish() drops the splash from the back stack, so Back from home skips it.
    screen.finish();
  }
}
