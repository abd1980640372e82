package app.comic.adapter;

/** Injector of SearchActivity (what Hilt generates as SearchActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface SearchComponent {
}
