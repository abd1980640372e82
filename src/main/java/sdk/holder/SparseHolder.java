/*
 * Holds one untyped SparseArray, created eagerly; the reference is final, but its contents can
 * change.
 */
package sdk.holder;

import android.util.SparseArray;

public final class SparseHolder {
    public final SparseArray entries = new SparseArray();
}
