package support;

import java.lang.ref.Reference;

/** True while the reference still holds its object. */
public final class References {
    public static boolean isPresent(Reference<?> reference) {
        return reference != null && reference.get() != null;
    }
}
