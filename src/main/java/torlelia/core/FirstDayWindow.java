package torlelia.core;

/** The first day's window in epoch ms, from a day before the activation hour to 25 hours after it. */
public final class FirstDayWindow {
    public volatile long start;
    public volatile long end;
}
