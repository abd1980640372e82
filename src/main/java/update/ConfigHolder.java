package update;

/** Injector of HotUpdateFragment (what Hilt generates as HotUpdateFragment_GeneratedInjector); the fragment component implements it. */
public interface ConfigHolder {
}
