// A stand-in for emoji 1.x's EmojiCompat (androidx.emoji), because emoji 1.x is not served: it
// hands on to the served emoji2 (androidx.emoji2.text.EmojiCompat). A Config wraps an emoji2
// config, and the 1.x init callbacks are told what emoji2's report.
package androidx.emoji.text;

public class EmojiCompat {

    private EmojiCompat() {
    }

    /** Initializes emoji2's EmojiCompat with the emoji2 config this one wraps. */
    public static void init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.config);
    }

    public abstract static class Config {

        final androidx.emoji2.text.EmojiCompat.Config config;

        protected Config(androidx.emoji2.text.EmojiCompat.Config config) {
            this.config = config;
        }

        public Config setReplaceAll(boolean replaceAll) {
            config.setReplaceAll(replaceAll);
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            config.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    initCallback.onInitialized();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    initCallback.onFailed(throwable);
                }
            });
            return this;
        }
    }

    public abstract static class InitCallback {

        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
