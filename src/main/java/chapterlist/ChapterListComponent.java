package chapterlist;

/** Injector of ChapterListActivity (what Hilt generates as ChapterListActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface ChapterListComponent {
}
