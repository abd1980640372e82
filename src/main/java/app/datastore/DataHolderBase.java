package app.datastore;

/**
 * Copy of datastore-core's SingleProcessDataStore.Message (package-private in the library): the
 * base of the messages sent to the store, such as DataWrapperHolder.
 */
public abstract class DataHolderBase {
}
