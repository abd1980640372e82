package launcher;

/** Injector of LauncherActivity (what Hilt generates as LauncherActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface LauncherComponent {
}
