/*
 * Binds RecyclerView rows from the BRV library and supplies a few small callbacks, with one
 * integer kind per instance picking the behaviour. invoke casts its single argument to the type
 * that kind expects and hands it to one private method. Most row methods follow the same sequence:
 * reuse or create the view binding cached in the holder's d, cast the holder's d() result to the
 * row model, queue a Coil image load, then set texts and visibilities. Two span kinds feed the
 * replaceSpan calls in gold and waitFreeChapter. The companion object holds one ready-made
 * instance per kind, so callers share them instead of constructing binders.
 */
package app.injection

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.drake.spannable.addSpan
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemBottomTipsBinding
import com.dratedor.oversea.comic.databinding.ItemChapterListBinding
import com.dratedor.oversea.comic.databinding.ItemComicReadBinding
import app.ui.binding.GoldItemBinding as ItemGoldBinding
import com.dratedor.oversea.comic.databinding.ItemHomeCatalogItemBinding
import app.ui.binding.SettingItemBinding2 as ItemMineButtonBinding
import com.dratedor.oversea.comic.databinding.ItemRankHorizontalBinding
import com.dratedor.oversea.comic.databinding.ItemRankHorizontalVerticalPictureBinding
import com.dratedor.oversea.comic.databinding.ItemRankVerticalBinding
import com.dratedor.oversea.comic.databinding.ItemReadCatalogBinding
import com.dratedor.oversea.comic.databinding.ItemGalvoRaComicBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendCenterImageBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendLeftImageWithSubtitleBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendOnlyImageTitleBinding
import app.ui.binding.EndSeeMoreTitleBinding as ItemRightSeeMoreTips2Binding
import app.ui.binding.EndSeeMoreBinding as ItemRightSeeMoreTipsBinding
import com.dratedor.oversea.comic.databinding.ItemTextTagBinding
import com.dratedor.oversea.comic.databinding.ItemWaitFreeComicGridBinding
import com.dratedor.oversea.comic.databinding.ItemWaitFreeComicHorBinding
import com.dratedor.oversea.comic.databinding.ItemWaitFreeDetailChapterBinding
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.model.adapter.TagCheck
import coil.Coil
import coil.request.ImageRequest
import config.AppConfigHolder
import com.drake.brv.BindingAdapter.BindingViewHolder
import resource.ResourceUtils
import toast.showToast
import util.AppUtils

/**
 * 列表项绑定与回调，按 [kind] 分派到对应实现。
 * 图片通过 Coil.imageLoader 取得加载器、ImageRequest.Builder 构建请求。
 */
class ComicItemBinder(val kind: Int) : (Any) -> Any {
    /**
     * Routes by kind; the result is whatever the chosen branch yields: Unit for row binders, a
     * span or span list for kinds 3 and 21, a comic id for 16, and showToast's result for the
     * message kinds. A wrong argument type fails with ClassCastException at the cast. Kind 29 and
     * any number not listed fall through to galvoRa.
     */
    override fun invoke(p1: Any) = when (kind) {
        0 -> comicCard(p1 as BindingViewHolder)
        1 -> textTag(p1 as BindingViewHolder)
        // Kinds 2, 5 and 27 behave the same: they log the string at error level under a fixed tag
        // and then pass it to showToast.
        2 -> (p1 as String).let { Log.e("Permen_Comic", "facebook onLoginFail: error = $it");it.showToast() }
        3 -> colorSpan(p1 as MatchResult)
        4 -> gold(p1 as BindingViewHolder)
        5 -> (p1 as String).let { Log.e("Permen_Comic", "facebook onLoginFail: error = $it");it.showToast() }
        6 -> recommendCenter(p1 as BindingViewHolder)
        7 -> recommendRatio(p1 as BindingViewHolder)
        8 -> recommendTitle(p1 as BindingViewHolder)
        9 -> recommendSubtitle(p1 as BindingViewHolder)
        10 -> catalog(p1 as BindingViewHolder)
        11 -> rankVerticalNumber(p1 as BindingViewHolder)
        12 -> rankTips(p1 as BindingViewHolder)
        13 -> chapterList(p1 as BindingViewHolder)
        14 -> comicHorizontal(p1 as BindingViewHolder)
        15 -> mineButton(p1 as BindingViewHolder)
        // Kind 16 maps a Comic to its id rather than binding a view, for callers that need a key
        // per item.
        16 -> (p1 as Comic).id
        17 -> comicVerticalTitle(p1 as BindingViewHolder)
        18 -> comicVerticalAlt(p1 as BindingViewHolder)
        19 -> waitFreeGrid(p1 as BindingViewHolder)
        20 -> waitFreeHor(p1 as BindingViewHolder)
        21 -> colorSpan(p1 as MatchResult)
        22 -> waitFreeChapter(p1 as BindingViewHolder)
        23 -> recommendOrTip(p1 as BindingViewHolder)
        24 -> rankVerticalOnly(p1 as BindingViewHolder)
        25 -> rankHorizontal(p1 as BindingViewHolder)
        26 -> readCatalog(p1 as BindingViewHolder)
        27 -> (p1 as String).let { Log.e("Permen_Comic", "facebook onLoginFail: error = $it");it.showToast() }
        28 -> readComic(p1 as BindingViewHolder)
        else -> galvoRa(p1 as BindingViewHolder)
    }

