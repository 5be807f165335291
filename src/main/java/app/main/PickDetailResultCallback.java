package app.main;

import android.content.Intent;

import app.client.core.main.feature.ErrorViewModel;
import app.feature.viewer.IntentParser;

import com.braterio.smash.R;
import com.braterio.smash.feature.MainActivity;

import k.a.e.a;
import k.a.e.b_2;

public final class PickDetailResultCallback implements b_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        a result = (a) obj;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        p.m.c.h.e(result, "result");
        if (result.p == -1) {
            Intent data = result.q;
            if (data != null) {
                p.m.c.h.c(data);
                IntentParser.parseIntent(data, new MainEventConsumerFull(activity));
                // A missing extra yields 0. Only a positive id counts as a deletion, so 0 or a
                // negative id posts no message.
                long deletedPickId = 0L;
                Intent deletedIntent = result.q;
                if (deletedIntent != null) {
                    deletedPickId = deletedIntent.getLongExtra("EXTRA_DELETED_PICK_ID", 0L);
                }
                if (deletedPickId > 0) {
                    ErrorViewModel systemNotificationViewModel = activity.getSystemNotificationViewModel();
                    String string = activity.getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY);
                    p.m.c.h.d(string, "getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY)");
                    systemNotificationViewModel.postMessage(string);
                }
            }
        }
        // Loading is hidden on every result, but unlike the other result callbacks, now-playing is
        // not refreshed here.
        activity.getMainViewModel().hideLoading();
    }

    public PickDetailResultCallback(MainActivity activity) {
        this.activity = activity;
    }
}
