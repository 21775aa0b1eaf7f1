// Stand-in for the Android data binding runtime's DataBinderMapper (android.databinding), which
// the data binding compiler generates for each app; it knows the app's bound layouts.
package android.databinding;

import android.view.View;

import com.dravevel.common.hubei.R;
import com.dravevel.view.guide.MapGuideContentViewDataBind;

/**
 * Picks the binding class for a bound layout.
 */
final class DataBinderMapper {

    private DataBinderMapper() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.guide_view_mapguide_content) {
            return MapGuideContentViewDataBind.bind(view, bindingComponent);
        }
        // Other layouts throw here; the library's generated mapper returns null for them.
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
