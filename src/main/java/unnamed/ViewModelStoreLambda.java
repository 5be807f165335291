/*
 * Supplies a ViewModelStore from an owner chosen by $id: 0 reads a ComponentActivity's own store,
 * 1 the store of a Fragment's host activity, and 2 the store of a ViewModelStoreOwner returned by
 * a Function0. Each path rejects a null store through Intrinsics.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int $id;
    public final Object $ownerProducer;

    public ViewModelStoreLambda(int id, Object owner) {
        super(0);
        this.$id = id;
        this.$ownerProducer = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                ViewModelStore viewModelStore = ((ComponentActivity) this.$ownerProducer).getViewModelStore();
                // Throws with the given name if the activity returned null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 1:
                Fragment fragment = (Fragment) this.$ownerProducer;
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached; otherwise every fragment of that activity gets the same store.
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 2:
                // The producer runs on every call, and its result must be castable to ViewModelStoreOwner.
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Function0) this.$ownerProducer).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "ownerProducer().viewModelStore");
                return viewModelStore3;
            default:
                throw null;
        }
    }
}
