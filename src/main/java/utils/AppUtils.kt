package utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import components.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/** Stands in for Hilt's DefaultViewModelFactories, whose view-model map the (absent) annotation processor generates. */
object AppUtils {

    /**
     * The activity's view-model factory: a view model with an `@Inject` constructor (or, where the annotation
     * was lost, a single constructor that takes arguments) is built with that constructor's arguments from the
     * application component; any other goes to [delegate].
     */
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val constructor = modelClass.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                    ?: modelClass.constructors.singleOrNull()?.takeIf { it.parameterCount > 0 }
                    ?: return delegate.create(modelClass, extras)
                val args = constructor.parameterTypes.map { component.provide(it) }.toTypedArray()
                return modelClass.cast(constructor.newInstance(*args))!!
            }
        }
    }
}
