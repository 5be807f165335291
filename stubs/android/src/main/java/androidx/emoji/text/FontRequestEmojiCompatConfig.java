// A stand-in for emoji 1.x's FontRequestEmojiCompatConfig (androidx.emoji), because emoji 1.x is
// not served: it wraps emoji2's FontRequestEmojiCompatConfig, which loads the emoji font from the
// font provider the request names.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
