/*
 * DataWrapper that pairs a value with a hash taken earlier; verifyImmutable recomputes the hash
 * and throws IllegalStateException when the two differ.
 */
package app.datastore;

public final class ImmutableDataWrapper extends DataWrapper {
    public final int valueHash;
    public final Object value;

    public ImmutableDataWrapper(int hash, Object value) {
        this.value = value;
        this.valueHash = hash;
    }

    public final void verifyImmutable() {
        Object obj = this.value;
        // A null value counts as hash 0, so a null value with a stored hash of 0 passes.
        if ((obj != null ? obj.hashCode() : 0) != this.valueHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        }
    }
}
