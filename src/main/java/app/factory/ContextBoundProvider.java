package app.factory;

import android.content.Context;

import p3.i_2;
import q3.b_2;

/**
 * Builds a fresh i_2 on every get() from three providers; each field must hold a z7.a_2 or the
 * casts in get() throw ClassCastException.
 */
public final class ContextBoundProvider implements b_2 {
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
    // Provider order matters: Context first, then the two x3.a_2 values in constructor order.
    return new i_2((Context) ((z7.a_2) contextProvider).get(), (x3.a_2) ((z7.a_2) firstProvider).get(), (x3.a_2) ((z7.a_2) secondProvider).get());
  }
}
