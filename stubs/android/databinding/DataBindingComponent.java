// Stand-in for the Android data binding runtime (android.databinding), whose old
// android.databinding artifacts are not on the class path.
package android.databinding;

/**
 * Supplies binding adapters that need an instance. The app's bindings use only static adapters,
 * so it declares nothing.
 */
public interface DataBindingComponent {
}
