/*
 * Draws a downward arrow, a shaft above a head, with the inherited paint and scaled to the bounds.
 * The outline path is kept and redrawn as it is while the bounds keep their size.
 */
package refresh2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import ui.loading.LoadingDrawableBase;

public final class TriangleArrowDrawable extends LoadingDrawableBase {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path path = new Path();

    @Override
    public final void draw(Canvas canvas) {
        // While the bounds are 0 by 0 the cached size already matches, so an empty path is drawn.
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Rebuild the arrow outline only when the bounds change
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // The shaft width uses integer division: 225 wide gives 30, and 100 wide gives 13.
            int i = (width * 30) / 225;
            Path path = this.path;
            path.reset();
            float f = i;
            // 0.70710677 is 1/√2; offsetting the inner head corners by f2 on both axes gives the
            // diagonal edges a thickness of i when the bounds are square.
            float f2 = f * 0.70710677f;
            float f3 = width;
            float f4 = f3 / 2.0f;
            float f5 = height;
            path.moveTo(f4, f5);
            float f6 = f5 / 2.0f;
            path.lineTo(0.0f, f6);
            float f7 = f6 - f2;
            path.lineTo(f2, f7);
            float f8 = f / 2.0f;
            float f9 = f4 - f8;
            float f10 = (f5 - (f / 0.70710677f)) - f8;
            path.lineTo(f9, f10);
            path.lineTo(f9, 0.0f);
            float f11 = f4 + f8;
            path.lineTo(f11, 0.0f);
            path.lineTo(f11, f10);
            path.lineTo(f3 - f2, f7);
            path.lineTo(f3, f6);
            path.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.drawPath(this.path, this.paint);
    }
}
