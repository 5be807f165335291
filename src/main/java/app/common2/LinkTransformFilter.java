/*
 * Supplies Linkify with the web address for a matched link label. The TextView's context resolves
 * three localized labels (terms of service, privacy policy and subscription plan FAQ). Each is
 * paired with a URL built from the smash.web.url system property or its default base, and the
 * matched text is looked up among them.
 */
package app.common2;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

import com.braterio.smash.R;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class LinkTransformFilter implements Linkify.TransformFilter {
    public final /* synthetic */ TextView f$0;

    public /* synthetic */ LinkTransformFilter(TextView textView) {
        this.f$0 = textView;
    }

    /**
     * str is the matched text. The result is the URL for the label equal to it, or null when it
     * matches none of the three.
     */
    @Override
    public final String transformUrl(Matcher matcher, String str) {
        TextView this_setLink = this.f$0;
        Intrinsics.checkNotNullParameter(this_setLink, "$this_setLink");
        Context context = this_setLink.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Intrinsics.checkNotNullParameter(context, "context");
        Pair[] pairs = new Pair[3];
        String str2 = context.getString(R.string.L_TERMS_OF_SERVICE);
        pairs[0] = new Pair<>(str2, System.getProperty("smash.web.url", "https://vendor.example/") + "terms");
        String str4 = context.getString(R.string.L_PRIVACY_POLICY);
        pairs[1] = new Pair<>(str4, System.getProperty("smash.web.url", "https://vendor.example/") + "privacy");
        String str6 = context.getString(R.string.L_SUBSCRIPTION_PLAN_FAQ_LINK);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // The FAQ article depends on the app's locale
        String str7 = context.getResources().getBoolean(R.bool.locale_ja)
                ? System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900003799426"
                : System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900007226003";
        pairs[2] = new Pair<>(str6, str7);
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // The map is rebuilt on every call, so label or locale changes are picked up. putAll
        // inserts the pairs in order, so if two labels were equal the later URL would win.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        Intrinsics.checkNotNullParameter(pairs, "$this$toMap");
        Intrinsics.checkNotNullParameter(map, "destination");
        MapsKt.putAll(map, pairs);
        return (String) map.get(str);
    }
}
