/*
 * Wraps a single TextView that is both the root and historyText. bind checks for null, casts, and
 * passes the same view twice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView historyText;

    public TextPairBinding(TextView rootView, TextView historyText) {
        this.rootView = rootView;
        this.historyText = historyText;
    }

    public static TextPairBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here; both fields then point to
        // this one view.
        TextView textView = (TextView) rootView;
        return new TextPairBinding(textView, textView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
