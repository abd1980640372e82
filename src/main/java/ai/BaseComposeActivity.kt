package ai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import utils.AppUtils

/** Base of the pages drawn with Jetpack Compose; view models with an injected constructor come from the app component. */
open class BaseComposeActivity : ComponentActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppUtils.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
