package account;

/**
 * The SDK's account and visitor ids, sent as _account_id and _visitor_id with every event.
 */
public final class AccountManager {
    public volatile String accountId = "";
    public volatile String visitorId = "";

    public final String getAccountId() {
        return accountId;
    }

    public final String getVisitorId() {
        return visitorId;
    }
}
