// A stand-in for emoji 1.x's EmojiEditTextHelper (androidx.emoji.widget), because emoji 1.x is
// not served: it hands on to emoji2's EmojiEditTextHelper (androidx.emoji2.viewsintegration).
package androidx.emoji.widget;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {

    private final androidx.emoji2.viewsintegration.EmojiEditTextHelper helper;

    public EmojiEditTextHelper(EditText editText) {
        // Emoji come from emoji2's EmojiCompat, which this stub's EmojiCompat.init sets up, not
        // from emoji 1.x's own EmojiCompat.
        helper = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText);
    }

    public int getMaxEmojiCount() {
        return helper.getMaxEmojiCount();
    }

    public void setMaxEmojiCount(int maxEmojiCount) {
        helper.setMaxEmojiCount(maxEmojiCount);
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return helper.getKeyListener(keyListener);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return helper.onCreateInputConnection(inputConnection, outAttrs);
    }
}
