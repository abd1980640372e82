package support;

/** Fails when the handler's target is missing. */
public final class TargetCheck {
    public static void verify(Object target) {
        if (target == null) {
            throw new NullPointerException("target");
        }
    }
}
