package app.session;

/** A text in the session store; flag marks one kept Base64-encoded. */
public final class StringEntry {
    public final Object data;
    public final boolean flag;

    public StringEntry(Object data, boolean flag) {
        this.data = data;
        this.flag = flag;
    }
}
