package app.factory;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/**
 * Builds a fresh CreationContextFactory on every get() from three providers; each field must hold
 * a Provider or the casts in get() throw ClassCastException.
 */
public final class ContextBoundProvider implements Factory {
  public final Object contextProvider;

  public final Object firstProvider;

  public final Object secondProvider;

  public ContextBoundProvider(Object contextProvider,
      Object firstProvider,
      Object secondProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    // Provider order matters: Context first, then the two Clock values in constructor order.
    return CreationContextFactory_Factory.newInstance((Context) ((Provider) contextProvider).get(), (Clock) ((Provider) firstProvider).get(), (Clock) ((Provider) secondProvider).get());
  }
}
