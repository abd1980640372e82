package app.core

/** Made once when the SDK's constants load; [kind] 0 is the default set. */
class CoreInitializer(val kind: Int)
