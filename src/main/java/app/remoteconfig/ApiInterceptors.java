/*
 * Builds, at class load, a one-element Interceptor array holding a new WebInfoBase.
 */
package app.remoteconfig;

import internal.ReflectionFactory;
import internal.WebInfoBase;

import reflect.Interceptor;

public final class ApiInterceptors {
    public static final Interceptor[] interceptors;

    static {
        Interceptor[] array = new Interceptor[1];
        WebInfoBase interceptor = new WebInfoBase();
        // Calling getClass() on a null factory throws NullPointerException, which fails class
        // initialization.
        ReflectionFactory.factory.getClass();
        array[0] = interceptor;
        interceptors = array;
    }
}
