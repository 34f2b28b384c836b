package android.databinding;

/**
 * Stand-in for the data-binding runtime library's DataBindingComponent (no registry serves that
 * library), written from the app's callers. Passed through every binding's bind and inflate calls.
 * This app declares no binding adapters, so the component has nothing to offer and stays empty.
 */
public interface DataBindingComponent {
}
