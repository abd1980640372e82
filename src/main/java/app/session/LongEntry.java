package app.session;

/** A number in the session store. */
public final class LongEntry {
    public final long value;

    public LongEntry(long value) {
        this.value = value;
    }
}
