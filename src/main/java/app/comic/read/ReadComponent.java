package app.comic.read;

/** Injector of ReadActivity (what Hilt generates as ReadActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface ReadComponent {
}
