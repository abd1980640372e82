package androidx.constraintlayout.core;

/** Not a library class: a bridge that lets app.solver.rows read constraintlayout-core's package-private Cache table. */
public final class CacheVariables {
    public static SolverVariable[] of(Cache cache) {
        return cache.mIndexedVariables;
    }
}
