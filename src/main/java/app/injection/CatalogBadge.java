/*
 * Declares three badge constants; ordinals run from 0 for FREE to 2 for HOT_OR_NEW.
 */
package app.injection;

public enum CatalogBadge {
    FREE, UPDATE_STATUS, HOT_OR_NEW
}
