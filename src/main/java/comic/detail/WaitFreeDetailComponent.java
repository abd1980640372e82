package comic.detail;

/** Injector of WaitFreeComicDetailActivity (what Hilt generates as WaitFreeComicDetailActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface WaitFreeDetailComponent {
}
