package app.home2;

/** Injector of MainActivity (what Hilt generates as MainActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface MainComponent {
}
