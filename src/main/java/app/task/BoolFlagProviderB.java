/*
 * Exposes one boolean from a static holder in the measurement package, boxed as an Object, through
 * ValueSupplier, with INSTANCE as the shared instance.
 */
package app.task;

import com.google.android.gms.internal.measurement.aa_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.z9_2;

import java.util.List;

public final class BoolFlagProviderB implements ValueSupplier {
    public static final BoolFlagProviderB INSTANCE = new BoolFlagProviderB();

    @Override
    public final Object getOverrideEnabled() {
        List flags = FlagRegistry.flags;
        ((aa_2) (z9_2) y9_2.b.a.b()).getClass();
        // Unboxing throws NullPointerException if the holder yields null.
        return ((Boolean) aa_2.a.b()).booleanValue();
    }
}
