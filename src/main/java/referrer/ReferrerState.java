package referrer;

/** The page the user came from, for the next page view's _referrer_title and _referrer_name. */
public final class ReferrerState {
    public String title = "";
    public String name = "";
}
