package display

/** The reader's brightness slider: levels 0..MAX, never darker than MIN when applied to the window. */
object BrightnessConstants {
    const val MIN = 10f
    const val MAX = 255
}
