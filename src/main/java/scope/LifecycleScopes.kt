package scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope tied to a screen's lifecycle. */
object LifecycleScopes {
    fun of(owner: LifecycleOwner) = owner.lifecycleScope
}
