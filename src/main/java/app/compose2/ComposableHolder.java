/*
 * Holds one shared composable lambda, built once at class load from ComposableBody.INSTANCE with a
 * fixed integer key.
 */
package app.compose2;

import analytics.util.ComposableLambdaFactory;
import app.compose.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl cachedLambda = ComposableLambdaFactory.composableLambda(-1495080691, ComposableBody.INSTANCE, false);
}
