package app.common2;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class DynamicLinkFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public static final DynamicLinkFailureListener instance = new DynamicLinkFailureListener();

    /**
     * A failed dynamic-link fetch is only logged through Timber.w under
     * "getDynamicLink:onFailure". Nothing is routed.
     */
    @Override
    public final void onFailure(Exception it) {
        DeepLinkKt deepLink = DeepLinkKt.INSTANCE;
        Intrinsics.checkNotNullParameter(it, "it");
        Object[] args = new Object[0];
        Timber.w(it, "getDynamicLink:onFailure", args);
    }
}
