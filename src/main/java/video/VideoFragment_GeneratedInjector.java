package video;

/** Injector of VideoFragment (what Hilt generates as VideoFragment_GeneratedInjector); the fragment component implements it. */
public interface VideoFragment_GeneratedInjector {
}
