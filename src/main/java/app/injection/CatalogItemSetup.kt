/*
 * Configures the two lists of the catalog screen on a BRV BindingAdapter and handles taps on comic
 * cards. The variant picks the role. Given variant 0, setupItems registers Catalog genre tags as a
 * single-choice row; any other variant registers Comic cards. invoke with variant 1 treats its
 * arguments as a clicked holder and view id. It opens ReadActivity at the comic's first chapter,
 * then reports the click to the log, AppsFlyer and AnalyticsTracker.
 */
package app.injection

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.comic.bridge.ListScopeBlock
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.json.JSONObject
import analytics.AnalyticsTracker
import com.drake.brv.BindingAdapter

class CatalogItemSetup(val activity: CatalogActivity, val variant: Int) : Function2<Any?, Any?, Any?> {
	fun setupItems(scope: BindingAdapter, it: RecyclerView) {
		when (variant) {
			0 -> {
				scope.addType<Catalog>(R.layout.item_text_tag)
				scope.onBind(ListScopeBlock.CATALOG_TAG)
				// One genre at a time: a click checks it, and checking reloads the catalog's first page.
				scope.singleMode = true
				// Only a check triggers the refresh, so unchecking the previously selected tag in
				// single mode does not reload the page a second time.
				scope.onChecked { position, checked, _ ->
					scope.getModel<Catalog>(position).check = checked
					scope.notifyItemChanged(position)
					if (checked) activity.binding.refreshLayout.autoRefresh()
				}
				scope.onClick(R.id.text_tag) { scope.setChecked(modelPosition, true) }
			}
			else -> {
				scope.addType<Comic>(R.layout.item_recommend)
				scope.onBind(ComicItemBinder.comicCardBinder)
				// A new instance with variant 1 handles the tap. It receives the clicked holder
				// and view id, which its invoke reads as p1 and p2.
				scope.onClick(R.id.item_recommend_root) { CatalogItemSetup(activity, 1)(this, it) }
			}
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (variant) {
			// Variant 1 is the click handler for a recommended comic.
			1 -> {
				val holder = p1 as BindingAdapter.BindingViewHolder
				(p2 as Number).toInt()
				val comic = holder.getModel<Any?>() as Comic
				val intent = Intent(activity, ReadActivity::class.java)
				intent.putExtra("comic_id", comic.id)
				intent.putExtra("chapter_id", comic.firstChapterId)
				intent.putExtra("enter_from", "catalogPage")
				activity.startActivity(intent)
				// The same one-entry map goes to AppsFlyer as-is and, copied into a JSONObject, to
				// AnalyticsTracker.
				val map: Map<String, Any?> = mapOf("comic_ID" to comic.id)
				val message = "AppsFlyer pageClick name = typePageComicClick, param = $map"
				Log.i("Permen_Comic", message)
				AppsFlyerLib.getInstance().logEvent(activity, "typePageComicClick", map)
				val json = JSONObject()
				// If JSONObject.put throws, the stack trace is printed and tracking continues with
				// whatever entries were copied.
				try {
					for ((key, value) in map) {
						json.put(key, value)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				AnalyticsTracker.track("typePageComicClick", json)
			}
			else -> setupItems(p1 as BindingAdapter, p2 as RecyclerView)
		}
		return Unit
	}
}
