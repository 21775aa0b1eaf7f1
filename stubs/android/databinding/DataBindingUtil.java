// Stand-in for the Android data binding runtime (android.databinding.DataBindingUtil), whose old
// android.databinding artifacts are not on the class path.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout together with its binding class.
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** The app sets no default component (its bindings use only static adapters), so there is none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates the layout and returns its binding. With attachToParent the new view is the
     * parent's last child.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Only the last child is bound; when a merge layout adds several views, the library
            // binds all of them.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) DataBinderMapper.getDataBinder(bindingComponent, view, layoutId);
    }
}
