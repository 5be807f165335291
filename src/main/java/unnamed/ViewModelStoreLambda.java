package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import k.r.a1;
import k.r.b1;

/**
 * The id selects the store source: 0 the activity itself, 1 the fragment's activity so view models
 * are shared across its fragments, and 2 an owner produced on demand. Other ids throw.
 */
public final class ViewModelStoreLambda extends p.m.c.i implements p.m.b.a {
    public final int $id;
    public final Object $ownerProducer;

    public ViewModelStoreLambda(int id, Object owner) {
        super(0);
        this.$id = id;
        this.$ownerProducer = owner;
    }

    @Override
    public final Object j() {
        switch (this.$id) {
            case 0:
                a1 viewModelStore = ((ComponentActivity) this.$ownerProducer).F();
                p.m.c.h.d(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 1:
                Fragment fragment = (Fragment) this.$ownerProducer;
                a1 viewModelStore2 = fragment.n1().F();
                p.m.c.h.d(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 2:
                // The producer runs on every call, and its result must be castable to b1.
                a1 viewModelStore3 = ((b1) ((p.m.b.a) this.$ownerProducer).j()).F();
                p.m.c.h.d(viewModelStore3, "ownerProducer().viewModelStore");
                return viewModelStore3;
            default:
                throw null;
        }
    }
}
