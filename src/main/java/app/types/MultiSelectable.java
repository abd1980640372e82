/*
 * Empty marker that refines Selectable; every implementation is therefore Selectable too.
 */
package app.types;

public interface MultiSelectable extends Selectable {
}
