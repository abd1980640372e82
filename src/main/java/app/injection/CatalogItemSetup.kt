package app.injection

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.comic.bridge.ListScopeBlock
import app.util.EventJsonBuilder
import bk.ArityLambda
import bk.ReflectionFactory
import callbacks.ScopedBlock
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import e6.BindingHolder
import e6.RecyclerSetupScope
import m3.StringFormatter
import m5.AnalyticsTracker

class CatalogItemSetup(val activity: CatalogActivity, val variant: Int) : ArityLambda(2), Function2<Any?, Any?, Any?> {
	fun setupItems(scope: RecyclerSetupScope, it: RecyclerView) {
		when (variant) {
			0 -> {
				if (StringFormatter.isInterfaceType(scope, "\$this\$setup", it, "it", Catalog::class.java)) {
					scope.interfaceTypeLayouts[ReflectionFactory.kotlinClassOf(Catalog::class.java)] = LayoutSelector(R.layout.item_text_tag, 0)
				} else {
					scope.typeLayouts[ReflectionFactory.kotlinClassOf(Catalog::class.java)] = LayoutSelector(R.layout.item_text_tag, 1)
				}
				scope.bindBlock = ListScopeBlock.CATALOG_TAG
				scope.applyBindBlock()
				scope.createBlock = ScopedBlock(6, scope, activity)
				scope.onClick(intArrayOf(R.id.text_tag), TextTagClickHandler(scope, 0))
			}
			else -> {
				if (StringFormatter.isInterfaceType(scope, "\$this\$setup", it, "it", Comic::class.java)) {
					scope.interfaceTypeLayouts[ReflectionFactory.kotlinClassOf(Comic::class.java)] = LayoutSelector(R.layout.item_recommend, 2)
				} else {
					scope.typeLayouts[ReflectionFactory.kotlinClassOf(Comic::class.java)] = LayoutSelector(R.layout.item_recommend, 3)
				}
				scope.bindBlock = ComicItemBinder.DEFAULT
				scope.onClick(intArrayOf(R.id.item_recommend_root), CatalogItemSetup(activity, 1))
			}
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (variant) {
			// Variant 1 is the click handler for a recommended comic.
			1 -> {
				val holder = p1 as BindingHolder
				(p2 as Number).toInt()
				val comic = holder.boundModel() as Comic
				val intent = Intent(activity, ReadActivity::class.java)
				intent.putExtra("comic_id", comic.id)
				intent.putExtra("chapter_id", comic.firstChapterId)
				intent.putExtra("enter_from", "catalogPage")
				activity.startActivity(intent)
				val map: Map<String, Any?> = mapOf("comic_ID" to comic.id)
				val message = "AppsFlyer pageClick name = typePageComicClick, param = $map"
				Log.i("Permen_Comic", message)
				AppsFlyerLib.getInstance().logEvent(activity, "typePageComicClick", map)
				val json = EventJsonBuilder.create("typePageComicClick", "eventName", map, "param")
				try {
					for ((key, value) in map) {
						json.put(key, value)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				AnalyticsTracker.INSTANCE.track("typePageComicClick", json)
			}
			else -> setupItems(p1 as RecyclerSetupScope, p2 as RecyclerView)
		}
		return Unit
	}
}
