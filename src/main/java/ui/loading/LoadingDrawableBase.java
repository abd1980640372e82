/*
 * Supplies one shared Paint for loading drawables and routes alpha and colour filter changes onto
 * it.
 */
package ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class LoadingDrawableBase extends Drawable {

    public final Paint paint;

    public LoadingDrawableBase() {
        // Filled, anti-aliased, opaque mid-grey; subclasses draw with this paint.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because drawing uses partial alpha rather than one opaque fill.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
