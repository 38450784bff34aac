package androidx.databinding;

/**
 * The app's binding-adapter component (normally generated); the app declares no binding adapters.
 */
public interface DataBindingComponent {
}
