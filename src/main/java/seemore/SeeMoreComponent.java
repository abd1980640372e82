package seemore;

/** Injector of SeeMoreActivity (what Hilt generates as SeeMoreActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface SeeMoreComponent {
}
