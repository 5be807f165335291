/*
 * Builds a new GroupViewingLinkViewModel on every get call. Its single instance lives in the
 * nested holder class, which the JVM initializes only on first access.
 */
package app.feature.dialog;

public final class ProviderFactory implements javax.inject.Provider {

    public static final class INSTANCE_HOLDER {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new GroupViewingLinkViewModel();
    }
}
