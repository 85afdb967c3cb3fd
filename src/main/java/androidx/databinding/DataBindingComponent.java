package androidx.databinding;

/**
 * The component that the data-binding runtime hands to each binding. The compiler generates it per
 * app with a getter for every instance binding adapter; this app binds through static adapters only,
 * so it has no members.
 */
public interface DataBindingComponent {
}
