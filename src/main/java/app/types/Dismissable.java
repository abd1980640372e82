/*
 * Empty marker interface extending Kotlin's mapped-type marker, with no members of its own.
 */
package app.types;

public interface Dismissable extends kotlin.jvm.internal.markers.KMappedMarker {
}
