/* Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding runtime, not served). */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Skips same-text Spanned values with other spans, unlike the library.
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }
}
