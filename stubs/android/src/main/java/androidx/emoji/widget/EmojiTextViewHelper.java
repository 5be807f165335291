// A stand-in for emoji 1.x's EmojiTextViewHelper (androidx.emoji.widget), because emoji 1.x is
// not served: it hands on to emoji2's EmojiTextViewHelper (androidx.emoji2.viewsintegration).
package androidx.emoji.widget;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextViewHelper {

    private final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    public void updateTransformationMethod() {
        helper.updateTransformationMethod();
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }
}
