/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.home;

public interface HomeMarker {
}
