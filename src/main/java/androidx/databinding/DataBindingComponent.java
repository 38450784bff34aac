package androidx.databinding;

/**
 * The component interface the data-binding compiler normally generates for the app. No class of this app declares
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
