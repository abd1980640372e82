/*
 * Gives one activity base class whose constructor argument `variant` picks which screen the
 * instance serves, from 0 (CatalogActivity) up to 15 (TaskCenterActivity), with any other value
 * meaning VipActivity. Construction registers a context listener; `generatedComponent()` lazily
 * builds a single ActivityComponentManager per instance under `lock` and returns its component.
 * `inject()` casts that component and `this` to the pair expected for the variant, and fills
 * fields only for MainActivity, ReadActivity and VipActivity. The ViewModel factory is routed
 * through AppUtils for every variant.
 */
package app.injection

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.comic.read.ReadComponent
import app.comic.taskcenter.TaskCenterTag
import app.core.ContextAvailableListener
import app.gold.GoldComponent
import app.home2.MainComponent
import app.comic.adapter.SearchComponent
import app.setting.SettingComponent
import app.telnevex.TelneVexComponent
import app.vip.VipEventListener
import accountdelete.AccountDeleteComponent
import chapterlist.ChapterListComponent
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.ui.svip.TelneVexActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.NextDayGoldTipDialog
import com.dratedor.oversea.comic.view.dialog.PayDialog
import comic.detail.WaitFreeDetailComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import feedback.FeedbackComponent
import utils.AppUtils
import launcher.LauncherComponent
import helpers.ActivityHelper
import widget.HomeVipFloatView
import widget.InviteHelper
import widget.SubscriptionFloatView
import dagger.hilt.internal.GeneratedComponentManager
import components.ActivityModule
import rank.RankComponent
import galvora.GalvoRaComponent
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import seemore.SeeMoreComponent

/**
 * Shared Hilt base for the app's activities; [variant] selects which activity this instance injects.
 */
abstract class HiltBaseActivity<VB : ViewBinding>(@JvmField val variant: Int) : BaseBindingActivity<VB>(), GeneratedComponentManager<Any> {
    
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor used only to serialise the first creation of `componentManager`, so two threads
     * racing past the null check still build just one manager.
     */
    @JvmField
    val lock = Object()
    /**
     * Set by the first `inject()` call so that later calls return at once; it is not reset
     * anywhere in this class.
     */
    @JvmField
    var injected = false

    /**
     * Runs after the superclass constructor, when `variant` is already assigned, so the listener
     * is added before the activity has a context.
     */
    init {
        registerContextListener()
    }

    /**
     * Maps the variant to the number handed to ContextAvailableListener: variants 0 to 12 pass
     * variant + 1, for example 5 passes 6. Variants 13, 14 and 15 pass 15, 16 and 17, and any
     * other value passes 18, so no variant passes 14.
     */
    fun registerContextListener() {
        when(variant) {
            in 0..12 -> {
                addOnContextAvailableListener(ContextAvailableListener(this, variant + 1))
            }
            13 -> {
                addOnContextAvailableListener(ContextAvailableListener(this, 15))
            }
            14 -> {
                addOnContextAvailableListener(ContextAvailableListener(this, 16))
            }
            15 -> {
                addOnContextAvailableListener(ContextAvailableListener(this, 17))
            }
            else -> {
                addOnContextAvailableListener(ContextAvailableListener(this, 18))
            }
        }
    }

