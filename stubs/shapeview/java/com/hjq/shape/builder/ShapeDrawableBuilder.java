// Stand-in for ShapeView (com.hjq.shape): builds a view's background from a fill (or a gradient),
// a stroke and a corner radius, taken from the view's shape_* attributes or set from code.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dratedor.oversea.comic.R;

public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private int[] gradientColors;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeDrawable);
        boolean styled = a.getIndexCount() > 0;
        solidColor = a.getColor(R.styleable.ShapeDrawable_shape_solidColor, solidColor);
        if (a.hasValue(R.styleable.ShapeDrawable_shape_solidGradientStartColor)
                && a.hasValue(R.styleable.ShapeDrawable_shape_solidGradientEndColor)) {
            gradientColors = new int[]{a.getColor(R.styleable.ShapeDrawable_shape_solidGradientStartColor, 0),
                    a.getColor(R.styleable.ShapeDrawable_shape_solidGradientEndColor, 0)};
        }
        strokeColor = a.getColor(R.styleable.ShapeDrawable_shape_strokeColor, strokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeDrawable_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeDrawable_shape_radius, 0f);
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Puts the shape described so far on the view as its background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            // The gradient always runs left to right in this stub, whereas ShapeView also lets the
            // gradient's direction be chosen.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        // One radius is applied to all four corners in this stub, whereas ShapeView also accepts a
        // separate radius for each corner.
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
