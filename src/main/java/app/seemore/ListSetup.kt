package app.seemore

import app.injection.onBind
import android.content.Intent
import app.injection.ComicItemBinder
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * Sets up the see-more list or handles a click in it, chosen by type. Type 0 expects a view holder
 * and opens the reader for its Recommend model. Any other type expects the BindingAdapter and
 * registers the two item layouts, the binder and a click handler.
 */
class ListSetup(private val activity: SeeMoreActivity, private val type: Int) :
  (Any, Any) -> Unit {

  override fun invoke(first: Any, second: Any) {
      when (type) {
        0 -> {
          // a click on a recommended item opens the reader
          val item = (first as BindingAdapter.BindingViewHolder).getModel<Recommend>()
          val intent = Intent(activity, ReadActivity::class.java)
          // Both ids are sent as strings, with "morePage" marking where the reader was opened
          // from.
          intent.putExtra("comic_id", item.bookId.toString())
          intent.putExtra("chapter_id", item.chapterId.toString())
          intent.putExtra("enter_from", "morePage")
          activity.startActivity(intent)
        }
      else -> {
          val adapter = first as BindingAdapter
          adapter.addType<Recommend>(R.layout.item_recommend_left_image_with_subtitle)
          adapter.addType<String>(R.layout.item_bottom_tips)
          adapter.onBind(ComicItemBinder.recommendOrTipBinder)
          // Each click builds a type-0 ListSetup and passes it the clicked view holder and the
          // clicked view id.
          adapter.onClick(R.id.item_recommend_root) { ListSetup(activity, 0)(this, it) }
        }
      }
  }
}