    /**
     * Variants 0 to 3 run double-checked locking inline and the rest delegate to
     * `lazyComponentManager()`, which does the same thing. Either way each instance ends with one
     * manager that is reused on later calls.
     */
    fun getComponentManager(): ActivityComponentManager {
        return when(variant) {
            0, 1, 2, 3 -> {
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager()
                        }
                    }
                }
                // By this point the locked check has stored a manager, so the non-null assertion
                // holds unless other code clears the public field in between.
                componentManager!!
            }
            else -> lazyComponentManager()
        }
    }

    /**
     * Builds a new ActivityComponentManager bound to this activity. Every branch, including
     * `else`, builds it the same way, so the variant does not change the result. Call it only from
     * the locked getters, or a second manager would replace the cached one.
     */
    fun createComponentManager(): ActivityComponentManager {
        return when(variant) {
            0 -> ActivityComponentManager(this)
            1 -> ActivityComponentManager(this)
            2 -> ActivityComponentManager(this)
            3 -> ActivityComponentManager(this)
            4 -> ActivityComponentManager(this)
            5 -> ActivityComponentManager(this)
            6 -> ActivityComponentManager(this)
            7 -> ActivityComponentManager(this)
            8 -> ActivityComponentManager(this)
            9 -> ActivityComponentManager(this)
            10 -> ActivityComponentManager(this)
            11 -> ActivityComponentManager(this)
            12 -> ActivityComponentManager(this)
            13 -> ActivityComponentManager(this)
            14 -> ActivityComponentManager(this)
            15 -> ActivityComponentManager(this)
            else -> ActivityComponentManager(this)
        }
    }

    /**
     * The first check skips the lock once the manager exists. The second check, made inside the
     * lock, stops a thread that waited on the lock from overwriting the manager another thread
     * just created.
     */
    private fun lazyComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    /**
     * Does its work only on the first call. Each branch casts the component and the activity, and
     * a mismatch throws ClassCastException. Because `injected` is already true by then, a retry
     * after such a failure returns without doing anything.
     */
    fun inject() {
        if (injected) return
        injected = true

        // Every variant checks that the component and the activity have the expected types;
        // only some activities receive injected fields.
        when(variant) {
            // Variants 0 to 2 and 4 to 15 only check the two types and assign nothing.
            0 -> {
                generatedComponent() as CatalogComponent
                this as CatalogActivity
            }
            1 -> {
                generatedComponent() as FeedbackComponent
                this as FeedbackActivity
            }
            2 -> {
                generatedComponent() as GoldComponent
                this as GoldActivity
            }
            3 -> {
                // MainActivity reads its dependencies from the component viewed as ActivityModule.
                // The repositories come from its provider methods, and the helper and view objects
                // are built around `module.activity`.
                val component = generatedComponent() as MainComponent
                val activity = this as MainActivity
                val module = component as ActivityModule
                activity.activityHelper = ActivityHelper(module.activity)
                activity.repository = module.provideRepository()
                activity.homeRepository = module.provideHomeRepository()
                activity.inviteHelper = InviteHelper(module.activity)
                // The tip dialog gets a fresh PopupOptions as its popupInfo before it is stored on
                // the activity.
                val popupOptions = PopupOptions()
                val view: BasePopupView = NextDayGoldTipDialog(module.activity)
                view.popupInfo = popupOptions
                activity.nextDayGoldTipDialog = view
                activity.homeVipFloatView = HomeVipFloatView(module.activity)
                activity.subscriptionFloatView = SubscriptionFloatView(module.activity)
            }
            4 -> {
                generatedComponent() as ChapterListComponent
                this as ChapterListActivity
            }
            5 -> {
                generatedComponent() as WaitFreeDetailComponent
                this as WaitFreeComicDetailActivity
            }
            6 -> {
                generatedComponent() as LauncherComponent
                this as LauncherActivity
            }
            7 -> {
                generatedComponent() as SeeMoreComponent
                this as SeeMoreActivity
            }
            8 -> {
                generatedComponent() as RankComponent
                this as RankingActivity
            }
            9 -> {
                // ReadActivity receives a repository from the module, and a helper, an invite
                // helper and a PayDialog that are all built on `module.activity`.
                val component = generatedComponent() as ReadComponent
                val activity = this as ReadActivity
                val module = component as ActivityModule
                activity.repository = module.provideRepository()
                activity.activityHelper = ActivityHelper(module.activity)
                activity.inviteHelper = InviteHelper(module.activity)
                activity.payDialog = PayDialog(module.activity)
            }
            10 -> {
                generatedComponent() as GalvoRaComponent
                this as GalvoRaActivity
            }
            11 -> {
                generatedComponent() as SearchComponent
                this as SearchActivity
            }
            12 -> {
                generatedComponent() as SettingComponent
                this as SettingActivity
            }
            13 -> {
                generatedComponent() as AccountDeleteComponent
                this as AccountDeleteActivity
            }
            14 -> {
                generatedComponent() as TelneVexComponent
                this as TelneVexActivity
            }
            15 -> {
                generatedComponent() as TaskCenterTag
                this as TaskCenterActivity
            }
            else -> {
                // The fallback branch serves every variant above 15 and every negative one. It
                // expects a VipEventListener component and sets only VipActivity's repository,
                // taken from the same component viewed as ActivityModule.
                val component = generatedComponent() as VipEventListener
                (this as VipActivity).repository = (component as ActivityModule).provideRepository()
            }
        }
    }

    /**
     * Every branch returns the component of the same cached manager, and the first call to reach
     * here creates that manager. It is final, so subclasses cannot change where the component
     * comes from.
     */
    final override fun generatedComponent(): Any {
        return when(variant) {
            0,1,2,3 -> getComponentManager().generatedComponent()
            4 -> lazyComponentManager().generatedComponent()
            5 -> lazyComponentManager().generatedComponent()
            6 -> lazyComponentManager().generatedComponent()
            7 -> lazyComponentManager().generatedComponent()
            8 -> lazyComponentManager().generatedComponent()
            9 -> lazyComponentManager().generatedComponent()
            10 -> lazyComponentManager().generatedComponent()
            11 -> lazyComponentManager().generatedComponent()
            12 -> lazyComponentManager().generatedComponent()
            13 -> lazyComponentManager().generatedComponent()
            14 -> lazyComponentManager().generatedComponent()
            15 -> lazyComponentManager().generatedComponent()
            else -> lazyComponentManager().generatedComponent()
        }
    }

    /**
     * For every variant the superclass's default factory is passed with this activity to
     * AppUtils.getActivityFactory, and the factory that call returns is what ViewModelProvider
     * uses. It is final, so subclasses cannot change this.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return when(variant) {
            0,1,2,3 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            4 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            5 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            6 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            7 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            8 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            9 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            10 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            11 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            12 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            13 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            14 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            15 -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
            else -> AppUtils.getActivityFactory(
                this, super.defaultViewModelProviderFactory
            )
        }
    }

}
