/*
 * Pairs a name with an array of URIs, stored as passed.
 */
package app.media.source;

import android.net.Uri;

public final class MediaSource {
    public final String name;
    public final Uri[] uris;

    public MediaSource(String name, Uri[] uris) {
        this.name = name;
        this.uris = uris;
    }
}