    /** 高亮匹配文本所用的 span。 */
    private fun colorSpan(it: MatchResult) = when (kind) {
        // Kind 3 gives a list of two spans, a pixel-sized AbsoluteSizeSpan (dpToPx(14)) and a
        // ColorSpan. Every other kind, in practice 21, gives one ColorSpan. New span objects are
        // built on every call, so each match in replaceSpan gets its own instances. The
        // MatchResult is not read.
        3 -> listOf(AbsoluteSizeSpan(AppUtils.dpToPx(14f).toInt()), ColorSpan(Color.parseColor("#FFD049")))
        else -> ColorSpan(Color.parseColor("#32CE90"))
    }

    /**
     * Binds a Comic into the shared recommend layout as a portrait card, with a fixed image ratio
     * and the vertical thumbnail.
     */
    private fun comicCard(it: BindingViewHolder) {
        val item = it.d() as Comic
        // Reuses the binding stored in the holder's d when there is one. Otherwise it calls the
        // binding class's static bind(View) through reflection on itemView and stores the result
        // back in d, so later binds of the same holder skip the lookup. The d value must be null
        // or this same binding class, or the nullable cast throws.
        val vb = it.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendBinding).also { created -> it.d = created }
        // The ratio is set on every bind because this layout is also used by comicHorizontal with
        // 168:95, so a recycled view may carry the other ratio.
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "109:145"
        }
        // The load is only queued and completes asynchronously. The placeholder shows until it
        // finishes, and the same drawable is used if it fails.
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.vThumb)
            target(vb.ivImage)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
            crossfade(true)
        }.build())
        vb.chapterTopic.text = item.title
        // Categories are shown space-separated, and an empty list gives an empty subtitle.
        vb.subTitle.text = item.categories.joinToString(separator = " ")
    }

    /**
     * Binds a TagCheck chip. Both the typeface and the colour are chosen from check on every bind,
     * so a recycled chip never keeps the bold style from another item.
     */
    private fun textTag(it: BindingViewHolder) {
        val vb = it.d as ItemTextTagBinding? ?: (ItemTextTagBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemTextTagBinding).also { created -> it.d = created }
        val item = it.d() as TagCheck
        vb.textTag.text = item.name
        vb.textTag.typeface = Typeface.defaultFromStyle(if (item.check) Typeface.BOLD else Typeface.NORMAL)
        vb.textTag.setTextColor(Color.parseColor(if (item.check) "#4EA3FC" else "#5C595A"))
    }

    /**
     * Binds a ProductDetail purchase row: icon, title, price with an optional struck-through old
     * price, bonus coins, corner mark and description. Each optional part sets its visibility in
     * both branches, so recycled rows show only what the current product has.
     */
    private fun gold(it: BindingViewHolder) {
        val item = it.d() as ProductDetail
        val vb = it.d as ItemGoldBinding? ?: (ItemGoldBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemGoldBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.iconImage.context).enqueue(ImageRequest.Builder(vb.iconImage.context).apply {
            data(item.icon)
            target(vb.iconImage)
            crossfade(true)
            error(R.mipmap.icon_gold_regular)
        }.build())
        vb.titleText.text = item.title
        // The price is the localized currency string followed directly by price.toString(), with
        // no separator.
        val priceText = "%s%s".format(ResourceUtils.getString(R.string.app_comic_currency), item.price.toString())
        vb.priceText.text = priceText
        val strikethrough = item.strikethrough
        // With a non-empty strikethrough, the old price is appended on a new line and styled with
        // strikethrough, a colour and a 10dip size. Only that appended part is styled. For price
        // 4.99 and strikethrough "9.99", the result is the price line, then "9.99" struck through
        // below it.
        if (strikethrough.isNotEmpty()) {
            vb.priceText.text = priceText.addSpan(
                "\n${strikethrough}",
                listOf(StrikethroughSpan(), ColorSpan("#B99735"), AbsoluteSizeSpan(10, true))
            )
        }
        val send_coin = item.send_coin
        // The bonus icon and text appear only for a positive send_coin. Zero or a negative value
        // hides both.
        if (send_coin > 0) {
            vb.sendCoinIcon.visibility = View.VISIBLE
            vb.sendCoinText.visibility = View.VISIBLE
            vb.sendCoinText.text = ResourceUtils.getString(R.string.app_comic_gold_send_coin).format(item.send_coin.toString())
        } else {
            vb.sendCoinIcon.visibility = View.GONE
            vb.sendCoinText.visibility = View.GONE
        }

        // An empty corner_mark hides the label. Otherwise coin is the middle piece between the
        // currency-code string and "≈".
        if (item.corner_mark.isEmpty()) {
            vb.proportionText.visibility = View.GONE
        } else {
            vb.proportionText.visibility = View.VISIBLE
            // Splitting on either delimiter must give at least three pieces for coin to be set.
            // For "X<code>Y≈Z" the pieces are "X", "Y", "Z", so coin is "Y", spaces included. With
            // one delimiter or none, coin is null and the text is shown plain.
            val coin = item.corner_mark.split(
                ResourceUtils.getString(R.string.app_comic_currency_code),
                "≈"
            ).let { parts -> if (parts.size > 2) parts[1] else null }

            val content = item.corner_mark
            // Each occurrence of coin in the text is given the spans returned by spanProvider
            // (kind 3): a 14dp size and a colour.
            vb.proportionText.text = if (coin != null) content.replaceSpan(coin, false, spanProvider) else content
            vb.proportionText.isSelected = true
        }
        // An empty desc hides the chapter-count line. Otherwise it shows desc as is.
        if (item.desc.isEmpty()) {
            vb.byChapterCountText.visibility = View.GONE
        } else {
            vb.byChapterCountText.visibility = View.VISIBLE
            vb.byChapterCountText.text = item.desc
        }
    }

    /**
     * Binds a Recommend with its thumbnail in the centred-image layout, using the horizontal
     * placeholder.
     */
    private fun recommendCenter(it: BindingViewHolder) {
        val item = it.d() as Recommend
        val vb = it.d as ItemRecommendCenterImageBinding? ?: (ItemRecommendCenterImageBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendCenterImageBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            placeholder(R.mipmap.icon_placeholder_hor_mid)
            error(R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }.build())
        vb.chapterTopic.text = item.title
        vb.subTitle.text = item.desc
    }

    /**
     * Binds a Recommend into the shared recommend layout. The image ratio comes from the item, and
     * the placeholder's orientation follows that ratio.
     */
    private fun recommendRatio(it: BindingViewHolder) {
        val vb = it.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendBinding).also { created -> it.d = created }
        val item = it.d() as Recommend
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // ratio is passed raw to ConstraintLayout, or "168:223" when it is null.
            dimensionRatio = item.ratio ?: "168:223"
        }
        // Parses ratio into two ints only when it contains ":". For "16:9", 16 is not less than 9,
        // so the horizontal placeholder is used. For "3:4", or a null ratio falling back to
        // 168:223, the vertical one is used. A non-numeric side throws NumberFormatException. A
        // ratio without ":" still reaches the layout but falls back to 168:223 here.
        val ratioSet = item.ratio?.takeIf {
            it.contains(":")
        }?.split(":")?.let {
            intArrayOf(it[0].toInt(), it[1].toInt())
        } ?: intArrayOf(168, 223)

        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            placeholder(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            error(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }.build())
        vb.chapterTopic.text = item.title
        vb.subTitle.text = item.desc
    }

    /**
     * Serves a list that mixes Recommend items, bound as image plus title, with String items,
     * bound as a see-more label. Each branch uses its own binding class, so a holder must keep to
     * one of the two value types. Other values leave the row untouched.
     */
    private fun recommendTitle(it: BindingViewHolder) {
        val item = it.d()
        when (item) {
            is Recommend -> {
                val vb = it.d as ItemRecommendOnlyImageTitleBinding? ?: (ItemRecommendOnlyImageTitleBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemRecommendOnlyImageTitleBinding).also { created -> it.d = created }
                Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
                    data(item.thumb)
                    target(vb.ivImage)
                    placeholder(R.mipmap.icon_placeholder_hor_mid)
                    error(R.mipmap.icon_placeholder_hor_mid)
                    crossfade(true)
                }.build())
                vb.chapterTopicText.text = item.title
            }

            is String -> {
                val vb = it.d as ItemRightSeeMoreTips2Binding? ?: (ItemRightSeeMoreTips2Binding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemRightSeeMoreTips2Binding).also { created -> it.d = created }
                vb.seeMoreText.text = item
            }

            else -> return
        }
    }

    /**
     * Binds a Recommend as a left image with title and subtitle, using the vertical placeholder.
     */
    private fun recommendSubtitle(it: BindingViewHolder) {
        val item = it.d() as Recommend
        val vb = it.d as ItemRecommendLeftImageWithSubtitleBinding? ?: (ItemRecommendLeftImageWithSubtitleBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendLeftImageWithSubtitleBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
            crossfade(true)
        }.build())
        vb.chapterTopicText.text = item.title
        vb.subTitleText.text = item.desc
    }

    /**
     * Binds a Catalog tile. The background image has no placeholder or error drawable, so the view
     * stays empty until the load succeeds.
     */
    private fun catalog(it: BindingViewHolder) {
        val item = it.d() as Catalog
        val vb = it.d as ItemHomeCatalogItemBinding? ?: (ItemHomeCatalogItemBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemHomeCatalogItemBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivBg.context).enqueue(ImageRequest.Builder(vb.ivBg.context).apply {
            data(item.background)
            target(vb.ivBg)
        }.build())
        vb.titleText.text = item.name
    }

    /**
     * Binds a numbered ranking row. The rank is the absolute adapter position plus one, so the
     * first row shows "1".
     */
    private fun rankVerticalNumber(it: BindingViewHolder) {
        val item = it.d() as Recommend
        val vb = it.d as ItemRankHorizontalVerticalPictureBinding? ?: (ItemRankHorizontalVerticalPictureBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRankHorizontalVerticalPictureBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivCover.context).enqueue(ImageRequest.Builder(vb.ivCover.context).apply {
            data(item.thumb)
            target(vb.ivCover)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
            crossfade(true)
        }.build())
        vb.title.text = item.title
        vb.rankNum.text = "%s".format(it.absoluteAdapterPosition + 1)
        vb.subTitle.text = item.desc
    }

    /**
     * Serves a list mixing Recommend rows, bound as numbered rank entries, with a String see-more
     * tail. Anything else is ignored.
     */
    private fun rankTips(it: BindingViewHolder) {
        val item = it.d()
        when (item) {
            is Recommend -> {
                val vb = it.d as ItemRankVerticalBinding? ?: (ItemRankVerticalBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemRankVerticalBinding).also { created -> it.d = created }
                Coil.imageLoader(vb.ivCover.context).enqueue(ImageRequest.Builder(vb.ivCover.context).apply {
                    data(item.thumb)
                    target(vb.ivCover)
                    placeholder(R.mipmap.icon_placeholder_ver_mid)
                    error(R.mipmap.icon_placeholder_ver_mid)
                    crossfade(true)
                }.build())
                vb.title.text = item.title
                vb.rankNum.text = "%s".format(it.absoluteAdapterPosition + 1)
            }

            is String -> {
                val vb = it.d as ItemRightSeeMoreTipsBinding? ?: (ItemRightSeeMoreTipsBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemRightSeeMoreTipsBinding).also { created -> it.d = created }
                vb.seeMoreText.text = item
            }

            else -> return
        }
    }

    /**
     * Binds a chapter list row with lock and new badges.
     */
    private fun chapterList(it: BindingViewHolder) {
        val item = it.d() as Chapter
        val vb = it.d as ItemChapterListBinding? ?: (ItemChapterListBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemChapterListBinding).also { created -> it.d = created }
        // The lock shows only when is_buy is not 1, status is not 0 and AppUtils.isVip() is false.
        // For is_buy 0, status 1 and a non-VIP user, it shows. If any one condition fails, it is
        // hidden.
        vb.lock.visibility = if (item.is_buy != 1 && item.status != 0 && !AppUtils.isVip()) View.VISIBLE else View.GONE
        vb.newTag.visibility = if (item.is_new == 1) View.VISIBLE else View.GONE
        vb.title.text = item.title.toString()
    }

    /**
     * Binds a Comic as a landscape card: it uses the hThumb image at 168:95 in the same layout as
     * comicCard. No placeholder or error drawable is set.
     */
    private fun comicHorizontal(it: BindingViewHolder) {
        val item = it.d() as Comic
        val vb = it.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendBinding).also { created -> it.d = created }
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "168:95"
        }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.hThumb)
            target(vb.ivImage)
            crossfade(true)
        }.build())
        vb.chapterTopic.text = item.title
        vb.subTitle.text = item.categories.joinToString(separator = " ")
    }

    /**
     * Binds a settings-style MineButton row.
     */
    private fun mineButton(it: BindingViewHolder) {
        val vb = it.d as ItemMineButtonBinding? ?: (ItemMineButtonBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemMineButtonBinding).also { created -> it.d = created }
        val item = it.d() as MineButton
        vb.title.text = item.title
        vb.icon.setImageResource(item.icon)

        // The subtitle is the current user's score, or "0" when there is no user or score. It is
        // shown only on the row whose title equals the localized my-gold string.
        vb.subTitle.text = AppConfigHolder.user?.score?.toString() ?: "0"
        // Rows are matched by comparing the title text with resource strings. A MineButton title
        // must equal the resource text exactly for the subtitle or the dot to appear.
        vb.subTitle.visibility =
            if (item.title == ResourceUtils.getString(R.string.app_comic_my_gold)) View.VISIBLE else View.GONE
        vb.switchView.visibility = if (item.isSwitch) View.VISIBLE else View.GONE
        // The divider is hidden on the item flagged isLast and shown on every other row.
        vb.divider.visibility = if (item.isLast) View.GONE else View.VISIBLE
        vb.greenDot.visibility =
            if (item.title == ResourceUtils.getString(R.string.app_comic_feedback)) View.VISIBLE else View.GONE
    }

    /**
     * Same portrait binding as comicCard: vThumb at 109:145, with the vertical placeholder and
     * error drawable.
     */
    private fun comicVerticalTitle(it: BindingViewHolder) {
        val item = it.d() as Comic
        val vb = it.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendBinding).also { created -> it.d = created }
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "109:145"
        }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.vThumb)
            target(vb.ivImage)
            crossfade(true)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
        }.build())
        vb.chapterTopic.text = item.title
        vb.subTitle.text = item.categories.joinToString(separator = " ")
    }

    /**
     * Identical in effect to comicVerticalTitle. It is kept as a separate kind for a separate
     * list.
     */
    private fun comicVerticalAlt(it: BindingViewHolder) {
        val item = it.d() as Comic
        val vb = it.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRecommendBinding).also { created -> it.d = created }
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "109:145"
        }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.vThumb)
            target(vb.ivImage)
            crossfade(true)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
        }.build())
        vb.chapterTopic.text = item.title
        vb.subTitle.text = item.categories.joinToString(separator = " ")
    }

    /**
     * Binds a wait-free grid cell. The item's ratio both sizes the image and picks the
     * placeholder.
     */
    private fun waitFreeGrid(it: BindingViewHolder) {
        val vb = it.d as ItemWaitFreeComicGridBinding? ?: (ItemWaitFreeComicGridBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemWaitFreeComicGridBinding).also { created -> it.d = created }
        val item = it.d() as Recommend
        val ratio = item.ratio
        // Uses ratio only when it contains ":", otherwise 109:145. For "1:1" the sides are equal,
        // not less, so the horizontal placeholder is chosen. Non-numeric sides throw
        // NumberFormatException.
        val ratioSet = if (ratio != null && ratio.contains(":")) {
            ratio.split(":").let { intArrayOf(it[0].toInt(), it[1].toInt()) }
        } else {
            intArrayOf(109, 145)
        }
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The layout gets the parsed numbers rather than the raw string, so for example " 3:4"
            // is normalised to "3:4".
            dimensionRatio = "${ratioSet[0]}:${ratioSet[1]}"
        }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            placeholder(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            error(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }.build())
        vb.name.text = item.title
        vb.desc.text = item.desc
    }

    /**
     * Same approach as waitFreeGrid for the horizontal wait-free list. Only the fallback ratio
     * differs.
     */
    private fun waitFreeHor(it: BindingViewHolder) {
        val vb = it.d as ItemWaitFreeComicHorBinding? ?: (ItemWaitFreeComicHorBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemWaitFreeComicHorBinding).also { created -> it.d = created }
        val item = it.d() as Recommend
        val ratio = item.ratio
        val ratioSet = if (ratio != null && ratio.contains(":")) {
            ratio.split(":").let { intArrayOf(it[0].toInt(), it[1].toInt()) }
        } else {
            // Fallback 150:200. Since 150 is less than 200, it picks the vertical placeholder.
            intArrayOf(150, 200)
        }
        vb.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${ratioSet[0]}:${ratioSet[1]}"
        }
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            placeholder(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            error(if (ratioSet[0] < ratioSet[1]) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }.build())
        vb.name.text = item.title
        vb.desc.text = item.desc
    }

    /**
     * Binds a wait-free chapter row: cover, title, read shading, last-read and new badges, a
     * countdown text and a wait-to-unlock group.
     */
    private fun waitFreeChapter(it: BindingViewHolder) {
        val item = it.d() as WaitFreeDetailChapter
        val vb = it.d as ItemWaitFreeDetailChapterBinding? ?: (ItemWaitFreeDetailChapterBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemWaitFreeDetailChapterBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivCover.context).enqueue(ImageRequest.Builder(vb.ivCover.context).apply {
            data(item.thumb)
            target(vb.ivCover)
            placeholder(R.mipmap.icon_placeholder_ret_small)
            error(R.mipmap.icon_placeholder_ret_small)
        }.build())
        vb.chapterName.text = item.title

        // A read chapter gets a grey background. All others are reset to white so recycled rows do
        // not keep the shading.
        val isRead = item.isRead == 1
        vb.contentLayout.setBackgroundColor(if (isRead) Color.parseColor("#f5f5f5") else Color.WHITE)
        vb.lastRead.visibility = if (item.lastRead == 1) View.VISIBLE else View.GONE
        vb.newTag.visibility = if (item.isNew == 1) View.VISIBLE else View.GONE
        // Only when day is positive is the description set: the localized template is formatted
        // with day, and every occurrence of day's digits is coloured through spanClassProvider.
        // For day 3, each "3" in the formatted text is coloured, not only the inserted one. With
        // day 0 or less, the text is left as it was.
        if (item.day > 0) {
            vb.chapterDesc.text = ResourceUtils.getString(R.string.app_comic_wait_free_day_free_to_watch).format(item.day).replaceSpan(
                item.day.toString(),
                false,
                spanClassProvider
            )
        }
        // The unlock group needs both a positive day count and isBuy other than 1. A bought
        // chapter hides it whatever the countdown.
        vb.waitUnlockGroup.visibility = if (item.day > 0 && item.isBuy != 1) View.VISIBLE else View.GONE
    }

    /**
     * Mixes Recommend rows, bound with left image and subtitle, and a String footer shown as
     * bottom tips. Other values are skipped.
     */
    private fun recommendOrTip(it: BindingViewHolder) {
        val item = it.d()
        when (item) {
            is Recommend -> {
                val vb = it.d as ItemRecommendLeftImageWithSubtitleBinding? ?: (ItemRecommendLeftImageWithSubtitleBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemRecommendLeftImageWithSubtitleBinding).also { created -> it.d = created }
                Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
                    data(item.thumb)
                    target(vb.ivImage)
                    placeholder(R.mipmap.icon_placeholder_ver_mid)
                    error(R.mipmap.icon_placeholder_ver_mid)
                    crossfade(true)
                }.build())
                vb.chapterTopicText.text = item.title
                vb.subTitleText.text = item.desc
            }

            is String -> {
                val vb = it.d as ItemBottomTipsBinding? ?: (ItemBottomTipsBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as ItemBottomTipsBinding).also { created -> it.d = created }
                // Sets a 20dp top padding, converted to pixels, with the other sides zeroed. This
                // replaces any padding the layout declared.
                vb.tips.setPadding(0, AppUtils.dpToPx(20f).toInt(), 0, 0)
                vb.tips.text = item
            }

            else -> return
        }
    }

    /**
     * Binds a rank entry with cover, title and a number equal to position plus one, with no
     * subtitle.
     */
    private fun rankVerticalOnly(it: BindingViewHolder) {
        val item = it.d() as Recommend
        val vb = it.d as ItemRankVerticalBinding? ?: (ItemRankVerticalBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRankVerticalBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivCover.context).enqueue(ImageRequest.Builder(vb.ivCover.context).apply {
            data(item.thumb)
            target(vb.ivCover)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
            crossfade(true)
        }.build())
        vb.title.text = item.title
        vb.rankNum.text = "%s".format(it.absoluteAdapterPosition + 1)
    }

    /**
     * Binds the horizontal ranking row with cover, title, category subtitle and an offset rank
     * number.
     */
    private fun rankHorizontal(it: BindingViewHolder) {
        val item = it.d() as Recommend
        val vb = it.d as ItemRankHorizontalBinding? ?: (ItemRankHorizontalBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemRankHorizontalBinding).also { created -> it.d = created }
        Coil.imageLoader(vb.ivCover.context).enqueue(ImageRequest.Builder(vb.ivCover.context).apply {
            data(item.thumb)
            target(vb.ivCover)
            placeholder(R.mipmap.icon_placeholder_hor_mid)
            error(R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }.build())

        vb.title.text = item.title
        // The number shows only for the first six positions and reads position plus 4. Position 0
        // shows "4" and position 5 shows "9". From position 6 it is hidden.
        vb.rankNum.visibility = if (it.absoluteAdapterPosition < 6) View.VISIBLE else View.GONE
        vb.rankNum.text = "%s".format(it.absoluteAdapterPosition + 4)
        vb.subTitle.text = item.categories?.joinToString(separator = " ")
    }

    /**
     * Binds a reader catalog entry. The checked chapter gets the highlight colour, and the lock
     * uses the same three-part rule as chapterList.
     */
    private fun readCatalog(it: BindingViewHolder) {
        val item = it.d() as Chapter
        val vb = it.d as ItemReadCatalogBinding? ?: (ItemReadCatalogBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemReadCatalogBinding).also { created -> it.d = created }
        vb.title.text = item.title
        vb.title.setTextColor(Color.parseColor(if (item.checked) "#4ea3fc" else "#232323"))
        vb.lock.visibility = if (item.is_buy != 1 && item.status != 0 && !AppUtils.isVip()) View.VISIBLE else View.GONE
    }

    /**
     * Binds one page image of the reader. Its ratio comes from the content's width and height, so
     * the row keeps the picture's shape before the image arrives.
     */
    private fun readComic(it: BindingViewHolder) {
        val vb = it.d as ItemComicReadBinding? ?: (ItemComicReadBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemComicReadBinding).also { created -> it.d = created }
        val item = it.d() as ComicContent
        val params = vb.ivPicture.layoutParams as ConstraintLayout.LayoutParams
        // The layout params are changed in place and then assigned back, which makes the view lay
        // itself out again with the new ratio.
        params.dimensionRatio = "${item.width} :${item.height}"
        vb.ivPicture.layoutParams = params
        Coil.imageLoader(vb.ivPicture.context).enqueue(ImageRequest.Builder(vb.ivPicture.context).apply {
            data(item.url)
            target(vb.ivPicture)
            crossfade(true)
        }.build())
    }

    /**
     * Binds a GalvoRaComic ranking row: zero-padded rank, name, desc as the tag, hot count and
     * thumbnail.
     */
    private fun galvoRa(it: BindingViewHolder) {
        val item = it.d() as GalvoRaComic
        val vb = it.d as ItemGalvoRaComicBinding? ?: (ItemGalvoRaComicBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it.itemView) as ItemGalvoRaComicBinding).also { created -> it.d = created }
        // The rank is position plus one, padded to two digits: position 0 shows "01" and position
        // 9 shows "10".
        vb.rank.text = "%02d".format(it.absoluteAdapterPosition + 1)
        // The first row gets a background image, a dark text colour and 16sp text. Other rows lose
        // the background and use 13sp.
        if (it.absoluteAdapterPosition == 0) {
            vb.rank.setBackgroundResource(R.mipmap.icon_read_rank_star_bg)
            vb.rank.setTextColor(Color.parseColor("#232323"))
            vb.rank.textSize = 16f
        } else {
            vb.rank.background = null
            vb.rank.textSize = 13f
        }
        vb.title.text = item.name
        vb.tag.text = item.desc
        vb.viewCount.text = item.hot.toString()
        Coil.imageLoader(vb.ivImage.context).enqueue(ImageRequest.Builder(vb.ivImage.context).apply {
            data(item.thumb)
            target(vb.ivImage)
            crossfade(true)
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
        }.build())
    }

    companion object {
        @JvmField val comicCardBinder = ComicItemBinder(0)
        @JvmField val tagCheckBinder = ComicItemBinder(1)
        @JvmField val loginFailLogger = ComicItemBinder(2)
        /**
         * Kind 3: used by gold for the size-and-colour coin highlight.
         */
        @JvmField val spanProvider = ComicItemBinder(3)
        @JvmField val goldBinder = ComicItemBinder(4)
        @JvmField val loginFailHandler = ComicItemBinder(5)
        @JvmField val recommendCenterBinder = ComicItemBinder(6)
        @JvmField val recommendRatioBinder = ComicItemBinder(7)
        @JvmField val recommendTitleBinder = ComicItemBinder(8)
        @JvmField val recommendSubtitleBinder = ComicItemBinder(9)
        @JvmField val catalogBinder = ComicItemBinder(10)
        @JvmField val rankVerticalNumberBinder = ComicItemBinder(11)
        @JvmField val rankTipsBinder = ComicItemBinder(12)
        @JvmField val chapterListBinder = ComicItemBinder(13)
        @JvmField val comicHorizontalBinder = ComicItemBinder(14)
        @JvmField val mineButtonBinder = ComicItemBinder(15)
        @JvmField val comicIdMapper = ComicItemBinder(16)
        @JvmField val comicVerticalTitleBinder = ComicItemBinder(17)
        @JvmField val comicVerticalAltBinder = ComicItemBinder(18)
        @JvmField val waitFreeGridBinder = ComicItemBinder(19)
        @JvmField val waitFreeHorBinder = ComicItemBinder(20)
        /**
         * Kind 21: used by waitFreeChapter, and gives a single ColorSpan per match.
         */
        @JvmField val spanClassProvider = ComicItemBinder(21)
        @JvmField val waitFreeChapterBinder = ComicItemBinder(22)
        @JvmField val recommendOrTipBinder = ComicItemBinder(23)
        @JvmField val rankVerticalOnlyBinder = ComicItemBinder(24)
        @JvmField val rankHorizontalBinder = ComicItemBinder(25)
        @JvmField val readCatalogBinder = ComicItemBinder(26)
        @JvmField val loginFailReporter = ComicItemBinder(27)
        @JvmField val comicReadBinder = ComicItemBinder(28)
        @JvmField val galvoRaBinder = ComicItemBinder(29)
    }
}
