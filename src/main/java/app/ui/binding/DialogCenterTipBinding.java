package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_center_tip.xml
public final class DialogCenterTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ShapeTextView primaryText;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView titleText;

    public DialogCenterTipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.secondaryText = tvCancel;
        this.primaryText = tvConfirm;
        this.label = tvSubTitle;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
