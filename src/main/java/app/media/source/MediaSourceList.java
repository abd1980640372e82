/*
 * Holds an array of MediaSource; the no-argument constructor uses an empty array rather than null.
 */
package app.media.source;

public final class MediaSourceList {
    public final MediaSource[] sources;

    public MediaSourceList() {
        this.sources = new MediaSource[0];
    }

    public MediaSourceList(MediaSource[] sources) {
        this.sources = sources;
    }
}
