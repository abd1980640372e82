/*
 * Builds tappable agreement text for the login dialog and opens the matching web page when that
 * text is tapped, with action choosing which of the two jobs an instance does. For an odd action,
 * invoke treats its argument as a regex MatchResult and returns a ColoredLinkSpan whose click
 * listener is a new handler with an even action. For an even action, invoke treats its argument as
 * a View and starts WebViewActivity with a link and the stored title. A handler built with 1, 3 or
 * 5 is therefore a span factory, and the spans it makes carry the click behaviour.
 */
package app.dialog

import android.content.Intent
import android.view.View
import kotlin.jvm.internal.Lambda
import app.text.ColoredLinkSpan
import com.dratedor.oversea.comic.ui.webview.WebViewActivity
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import kotlin.text.MatchResult

/**
 * 使用第三方登录协议时，协议文本的点击处理
 * @see LoginDialog
 */
class AgreementLinkHandler(
    private val dialog: LoginDialog,
    private val title: String,
    private val action: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * 创建点击文本
     */
    fun createSpan(match: MatchResult): Any {
        // Each odd action maps to the even action one below it (1→0, 3→2, 5→4); any other value,
        // such as 7, gets action 6, which onLinkClick handles in its else branch.
        return when (action) {
            1 -> ColoredLinkSpan(color = "#4EA3FC", clickListener = AgreementLinkHandler(dialog, title, 0))
            3 -> ColoredLinkSpan(color = "#4EA3FC", clickListener = AgreementLinkHandler(dialog, title, 2))
            5 -> ColoredLinkSpan(color = "#4ea3fc", clickListener = AgreementLinkHandler(dialog, title, 4))
            else -> ColoredLinkSpan(color = "#4ea3fc", clickListener = AgreementLinkHandler(dialog, title, 6))
        }
    }

    /**
     * 点击文本处理
     */
    fun onLinkClick(view: View) {
        // Actions 0 and 4 open the same page, and 2 and the else branch open a second one; each is
        // launched from the dialog's context.
        when (action) {
            0 -> dialog.context.startActivity(Intent(dialog.context, WebViewActivity::class.java).apply {
                putExtra("link", "https://docs.storyapp.example/UserAgreement(Indonesian).html")
                putExtra("title", title)
            })
            2 -> dialog.context.startActivity(Intent(dialog.context, WebViewActivity::class.java).apply {
                putExtra("link", "https://docs.storyapp.example/PrivacyPolicy(Indonesian).html")
                putExtra("title", title)
            })
            4 -> dialog.context.startActivity(Intent(dialog.context, WebViewActivity::class.java).apply {
                putExtra("link", "https://docs.storyapp.example/UserAgreement(Indonesian).html")
                putExtra("title", title)
            })
            else -> dialog.context.startActivity(Intent(dialog.context, WebViewActivity::class.java).apply {
                putExtra("link", "https://docs.storyapp.example/PrivacyPolicy(Indonesian).html")
                putExtra("title", title)
            })
        }
    }

    // 偶数 action 处理点击，奇数 action 创建点击文本
    override fun invoke(p1: Any?): Any {
        // The cast follows the action, so passing a MatchResult to an even handler or a View to an
        // odd one throws ClassCastException.
        return when (action) {
            0, 2, 4, 6 -> {
                onLinkClick(p1 as View)
                Unit
            }
            else -> createSpan(p1 as MatchResult)
        }
    }
}
