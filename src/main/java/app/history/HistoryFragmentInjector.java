package app.history;

/** Injector of HistoryFragment (what Hilt generates as HistoryFragment_GeneratedInjector); the fragment component implements it. */
public interface HistoryFragmentInjector {
}
