package app.injection;

/** Injector of CatalogActivity (what Hilt generates as CatalogActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface CatalogComponent {
}
