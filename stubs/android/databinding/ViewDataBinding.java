// Stand-in for the Android data binding runtime (android.databinding.ViewDataBinding), whose old
// android.databinding artifacts are not on the class path.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a layout's binding class. The subclass finds its views with mapBindings, marks what
 * changed and calls requestRebind; the rebind then runs executeBindings once on the main thread,
 * however many changes came before it.
 */
public abstract class ViewDataBinding {

    /**
     * The layouts that a binding's layout includes. The app's layouts include none, so the
     * bindings pass null and mapBindings has nothing to look up here.
     */
    public static class IncludedLayouts {
    }

    /** Told when a binding's variable changes (notifyPropertyChanged). */
    public interface OnPropertyChangedCallback {
        void onPropertyChanged(ViewDataBinding sender, int propertyId);
    }

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
    private boolean rebindPending;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                // The rebind runs even while the root is detached from the window; the library
                // then waits until the root is attached again.
                rebindPending = false;
            }
            executePendingBindings();
        }
    };

    /**
     * @param localFieldCount how many observable fields the binding watches; the app's binding
     *                        watches none, so onFieldChange is never called
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // bindingComponent and localFieldCount are dropped; the library keeps the component and
        // sets up one listener slot per observed field.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Walks the view tree under root and returns an array of numBindings slots holding its views:
     * the root by the number ending its "layout/..._N" tag, a view tagged "binding_N" in slot N,
     * and any other view whose id viewsWithIds maps to a slot in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                // A root tag with no number after its last underscore throws NumberFormatException
                // here; the library skips such a tag.
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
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

    /** Keeps this binding as the root view's tag, so the binding can be found from the view. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs executeBindings on the main thread soon, once for all requests made until then. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // A Handler post runs the rebind soon after; the library waits for the next frame through
        // Choreographer on API 16 and up.
        mainHandler.post(rebind);
    }

    /** Brings the views up to date now, if anything changed since the last pass. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    /** Marks every binding as changed and requests a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** An observed field changed; true if the binding needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the current values into the views. */
    protected abstract void executeBindings();
}
