/*
 * Suspends while collecting the login flow into an s2_2 collector made with 4 and the activity.
 */
package app.vip

import androidx.compose.ui.platform.s2_2
import com.dratedor.oversea.comic.ui.vip.VipActivity

private suspend fun VipUserFlowCollector(activity: VipActivity) {
  val loginFlow = activity.userViewModel.login
  loginFlow.collect(s2_2(4, activity))
}
