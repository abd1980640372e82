/*
 * Serves two shelf layouts with one set of fields. Each constructor maps a different argument list
 * onto those fields, so a field may hold a different kind of view depending on which layout filled
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ShelfItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    // 区分由哪个构造方法（哪种布局）创建
    public final int classId;
    public final ViewGroup chapterList;
    public final TextView titleText;
    public final TextView subTitleText;
    public final ShapeTextView moreText;
    public final View lineView;

    /**
     * Constructor for the list layout: chapterList is a RecyclerView, moreText takes the
     * ShapeTextView lineView, and lineView takes the ShapeView. The TextView moreText and the View
     * moreText1 are not stored.
     */
    public ShelfItemBinding(ConstraintLayout rootView, RecyclerView chapterList, TextView titleText, TextView subTitleText, TextView moreText, ShapeTextView lineView, ShapeView subTitleText1, View moreText1) {
        classId = 0;
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.moreText = lineView;
        this.lineView = subTitleText1;
    }

    /**
     * Constructor for the shape layout: chapterList is a ShapeConstraintLayout, lineView holds the
     * ImageView subTitleText, and titleText and subTitleText come from the last two TextViews. The
     * Group and the second ShapeTextView are not stored.
     */
    public ShelfItemBinding(ConstraintLayout rootView, ShapeConstraintLayout chapterList, Group titleText, ImageView subTitleText, ShapeTextView moreText, ShapeTextView lineView, TextView subTitleText1, TextView moreText1) {
        classId = 1;
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.lineView = subTitleText;
        this.moreText = moreText;
        this.titleText = subTitleText1;
        this.subTitleText = moreText1;
    }

    @Override
    public View getRoot() {
        // Every classId falls to the default branch, so both layouts return rootView.
        switch (classId) {
            default:
                return rootView;
        }
    }
}
