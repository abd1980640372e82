package galvora;

/** Injector of GalvoRaActivity (what Hilt generates as GalvoRaActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface GalvoRaComponent {
}
