/*
 * Checks that ContextBoundProvider.get builds a new factory object on every call. It also checks
 * that a CreationContext made by that factory carries the exact Context and the two Clock objects
 * that its three providers returned.
 */
package app.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.reflect.Method;

import javax.inject.Provider;

import org.junit.Test;

public class ContextBoundProviderTest {
    @Test
    public void getBuildsANewFactoryFromTheProvidersEachTime() throws Exception {
        // Only the identity of this Context is compared, so a wrapper over null is enough.
        Context context = new ContextWrapper(null);
        // Separate lambdas give two distinct Clock objects, so if wall and monotonic were swapped
        // the assertSame checks below would fail.
        Clock wall = () -> 1L;
        Clock monotonic = () -> 2L;
        Provider<Context> contextProvider = () -> context;
        Provider<Clock> wallProvider = () -> wall;
        Provider<Clock> monotonicProvider = () -> monotonic;
        ContextBoundProvider provider =
                new ContextBoundProvider(contextProvider, wallProvider, monotonicProvider);

        Object first = provider.get();
        assertNotSame(first, provider.get());
        // The real CreationContextFactory is package-private, and so is its create(backendName).
        Method create = first.getClass().getDeclaredMethod("create", String.class);
        // Without setAccessible, calling the package-private method through reflection from this
        // class would fail.
        create.setAccessible(true);
        CreationContext created = (CreationContext) create.invoke(first, "cct");
        assertSame(context, created.getApplicationContext());
        assertSame(wall, created.getWallClock());
        assertSame(monotonic, created.getMonotonicClock());
    }
}
