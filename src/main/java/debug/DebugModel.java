package debug;

/** An event's report JSON as debug mode sends it at once. */
public final class DebugModel {
    public final String signedContent;

    public DebugModel(String signedContent) {
        this.signedContent = signedContent;
    }
}
