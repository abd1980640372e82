package floating

import floatwindow.FloatManager

/** The floating views over a screen by tag, as the main screen names them: [FloatManager]'s handles. */
object ListenerRegistry {
    fun of(host: String): FloatManager.FloatHandle = FloatManager.get(host)
}
