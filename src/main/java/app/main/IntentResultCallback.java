package app.main;

import android.content.Intent;

import app.feature.viewer.IntentParser;

import com.braterio.smash.feature.MainActivity;

import k.a.e.a;
import k.a.e.b_2;

public final class IntentResultCallback implements b_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        a result = (a) obj;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        p.m.c.h.e(result, "result");
        // -1 is Activity.RESULT_OK. Any other code, or a null data intent, skips parsing. Loading
        // is hidden and now-playing is refreshed on every result.
        if (result.p == -1) {
            Intent data = result.q;
            if (data != null) {
                p.m.c.h.c(data);
                IntentParser.parseIntent(data, new MainEventConsumerWithError(activity));
            }
        }
        activity.getMainViewModel().hideLoading();
        activity.getMainViewModel().refreshNowPlaying();
    }

    public IntentResultCallback(MainActivity activity) {
        this.activity = activity;
    }
}
