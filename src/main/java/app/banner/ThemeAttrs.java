/*
 * Holds the fifteen banner attribute resource ids in one int array, covering looping, height,
 * indicator styling and rounded corners.
 */
package app.banner;

import com.dratedor.oversea.comic.R;

public abstract class ThemeAttrs {
    /**
     * A TypedArray obtained with this array is indexed by entry position, so reordering or
     * inserting ids shifts every later index.
     */
    public static final int[] bannerAttrIds = {
            R.attr.banner_auto_loop, R.attr.banner_height, R.attr.banner_indicator_checked_color,
            R.attr.banner_indicator_color, R.attr.banner_indicator_drawable_selected,
            R.attr.banner_indicator_drawable_unselected, R.attr.banner_indicator_height, R.attr.banner_indicator_radius,
            R.attr.banner_indicator_width, R.attr.banner_loop, R.attr.banner_round_corner_bottom_left,
            R.attr.banner_round_corner_bottom_right, R.attr.banner_round_corner_radius_px,
            R.attr.banner_round_corner_top_left, R.attr.banner_round_corner_top_right
    };
}
