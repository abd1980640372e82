package storage;

import provider.StorageProvider;

/**
 * Holds the SDK's current file storage; SdkContext swaps the provider under this object's lock.
 */
public final class StorageHolder {
    public StorageProvider provider;
}
