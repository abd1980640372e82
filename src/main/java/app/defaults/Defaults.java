/*
 * Holds one shared Supplier created by DataSource from Constants.DEFAULT_VALUE.
 */
package app.defaults;

import app.util.Supplier;

import data.DataSource;

import app.comic.bridge.Constants;

public abstract class Defaults {
	public static final Supplier instance = DataSource.create(Constants.DEFAULT_VALUE);
}
