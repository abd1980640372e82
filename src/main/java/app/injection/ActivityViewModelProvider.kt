package app.injection

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(val activity: ComponentActivity, val variant: Int) : Lambda<Any>(0), Function0<Any> {
	fun defaultFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

	fun store(): ViewModelStore = activity.viewModelStore

	// Even variants from 0 to 28 supply the factory, every other variant the store.
	override fun invoke(): Any = if (variant in 0..28 && variant % 2 == 0) defaultFactory() else store()
}
