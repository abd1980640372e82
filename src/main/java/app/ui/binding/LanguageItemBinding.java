/*
 * Binding for a language row: a divider, a check mark image and the language name inside a
 * ConstraintLayout. bind looks them up in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final ImageView ivCheck;
    public final TextView languageText;

    public LanguageItemBinding(
            ConstraintLayout rootView,
            View divider,
            ImageView ivCheck,
            TextView languageText
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCheck = ivCheck;
        this.languageText = languageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LanguageItemBinding bind(View view) {
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            i = R.id.iv_check;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_check);
            if (ivCheck != null) {
                // The root is cast only after the divider and the check mark are found, so a wrong
                // root type surfaces only when both exist.
                ConstraintLayout container = (ConstraintLayout)view;
                TextView languageText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                if (languageText != null) {
                    return new LanguageItemBinding(container, divider, ivCheck, languageText);
                }
                else {
                    // Unlike the earlier lookups, i is updated only after tv_language fails, so
                    // until this point it still held iv_check. Without this assignment the message
                    // would name the check mark instead.
                    i = R.id.tv_language;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
