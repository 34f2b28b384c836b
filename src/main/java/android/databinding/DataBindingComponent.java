package android.databinding;

/**
 * Passed through every binding's bind and inflate calls. This app declares no binding adapters, so
 * the component has nothing to offer and stays empty.
 */
public interface DataBindingComponent {
}
