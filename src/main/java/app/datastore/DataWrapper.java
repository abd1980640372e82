package app.datastore;

/**
 * Copy of datastore-core's State (package-private in the library, so it can't be extended from
 * here): the base of the store states EmptyData, ImmutableDataWrapper and MutableData.
 */
public abstract class DataWrapper {
}
