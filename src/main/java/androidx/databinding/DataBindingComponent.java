package androidx.databinding;

/**
 * Generated at compile time from the instance binding adapters; the app declares none, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
