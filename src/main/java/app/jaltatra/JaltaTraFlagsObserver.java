package app.jaltatra;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import k.r.j0;

import p.m.c.h;

public final class JaltaTraFlagsObserver implements j0 {
    public final JaltaTraFragment fragment;

    public JaltaTraFlagsObserver(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void d(Object obj) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        JaltaTraViewModel.FormModel formModel = (JaltaTraViewModel.FormModel) obj;
        p.p.f<Object>[] properties = JaltaTraFragment.bindingProperties;
        h.e(jaltaTraFragment, "this$0");
        // One canPost value sets both fields. After each emission, backCallback.a always equals
        // hasUnsavedInput.
        boolean canPost = jaltaTraFragment.hasUnsavedInput = formModel.canPost;
        jaltaTraFragment.backCallback.a = canPost;
    }
}
