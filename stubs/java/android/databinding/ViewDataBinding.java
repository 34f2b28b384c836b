package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime library's ViewDataBinding (no registry serves that
 * library), written from the app's callers. Base of the generated binding classes: keeps the root
 * view, collects the layout's views into the array the binding constructors read, and runs
 * executeBindings when a binding is invalidated.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Describes the layouts a binding includes. Every binding here passes null, as none includes
     * another bound layout.
     */
    public static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * Runs the pending bindings at once, on the calling thread.
     */
    protected void requestRebind() {
        // Runs executeBindings at once; the library's ViewDataBinding defers the rebind to the
        // next frame.
        executeBindings();
    }

    /**
     * Marks the root view as bound by this binding. The constructors call it after clearing the
     * root's layout tag.
     */
    protected void setRootTag(View view) {
        // Sets the view's plain tag; the library keeps the binding under its own dataBinding tag
        // id instead.
        view.setTag(this);
    }

    /**
     * Walks the view tree from root and returns the views by slot: the root's
     * "layout/<name>_<slot>" tag and a "binding_<slot>" tag give the slot directly, any other view
     * gets the slot viewsWithIds maps its id to. Views without a slot are skipped; the first view
     * found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith("layout/")) {
                index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            } else if (tagString.startsWith("binding_")) {
                index = Integer.parseInt(tagString.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
