package app.jaltatra;

import androidx.fragment.app.Fragment;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import k.r.j0;

import p.m.c.h;

public final class JaltaTraDisposeObserver implements j0 {
    public final JaltaTraFragment fragment;

    public JaltaTraDisposeObserver(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void d(Object obj) {
        Fragment jaltaTraFragment = this.fragment;
        String str = (String) obj;
        p.p.f<Object>[] properties = JaltaTraFragment.bindingProperties;
        h.e(jaltaTraFragment, "this$0");
        // Only the exact "CONFIRM_DISPOSE" result finishes the host activity. Any other string
        // leaves it open.
        if (h.a(str, "CONFIRM_DISPOSE")) {
            jaltaTraFragment.n1().finish();
        }
    }
}
