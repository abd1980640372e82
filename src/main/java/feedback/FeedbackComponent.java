package feedback;

/** Injector of FeedbackActivity (what Hilt generates as FeedbackActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface FeedbackComponent {
}
