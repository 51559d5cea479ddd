package datatransport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Stand-in for com.google.android.datatransport.runtime.backends.CreationContextFactory
 * (transport-runtime 3.0.0); the real one's constructor is not public. Holds the application
 * Context with the wall and the monotonic clock, as app.factory.ContextBoundProvider builds it.
 */
public final class CreationContextFactory {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
