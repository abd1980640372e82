package accountdelete;

/** Injector of AccountDeleteActivity (what Hilt generates as AccountDeleteActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface AccountDeleteComponent {
}
