/*
 * Builds the mine screen. It creates the login dialog, routes taps on the VIP banner, avatar and
 * name through a guest check, and fills the button list. It then observes the user live data to
 * switch the header between guest and signed-in states. The dialog is created first because every
 * click handler set up afterwards reads it.
 */
package mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.ui.binding.MineBinding
import app.ui.widget.DebouncedClickListener
import config.AppConfigHolder
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import resource.ResourceUtils
import analytics.EventTracker
import viewext.configure
import viewext.loadRoundNotPlaceholderError
import viewext.setupRecycler
import app.comic.home.mineButtonSetup

// 我的 Fragment
class MineFragment : BindingFragment<MineBinding>() {
    /**
     * Assigned at the top of setupViews; LoginGuardClickListener and the VIP banner click both
     * read it.
     */
    lateinit var loginDialog: LoginDialog

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MineBinding {
        return MineBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        requireContext().apply {
            val options = PopupOptions()
            // attach the popup options to the dialog
            loginDialog = LoginDialog(this).also { it.popupInfo = options }
        }

        binding.drawerCl.configure()

        binding.drawerBgVip.bannerVipClickableRoot.setOnClickListener {
            // The user is read at click time, so a login after setup changes which branch a tap
            // takes.
            val u = AppConfigHolder.user
            if (u == null || u.isTourist == 1){
                loginDialog.show()
                EventTracker.trackPageShow(
                    requireContext(),
                    mapOf(
                        "loginPageShow" to "showSuccess",
                        "loginPageShowLocation" to "mine",
                    ),
                )
            }
            // A signed-in user's VIP banner opens the VIP page
            else DebouncedClickListener(5, this@MineFragment).onClick(it)
        }

        // Avatar and name share the login guard; their different type values take the same path
        // there.
        binding.drawerIvAvatar.setOnClickListener(LoginGuardClickListener(this, 0))

        binding.drawerTvName.setOnClickListener(LoginGuardClickListener(this, 1))

        // List order is display order; with a null config or a taskCenterSwitch other than 1, the
        // task entry is skipped, leaving five rows instead of six.
        val buttons = mutableListOf<MineButton>()
        buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_my_gold), R.mipmap.icon_mine_wallet))
        if (AppConfigHolder.config?.taskCenterSwitch == 1) {
            buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_task), R.mipmap.icon_mine_task))
        }
        buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_feedback), R.mipmap.icon_mine_feedback))
        buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_contact_service), R.mipmap.icon_mine_contact_service))
        buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_personalized_recommendation), R.mipmap.icon_mine_personalized, isSwitch = true))
        // Only the final entry, setting, is marked isLast.
        buttons.add(MineButton(ResourceUtils.getString(R.string.app_comic_setting), R.mipmap.icon_mine_setting, isLast = true))
        binding.drawerRvButtonGroup.setupRecycler(mineButtonSetup).setData(buttons)


        // 头像错误随机
        val arrayOfInt = listOf(
            R.mipmap.icon_avatar_error_random1,
            R.mipmap.icon_avatar_error_random2,
            R.mipmap.icon_avatar_error_random3,
            R.mipmap.icon_avatar_error_random4,
            R.mipmap.icon_avatar_error_random5,
        )
        // Tied to viewLifecycleOwner so updates stop with the view; both branches set the ID view
        // and all three VIP views, so switching users leaves no stale visibility.
        AppConfigHolder.userLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                if (it == null || it.isTourist == 1){
                    // A new random pick of the five images is made on each emission, so a guest's
                    // avatar can change when user data is re-emitted.
                    drawerIvAvatar.setImageResource(arrayOfInt.random())
                    drawerTvId.isVisible = false
                    drawerIvAvatar.scaleType = ImageView.ScaleType.FIT_CENTER
                    drawerIvBgSvip.isVisible = false
                    drawerIvUserIsVip.isVisible = false
                    drawerIvUserIsSvip.isVisible = false
                    drawerTvName.text = ResourceUtils.getString(R.string.app_comic_import_mine_account)
                }else{
                    drawerIvAvatar.loadRoundNotPlaceholderError(it.avatar)

                    // isVip == 1 shows all three VIP views together, including the SVIP ones; any
                    // other value hides them.
                    if (it.isVip == 1){
                        drawerIvBgSvip.isVisible = true
                        drawerIvUserIsVip.isVisible = true
                        drawerIvUserIsSvip.isVisible = true
                    }else{
                        drawerIvBgSvip.isVisible = false
                        drawerIvUserIsVip.isVisible = false
                        drawerIvUserIsSvip.isVisible = false
                    }

                    drawerTvId.text = getString(R.string.app_comic_mine_comic_id, it.id)
                    drawerTvId.isVisible = true
                    drawerTvName.text = it.nickname
                }
            }
        }
    }
}
