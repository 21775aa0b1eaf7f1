// Stand-in for the Android data binding runtime (android.databinding.adapters), whose old
// android.databinding artifacts are not on the class path.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters for TextView.
 */
public final class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same characters, which would needlessly
     * reset the cursor and relayout. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(old)) {
            return;
        }
        // Spans are ignored here; the library compares a Spanned text with equals instead.
        if (text != null && old != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
