package app.dailyupdate;

/** Injector of DailyUpdateDetailFragment (what Hilt generates as DailyUpdateDetailFragment_GeneratedInjector); the fragment component implements it. */
public interface EventStore {
}
