/*
 * DataHolderBase subtype that carries one DataWrapper, fixed at construction.
 */
package app.datastore;

public final class DataWrapperHolder extends DataHolderBase {
    public final DataWrapper wrapped;

    public DataWrapperHolder(DataWrapper dataWrapper) {
        this.wrapped = dataWrapper;
    }
}
