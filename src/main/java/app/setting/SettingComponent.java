package app.setting;

/** Injector of SettingActivity (what Hilt generates as SettingActivity_GeneratedInjector); the hand-written activity component implements it. */
public interface SettingComponent {
}
