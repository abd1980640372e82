package app.collect.fragment;

/** Injector of CollectFragment (what Hilt generates as CollectFragment_GeneratedInjector); the fragment component implements it. */
public interface FragmentComponent {
}
