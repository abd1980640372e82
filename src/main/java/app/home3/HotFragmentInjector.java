package app.home3;

/** Injector of HotFragment (what Hilt generates as HotFragment_GeneratedInjector); the fragment component implements it. */
public interface HotFragmentInjector {
}
