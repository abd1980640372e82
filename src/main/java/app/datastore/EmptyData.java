/*
 * Stateless DataWrapper with one shared INSTANCE, so a reference comparison identifies it.
 */
package app.datastore;

public final class EmptyData extends DataWrapper {

    public static final EmptyData INSTANCE = new EmptyData();
}
