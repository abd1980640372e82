/*
 * Holds process-wide mutable state in a single object. Plain fields keep identifiers, location,
 * language, pending or deep-linked comic and chapter ids and one-shot dialog flags.
 * MutableLiveData fields carry values that observers follow: user, config, switches, counts and
 * the selected catalog. A plain field and its LiveData counterpart are separate values, so setting
 * one leaves the other unchanged.
 */
package config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.User

/** What the running app knows of itself: device, install source, signed-in user and request headers. */
object AppConfigHolder {
    /**
     * Separate from userLiveData, whose flow is accountState; writing this field alone notifies no
     * observer.
     */
    @JvmField var user: User? = null
    @JvmField val userLiveData = MutableLiveData<User?>()
    @JvmField var deviceId: String = ""
    @JvmField var installReferrer: String = ""
    @JvmField var country: String? = null
    @JvmField var city: String? = null
    @JvmField var prov: String? = null
    /**
     * Starts as "en" until another language is assigned.
     */
    @JvmField var language: String = "en"
    @JvmField var distinctId: String = ""
    @JvmField var gaid: String = ""
    @JvmField var showNextDayGoldDialog: Boolean = false
    @JvmField var needLoadSubscribeSku: Boolean = false
    @JvmField var config: com.dratedor.oversea.comic.model.Config? = null
    @JvmField var pendingComicId: String? = null
    @JvmField var pendingChapterId: String? = null
    @JvmField val googleSwitch = MutableLiveData<Boolean?>()
    /**
     * A LinkedHashSet keeps the ids in insertion order.
     */
    @JvmField var popularBookIds: MutableSet<Int> = LinkedHashSet()
    @JvmField var deepLinkComicId: String = ""
    @JvmField var deepLinkChapterId: String = ""
    @JvmField var currentTask: com.dratedor.oversea.comic.model.Task? = null
    @JvmField var chapterDetailCache: MutableMap<String, Any?> = HashMap()
    @JvmField var readComicIds: MutableSet<String> = HashSet()
    @JvmField var altChannelMode: Boolean = false
    @JvmField val consumerWelfareIsOpen = MutableLiveData<Boolean?>()
    @JvmField var isHideComicVideo: Boolean = false
    /** The signed-in user as a flow: each sign-in, refresh or sign-out. */
    @JvmField val accountState = userLiveData.asFlow()
    @JvmField var secondCouponDialogShown: Boolean = false
    @JvmField val configLiveData = MutableLiveData<Config?>()
    /** The task list under the name the reader reads; one value with [currentTask], where the main screen stores it. */
    var task: com.dratedor.oversea.comic.model.Task? get() = currentTask; set(value) { currentTask = value }
    /**
     * The reference is fixed but the set's contents change in place.
     */
    @JvmField val waitFreeComicIds = HashSet<Int>()
    @JvmField val collectCount = MutableLiveData<Int>()
    @JvmField val historyCount = MutableLiveData<Int>()
    @JvmField var guestId: String = ""
    /**
     * Starts true, unlike the other dialog flags, which start false.
     */
    @JvmField var showHomePopup: Boolean = true
    @JvmField val selectedCatalogId = MutableLiveData<Int?>()
    @JvmField var renewalDialogShown: Boolean = false
    @JvmField var expiredDialogShown: Boolean = false
}
