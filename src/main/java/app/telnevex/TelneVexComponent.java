package app.telnevex;

/** Injector of TelneVexActivity (what Hilt generates as TelneVexActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface TelneVexComponent {
}
