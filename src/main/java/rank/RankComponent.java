package rank;

/** Injector of RankingActivity (what Hilt generates as RankingActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface RankComponent {
}
