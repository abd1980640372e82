package update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.HotUpdateBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel
import util.statusBarHeight

class HotUpdateFragment : HiltFragment<HotUpdateBinding>() {
  companion object {
    const val ZERO_VALUE = 0
  }

  private val viewModel: UpdateViewModel by viewModels()


  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : HotUpdateBinding {
    return HotUpdateBinding.inflate(inflater, container, false)
  }

  override fun observeViewModel() {

    viewModel.result.observe(this) {
    }
  }

  override fun setupViews() {
    val refreshLayout: View = binding!!.refreshLayout
    // Shift the layout below the status bar.
    val statusBarHeight = refreshLayout.statusBarHeight()
    val layoutParams = refreshLayout.layoutParams
    if (layoutParams != null) {
      val height = layoutParams.height
      if (height > 0) {
        layoutParams.height = height + statusBarHeight
      }
    }
    refreshLayout.setPadding(
      refreshLayout.paddingLeft,
      refreshLayout.paddingTop + statusBarHeight,
      refreshLayout.paddingRight,
      refreshLayout.paddingBottom
    )
    binding!!.refreshLayout.setOnRefreshListener(OnRefreshListener {

    })
  }


  override fun initData() {
    binding!!.stateLayout.showLoading()

    viewModel.loadUpdates()
  }


}
