package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app; no served artifact holds it.
 * The app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
