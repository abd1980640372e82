/*
 * Forwards a content query to ContentResolver with an optional cancellation signal typed as
 * Object.
 */
package app.tasks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ContentQueries {
	public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Object cancellationSignal) {
		// A null argument stays null. A non-null argument that is not a CancellationSignal throws
		// ClassCastException here.
		CancellationSignal signal = (CancellationSignal) cancellationSignal;
		return resolver.query(uri, projection, selection, selectionArgs, sortOrder, signal);
	}
}
