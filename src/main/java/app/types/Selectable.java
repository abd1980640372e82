/*
 * Empty base marker that MultiSelectable and Toggleable both extend.
 */
package app.types;

public interface Selectable extends kotlin.jvm.internal.markers.KMappedMarker {
}
