package androidx.databinding;

/**
 * The class the data-binding compiler generates from the instance binding adapters; the app
 * declares none, so the component has no getters.
 */
public interface DataBindingComponent {
}
