/*
 * Static entry points that turn an inflated layout into its binding object. An activity's content
 * view or a newly inflated layout is located, and then its root view, or the run of children just
 * added, is passed with the layout id to one shared LayoutBindingMapper. The three-argument
 * bindContentView and inflate take a component from the caller. The other entry points fall back
 * to defaultComponent, which starts as null and is not assigned anywhere in this class.
 */
package android.databinding;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static LayoutBindingMapper MAPPER = new LayoutBindingMapper();
    private static DataBindingComponent defaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return bindContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T bindContentView(Activity act, int layoutId) {
        return bindContentView(act, layoutId, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bindContentView(Activity act, int layoutId, DataBindingComponent bindingComponent) {
        act.setContentView(layoutId);
        // android.R.id.content is the frame that holds the activity's layout after setContentView,
        // so binding starts at index 0 and treats every child of that frame as part of this
        // layout.
        ViewGroup container = (ViewGroup)act.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bindChildren(bindingComponent, container, 0, layoutId);
    }

    static <T extends ViewDataBinding> T bindView(DataBindingComponent bindingComponent,
            View root, int layoutId) {
        return (T) MAPPER.bindLayout(bindingComponent, root, layoutId);
    }

    // Binds the children added from indexInContainer on; a single child is bound as the root view.
    private static <T extends ViewDataBinding> T bindChildren(DataBindingComponent bindingComponent,
            ViewGroup container, int indexInContainer, int layoutid) {
        final int childrenSize = container.getChildCount();
        final int minChild = indexInContainer;
        final int numChildren = childrenSize - minChild;
        if (numChildren == 1) {
            // With exactly one new child, that child is the last one, at childrenSize - 1. For
            // example, 3 children with indexInContainer 2 gives numChildren 1 and binds child 2.
            final View childView = container.getChildAt(childrenSize - 1);
            return (T) bindView(bindingComponent, childView, layoutid);
        } else {
            final View[] children = new View[numChildren];
            for (int i = 0; i < numChildren; i++) {
                children[i] = container.getChildAt(i + minChild);
            }
            return (T) bindViews(bindingComponent, children, layoutid);
        }
    }

    static <T extends ViewDataBinding> T bindViews(DataBindingComponent bindingComponent,
            View[] roots, int layoutId) {
        return (T) MAPPER.bindLayoutViews(bindingComponent, roots, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // The child count is read before inflating, so bindChildren can tell which children the
        // inflate call appended. When the layout is not attached, inflate returns the layout's own
        // root, and that root is bound directly.
        final boolean useChildren = parent != null && attachToParent;
        final int currentChildCount = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        return useChildren ? bindChildren(bindingComponent, parent, currentChildCount, layoutId)
                : bindView(bindingComponent, view, layoutId);
    }
}
