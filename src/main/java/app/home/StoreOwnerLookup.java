/*
 * Zero-argument lambda that resolves default ViewModel creation extras from a lazily obtained
 * ViewModelStoreOwner. invoke goes through getDefaultExtras, which forces the Lazy owner. If the
 * owner also implements HasDefaultViewModelProviderFactory, it is asked for its default creation
 * extras; otherwise the result falls back to CreationExtras.Empty. The index field selects a
 * switch branch in both methods, but every branch, default included, runs the same steps, so the
 * result depends only on the owner. getValue runs on every call, and any caching is left to the
 * Lazy.
 */
package app.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerLookup extends Lambda implements Function0 {
    /**
     * Branch selector set once in the constructor. Any int is accepted, since values outside 0 to
     * 7 reach the default branch, which behaves the same.
     */
    public final int index;
    /**
     * Lazy that yields the ViewModelStoreOwner. Its value is cast on use, so a value of another
     * type throws ClassCastException.
     */
    public final Lazy owner;

    /**
     * Returns the owner's default creation extras, or CreationExtras.Empty when the owner has no
     * default factory or returns null, so the result is never null.
     */
    public final CreationExtras getDefaultExtras() {
        int index = this.index;
        CreationExtras extras = null;
        Lazy owner = this.owner;
        // Cases 0 to 7 and default repeat identical code; for example, index 3 and index 12 give
        // the same extras for the same owner.
        switch (index) {
            case 0: {
                // getValue forces the Lazy; if its initializer throws, the exception leaves this
                // method.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // instanceof is false for null, so a null owner takes the same path as a plain
                // owner and yields Empty.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                // Only owners with a default factory are asked for extras; otherwise extras stays
                // null.
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Trace: an owner without a default factory leaves extras null, so Empty.INSTANCE
                // is returned; extras returned by the owner come back unchanged.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 1: {
                // Same lookup as case 0; index 1 does not change the result.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 2: {
                // Same lookup as case 0; index 2 does not change the result.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 3: {
                // Same lookup as case 0; index 3 does not change the result.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 4: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 5: {
                // Same lookup as case 0; index 5 does not change the result.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 6: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 7: {
                // Same lookup as case 0; index 7 does not change the result.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            default: {
                // Reached for negative indexes and those above 7, with the same lookup as case 0.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // The same null fallback to Empty applies here.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
    }

    /**
     * Every branch, default included, calls getDefaultExtras, so invoke returns its non-null
     * extras for any index.
     */
    @Override
    public final Object invoke() {
        CreationExtras extras;
        switch (this.index) {
            case 0:
                extras = this.getDefaultExtras();
                break;
            case 1:
                extras = this.getDefaultExtras();
                break;
            case 2:
                extras = this.getDefaultExtras();
                break;
            case 3:
                extras = this.getDefaultExtras();
                break;
            case 4:
                extras = this.getDefaultExtras();
                break;
            case 5:
                extras = this.getDefaultExtras();
                break;
            case 6:
                extras = this.getDefaultExtras();
                break;
            case 7:
                extras = this.getDefaultExtras();
                break;
            default:
                extras = this.getDefaultExtras();
        }

        // Returned as Object to satisfy Function0; the value is always a CreationExtras.
        return extras;
    }

    /**
     * super(0) declares an arity of zero, matching Function0's no-argument invoke.
     */
    public StoreOwnerLookup(Lazy owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
