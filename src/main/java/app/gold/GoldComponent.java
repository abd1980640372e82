package app.gold;

/** Injector of GoldActivity (what Hilt generates as GoldActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface GoldComponent {
}
