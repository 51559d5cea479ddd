package app.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.datatransport.runtime.time.Clock;

import datatransport.CreationContextFactory;

import javax.inject.Provider;

import org.junit.Test;

public class ContextBoundProviderTest {
    @Test
    public void getBuildsANewFactoryFromTheProvidersEachTime() {
        Context context = new ContextWrapper(null);
        Clock wall = () -> 1L;
        Clock monotonic = () -> 2L;
        Provider<Context> contextProvider = () -> context;
        Provider<Clock> wallProvider = () -> wall;
        Provider<Clock> monotonicProvider = () -> monotonic;
        ContextBoundProvider provider =
                new ContextBoundProvider(contextProvider, wallProvider, monotonicProvider);

        CreationContextFactory first = (CreationContextFactory) provider.get();
        CreationContextFactory second = (CreationContextFactory) provider.get();
        assertNotSame(first, second);
        assertSame(context, first.applicationContext);
        assertSame(wall, first.wallClock);
        assertSame(monotonic, first.monotonicClock);
    }
}
