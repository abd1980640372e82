/*
 * Holds the settings for one item: a content factory, a style, a size range, single-line and
 * max-line settings, a modifier, options and a child list. All of these are fixed at construction.
 * parentSpec and measureState stay mutable and start as null. Construction fails unless both sizes
 * are positive and minSize does not exceed maxSize.
 */
package app.compose2;

import app.comic.home.ContentFactory;
import app.comic.home.ParentSpec;
import app.comic.home.TrackEventType;
import layout.MeasureState;
import layout.ModifierSpec;
import options.Options;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemSpec {
    public final ContentFactory contentFactory;
    public final TrackEventType style;
    public final int maxSize;
    public final int minSize;
    public final boolean singleLine;
    public final int maxLines;
    public final ModifierSpec modifier;
    public final Options options;
    public final List children;
    public ParentSpec parentSpec;
    public MeasureState measureState;

    public ItemSpec(ContentFactory contentFactory, TrackEventType style, int maxSize, int minSize, boolean singleLine, int maxLines, ModifierSpec modifier, Options options) {
        // Bu constructor, varsayılan boş listeyi kullanıyor olmalı
        this(contentFactory, style, maxSize, minSize, singleLine, maxLines, modifier, options, CollectionsKt.emptyList());
    }

    public ItemSpec(ContentFactory contentFactory, TrackEventType style, int maxSize, int minSize, boolean singleLine, int maxLines, ModifierSpec modifier, Options options, List children) {
        this.contentFactory = contentFactory;
        this.style = style;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.options = options;
        this.children = children;
        // Each failed check throws IllegalStateException with the message "Check failed.". For
        // example, minSize 1 with maxSize 3 passes, minSize 3 with maxSize 2 fails the third
        // check, and maxSize 0 fails the first check. The fields are assigned before these checks
        // run.
        if (maxSize <= 0) throw new IllegalStateException("Check failed.".toString());
        if (minSize <= 0) throw new IllegalStateException("Check failed.".toString());
        if (minSize > maxSize) throw new IllegalStateException("Check failed.".toString());
    }
}
