/*
 * Holds the shared default CompositionValue, which Logger.provide builds from
 * Constants.defaultValue.
 */
package app.session;

import app.comic.bridge.Constants;

import composition.CompositionValue;

import jobs.Logger;

public abstract class SessionDefaults {
    public static final CompositionValue defaultFlow = Logger.provide(Constants.defaultValue);
}
