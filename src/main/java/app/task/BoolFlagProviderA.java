/*
 * Exposes one boolean from a static holder in the measurement package, boxed as an Object, through
 * ValueSupplier, with INSTANCE as the shared instance.
 */
package app.task;

import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t8_2;

import java.util.List;

public final class BoolFlagProviderA implements ValueSupplier {
    public static final BoolFlagProviderA INSTANCE = new BoolFlagProviderA();

    @Override
    public final Object getOverrideEnabled() {
        List flags = FlagRegistry.flags;
        ((t8_2) (s8_2) r8_2.b.a.b()).getClass();
        // Unboxing throws NullPointerException if the holder yields null.
        return ((Boolean) t8_2.a.b()).booleanValue();
    }
}
