package app.datastore;

/**
 * Copy of datastore-core's Final state (package-private in the library): the store is closed and
 * holds the exception that ended it.
 */
public final class MutableData extends DataWrapper {
    public final Throwable finalException;

    public MutableData(Throwable finalException) {
        this.finalException = finalException;
    }
}
