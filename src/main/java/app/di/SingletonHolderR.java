/*
 * Every get call returns a new DisabledFeatureGate, and one shared factory object is kept in
 * InstanceHolder.
 */
package app.di;

import app.feature.groupviewing.refresh.DisabledFeatureGate;
import javax.inject.Provider;

public final class SingletonHolderR implements Provider {
  @Override
  public Object get() {
    return new DisabledFeatureGate();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when this class is first used.
   */
  public static final class InstanceHolder {
    public static final SingletonHolderR INSTANCE = new SingletonHolderR();
  }
}
