/*
 * Routes the deep link from a successful pending dynamic-link lookup to the onNext callback
 * through DeepLinkKt.routeUri. When the lookup returned no link data, it falls back to the data
 * Uri of the launching Intent.
 */
package app.common2;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class DynamicLinkSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final /* synthetic */ kotlin.jvm.functions.Function1 f$0;
    public final /* synthetic */ Intent f$1;

    public /* synthetic */ DynamicLinkSuccessListener(kotlin.jvm.functions.Function1 callback, Intent intent) {
        this.f$0 = callback;
        this.f$1 = intent;
    }

    @Override
    public final void onSuccess(Object obj) {
        kotlin.jvm.functions.Function1 onNext = this.f$0;
        Intent intent = this.f$1;
        com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData = (com.google.firebase.dynamiclinks.PendingDynamicLinkData) obj;
        Intrinsics.checkNotNullParameter(onNext, "$onNext");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        // Link data takes priority: when it is present, the intent's own data is never consulted,
        // even if it holds a Uri.
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            Uri uri = Uri.parse(String.valueOf(deepLink));
            DeepLinkKt deepLink2 = DeepLinkKt.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            DeepLinkKt.routeUri(uri, onNext);
            return;
        }
        Uri data = intent.getData();
        // With neither link data nor intent data, nothing is routed and onNext is not invoked.
        if (data != null) {
            DeepLinkKt deepLink3 = DeepLinkKt.INSTANCE;
            DeepLinkKt.routeUri(data, onNext);
        }
    }
}
