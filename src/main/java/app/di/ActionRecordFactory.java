/*
 * Every get call returns a new SkuItemProvider, and one shared factory object is kept in
 * InstanceHolder.
 */
package app.di;

import app.billing.callback.SkuItemProvider;
import javax.inject.Provider;

public final class ActionRecordFactory implements Provider {
  @Override
  public Object get() {
    return new SkuItemProvider();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when InstanceHolder is first used.
   */
  public static final class InstanceHolder {
    public static final ActionRecordFactory INSTANCE = new ActionRecordFactory();
  }
}
