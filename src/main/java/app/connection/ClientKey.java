/*
 * Map key identifying a client by API, options and account name. Equality compares all three
 * through SettingsStore.areEqual. The hash is precomputed once from the same three values.
 */
package app.connection;

import java.util.Arrays;

import apiclient.ApiOptions;
import content.ContentInfoLegacy;
import settings.SettingsStore;

public final class ClientKey {
    public final ContentInfoLegacy api;
    public final ApiOptions option;
    public final String accountName;
    public final int hash;

    public ClientKey(ContentInfoLegacy api, ApiOptions option, String accountName) {
        this.api = api;
        this.option = option;
        this.accountName = accountName;
        // Cached because the fields are final; any null member contributes zero under
        // Arrays.hashCode.
        this.hash = Arrays.hashCode(new Object[]{api, option, accountName});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;

        if (obj instanceof ClientKey) {
            ClientKey other = (ClientKey) obj;
            return SettingsStore.areEqual(api, other.api)
                    && SettingsStore.areEqual(option, other.option)
                    && SettingsStore.areEqual(accountName, other.accountName);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
