package app.jaltatra;

import android.view.View;

import app.common2.ResultErrorHandler;
import app.content.model.Resource;
import app.coroutines.Coroutines;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import p.m.c.h;

public final class JaltaTraSendListener implements View.OnClickListener {
    public final JaltaTraFragment fragment;

    public JaltaTraSendListener(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onClick(View view) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        p.p.f<Object>[] properties = JaltaTraFragment.bindingProperties;
        h.e(jaltaTraFragment, "this$0");
        JaltaTraViewModel previewViewModel = jaltaTraFragment.getPreviewViewModel();
        // postResult is reset to Idle before the job is launched. ResultErrorHandler is given the
        // same postResult that PostPickJob works against.
        previewViewModel.postResult.l(Resource.Idle.INSTANCE);
        Coroutines.launch$default(k.o.a.f(previewViewModel), new ResultErrorHandler(previewViewModel.postResult), null, new PostPickJob(previewViewModel, null), 2, null);
    }
}
