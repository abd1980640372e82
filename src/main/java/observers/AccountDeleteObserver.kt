package observers

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.view.dialog.PayDialog
import resource.ResourceUtils

/** Callbacks of the pay screens, selected by [kind]: 3 shows the signed-in user's coins and auto-buy state on the pay dialog. */
class AccountDeleteObserver(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val dialog = target as PayDialog
                val user = value as User?
                dialog.binding.tvCoinBalance.text = String.format(ResourceUtils.getString(R.string.app_comic_my_gold_balance), (user?.score ?: 0).toString())
                dialog.binding.ivAutoBuy.setImageResource(if (user?.autoBuy == 1) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
