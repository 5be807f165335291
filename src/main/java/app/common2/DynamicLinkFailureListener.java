package app.common2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import w.a.a;
import w.a.a$a;

public final class DynamicLinkFailureListener implements b.d.a.e.m.d {
    public static final DynamicLinkFailureListener instance = new DynamicLinkFailureListener();

    /**
     * A failed dynamic-link fetch is only logged to each entry of a.b under
     * "getDynamicLink:onFailure". Nothing is routed.
     */
    @Override
    public final void e(Exception it) {
        DeepLinkKt deepLink = DeepLinkKt.INSTANCE;
        Intrinsics.checkNotNullParameter(it, "it");
        Object[] args = new Object[0];
        Objects.requireNonNull((a$a) a.c);
        a.b_2[] trees = a.b;
        for (a.b_2 tree : trees) {
            tree.f(it, "getDynamicLink:onFailure", args);
        }
    }
}
