package app.common2;

import android.content.Intent;
import android.net.Uri;

import b.d.d.p.c.a;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class DynamicLinkSuccessListener implements b.d.a.e.m.e {
    public final /* synthetic */ p.m.b.l_2 f$0;
    public final /* synthetic */ Intent f$1;

    public /* synthetic */ DynamicLinkSuccessListener(p.m.b.l_2 callback, Intent intent) {
        this.f$0 = callback;
        this.f$1 = intent;
    }

    /**
     * Prefers the pending dynamic link over the intent. When neither is present, onNext is never
     * reached.
     */
    @Override
    public final void c(Object obj) {
        p.m.b.l_2 onNext = this.f$0;
        Intent intent = this.f$1;
        b.d.d.p.b_2 pendingDynamicLinkData = (b.d.d.p.b_2) obj;
        Intrinsics.checkNotNullParameter(onNext, "$onNext");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        // Any non-null pending data routes and returns, so the intent's data is not consulted in
        // that case.
        if (pendingDynamicLinkData != null) {
            a dynamicLink = pendingDynamicLinkData.a;
            Uri deepLink = null;
            if (dynamicLink != null) {
                String q = dynamicLink.q;
                if (q != null) {
                    deepLink = Uri.parse(q);
                }
            }
            Uri uri = Uri.parse(String.valueOf(deepLink));
            DeepLinkKt deepLink2 = DeepLinkKt.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            DeepLinkKt.routeUri(uri, onNext);
            return;
        }
        // The intent's data is routed only when no pending dynamic-link data arrived.
        Uri data = intent.getData();
        if (data != null) {
            DeepLinkKt deepLink3 = DeepLinkKt.INSTANCE;
            DeepLinkKt.routeUri(data, onNext);
        }
    }
}
