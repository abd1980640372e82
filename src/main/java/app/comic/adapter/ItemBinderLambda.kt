/*
 * Provides ready-made lambdas for lists built on BRV's BindingAdapter. Some are binders that fill
 * a row's view binding from its model; others are small transforms that turn a regex MatchResult
 * into one or more text spans. Each binder runs with a BindingViewHolder as receiver, fetches the
 * row model with getModel and the binding with getBinding, then sets text, Coil image loads and
 * visibility. Binders here pass some transforms to replaceSpan so that the currency prefix or a
 * number in a label gets its own size or colour. Because holders are reused, each view a binder
 * shows or hides is set in both branches, so no state leaks from an earlier row.
 */
package app.comic.adapter

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.spannable.replaceSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.dratedor.oversea.comic.R
import app.ui.binding.CashierDeskItemBinding as ItemCashierDeskBinding
import app.ui.binding.GoldContentBinding as ItemGoldDialogBinding
import app.ui.binding.CoverChapterBinding as ItemPaySuccessRecommendBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendBinding
import com.dratedor.oversea.comic.databinding.ItemSearchHistoryFlexBinding
import com.dratedor.oversea.comic.databinding.ItemSearchRecommendBinding
import app.ui.binding.SettingItemBinding as ItemSettingButtonBinding
import app.ui.binding.LanguageItemBinding as ItemSwitchLanguageBinding
import app.ui.binding.SvipBenefitBinding as ItemTelneVexBenefitBinding
import app.ui.binding.VipPackageItemBinding as ItemVipPackageBinding
import app.ui.binding.CommentItemBinding as ItemVipUserCommentBinding
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.VipBuyerComment
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import toast.StringUtils
import util.AppUtils

/** Float dp to px, as a Float. */
private fun Float.dp2pxF() = AppUtils.dpToPx(this)

/**
 * Holds only vals, created when the object is first used. The dp sizes inside the span transforms
 * are converted to pixels on each call of a transform, not at that moment.
 */
object ItemBinderLambda {

/**
 * Lambda 类
 */
val SEARCH_RECOMMEND_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val recommend = getModel<Recommend>()
    getBinding<ItemSearchRecommendBinding>().apply {
        // The same small placeholder covers both the loading and the failed state.
        ivImage.load(recommend.thumb) {
            crossfade(true)
            placeholder(R.mipmap.icon_placeholder_ret_small)
            error(R.mipmap.icon_placeholder_ret_small)
        }
        titleText.text = recommend.title
        // Categories are joined with single spaces, and a null list gives empty text; for example
        // ["Action", "Drama"] becomes "Action Drama".
        tagText.text = recommend.categories?.joinToString(" ") ?: ""
        // The rank is 1-based, so adapter position 0 shows "1".
        rankText.text = "%d".format(absoluteAdapterPosition + 1)
        // Only positions 0 and 1 get their own backgrounds. Position 2 shows "3" on the shared
        // background used by every later row.
        rankText.setBackgroundResource(
            when (absoluteAdapterPosition) {
                0 -> R.mipmap.icon_serach_recommend_bg1
                1 -> R.mipmap.icon_serach_recommend_bg2
                else -> R.mipmap.icon_serach_recommend_bg_other
            }
        )
    }
}

/**
 * Lambda 类
 */
val SEARCH_HISTORY_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val text = getModel<CharSequence>()
    getBinding<ItemSearchHistoryFlexBinding>().apply {
        // The CharSequence model is set as is, so any spans it carries are kept.
        tagText.text = text
    }
}

/**
 * Lambda 类
 */
val BLUE_SPAN_TRANSFORM: (MatchResult) -> Any = {
    ColorSpan("#4ea3fc")
}

/**
 * Lambda 类
 */
val SETTING_BUTTON_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val item = getModel<SettingButton>()
    getBinding<ItemSettingButtonBinding>().apply {
        // The divider is hidden only on the row flagged last. It is set on every bind because a
        // reused holder may have hidden it for an earlier last row.
        divider.isVisible = !item.isLast
        titleText.text = item.title
        subTitleText.text = item.subTitle
    }
}

/**
 * Lambda 类
 */
val SWITCH_LANGUAGE_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val language = getModel<SwitchLanguage>()
    getBinding<ItemSwitchLanguageBinding>().apply {
        divider.isVisible = !language.isLast
        languageText.text = language.language
        // The check icon follows the model's checked flag on each bind. The view never changes it
        // on its own.
        ivCheck.isVisible = language.checked
    }
}

/**
 * Lambda 类
 */
val VIP_BENEFIT_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val benefit = getModel<VipBenefitDesc>()
    getBinding<ItemTelneVexBenefitBinding>().apply {
        // The icon is a resource id taken straight from the model.
        benefitIcon.setImageResource(benefit.icon)
        benefitTitle.text = benefit.title
    }
}


/**
 * Lambda 类
 */
val GREEN_SPAN_TRANSFORM: (MatchResult) -> Any = {
    ColorSpan("#32CE90")
}

/**
 * Lambda 类
 */

val RECOMMEND_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val item = getModel<Comic>()
    getBinding<ItemRecommendBinding>().apply {
        // Sets the image's width:height ratio on every bind. updateLayoutParams casts the params,
        // so the image's parent must be a ConstraintLayout or this throws.
        this.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "168:95"

        }
        // Loads the horizontal thumbnail, using the same placeholder while loading and on error.
        ivImage.load(item.hThumb) {
            placeholder(R.mipmap.icon_placeholder_hor_mid)
            error(R.mipmap.icon_placeholder_hor_mid)
            crossfade(true)
        }
        chapterTopic.text = item.title
        subTitle.text = item.describe
    }
}


/**
 * Lambda 类
 */
val GREEN_SPAN_TRANSFORM_2: (MatchResult) -> Any = {
    ColorSpan("#32CE90")
}


/**
 * Lambda 类
 */
val GREEN_SPAN_TRANSFORM_3: (MatchResult) -> Any = {
    ColorSpan("#32CE90")
}

// Maps a map entry to its value. The map is untyped, so the result is only Any?.
val ENTRY_TRANSFORM = { entry: Map.Entry<*, *> ->
    entry.value
}

/**
 * Lambda 类
 */
val FACEBOOK_LOGIN_FAIL_HANDLER: (String) -> Unit = { error: String ->
    val str = "facebook onLoginFail: error = $error"
    Log.e("Permen_Comic", str)
    StringUtils.reportLoginError(error)
}

/**
 * Lambda 类
 */
val VIP_COMMENT_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val comment = getModel<VipBuyerComment>()
    getBinding<ItemVipUserCommentBinding>().apply {
        name.text = comment.name
        content.text = comment.content
        // The avatar loads with Coil defaults, with no placeholder or error image.
        avatar.load(comment.avatar)
    }
}

/**
 * Lambda 类
 */
val SIZE_14_SPAN_TRANSFORM: (MatchResult) -> Any = {
    AbsoluteSizeSpan(14f.dp2pxF().toInt())
}


/**
 * Lambda 类
 */
val VIP_PACKAGE_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val packageInfo = getModel<ProductDetail>()
    getBinding<ItemVipPackageBinding>().apply {

        packageTitle.text = packageInfo.title.toString()

        // Each subtitle tag is shown only when its text is non-null and non-empty. Otherwise the
        // tag is hidden so a reused row does not keep an earlier tag.
        if (!packageInfo.sub_title_a.isNullOrEmpty()) {
            tag1.isVisible = true
            tag1.text = packageInfo.sub_title_a.toString()
        } else {
            tag1.isVisible = false
        }
        if (!packageInfo.sub_title_b.isNullOrEmpty()) {
            tag2.isVisible = true
            tag2.text = packageInfo.sub_title_b.toString()
        } else {
            tag2.isVisible = false
        }
        (packageInfo.sub_title_c?.setSpan(StrikethroughSpan()) ?: "")
            .also { originalPrice.text = it }
        // The price text is the currency string followed by price.toString(), and replaceSpan
        // gives the currency part a 14dp size. For example, a price of 4.99 yields
        // "<currency>4.99" with only the currency at 14dp.
        val currency = getString(R.string.app_comic_currency)
        val priceText =
            "%s%s".format(currency, packageInfo.price.toString()).replaceSpan(
                currency, false, SIZE_14_SPAN_TRANSFORM
            )
        price.text = priceText
        // The fallback let runs only when coupon is null. The first block ends with
        // setImageResource, which returns non-null Unit, so it never falls through. Type "2" picks
        // the second mark; "1" and every other type share the first.
        packageInfo.coupon?.let {
            cornerMark.isVisible = true
            cornerMark.setImageResource(
                when (it.type) {
                    "1" -> R.mipmap.icon_coupon_20off_corner_mark
                    "2" -> R.mipmap.icon_coupon_40off_corner_mark
                    else -> R.mipmap.icon_coupon_20off_corner_mark
                }
            )
        } ?: let {
            cornerMark.isVisible = false
        }
        // Checked rows get a 2dp stroke over a solid fill. Unchecked rows reset the stroke width
        // to 0, so a reused holder loses any earlier selection border.
        if (packageInfo.checked) {
            packageRoot.shapeDrawableBuilder
                .setStrokeColor("#fc624e".toColorInt())
                .setStrokeWidth(2f.dp2pxF().toInt())
                .setSolidColor("#ffffff".toColorInt()).intoBackground()
        } else {
            packageRoot.shapeDrawableBuilder.setSolidColor("#f5f5f5".toColorInt())
                .setStrokeWidth(0).intoBackground()
        }
    }
}

/**
 * Lambda 类
 */
val CASHIER_DESK_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val item = getModel<CashierDeskItem>()
    getBinding<ItemCashierDeskBinding>().apply {
        // The checkbox state comes only from item.isChecked, so a selection must be written to the
        // model to survive a rebind.
        icon.load(item.icon)
        text.text = item.name
        checkBox.isChecked = item.isChecked
    }
}

/**
 * Lambda 类
 */
val RED_LARGE_SPAN_TRANSFORM: (MatchResult) -> Any = {
    listOf(
        ColorSpan("#FC624E".toColorInt()),
        AbsoluteSizeSpan(28f.dp2pxF().toInt()),
        StyleSpan(Typeface.BOLD)
    )
}

/**
 * Lambda 类
 */
val YELLOW_SPAN_TRANSFORM: (MatchResult) -> Any = {
    listOf(
        AbsoluteSizeSpan(14f.dp2pxF().toInt()),
        ColorSpan("#FFD049".toColorInt())
    )
}

/**
 * Lambda 类
 */
val PARSE_INT_TRANSFORM = { it: MatchResult ->
    it.value.toInt()
}

/**
 * Lambda 类
 */
val NOT_FIRST_PREDICATE = { it: Int ->
    it != 1
}

/**
 * Lambda 类
 */
val SIZE_12_SPAN_TRANSFORM: (MatchResult) -> Any = {
    AbsoluteSizeSpan(12f.dp2pxF().toInt())
}

/**
 * Lambda 类
 */
val GOLD_CONTENT_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val packageInfo = getModel<ProductDetail>()
    getBinding<ItemGoldDialogBinding>().apply {

        // Uses the same currency-prefix pattern as the VIP package binder, but the currency part
        // is sized at 12dp.
        val currency = getString(R.string.app_comic_currency)
        val priceText =
            "%s%s".format(currency, packageInfo.price.toString()).replaceSpan(
                currency, false, SIZE_12_SPAN_TRANSFORM
            )

        priceText.also { this.priceText.text = it }
        (packageInfo.title ?: "").also { this.titleText.text = it }

        // 是否选中更多按钮
        this.seeMoreGroup.isVisible = packageInfo.isMoreItem
        // isInvisible hides the gold content but keeps its layout space, while the see-more group
        // takes its place.
        this.goldContentGroup.isInvisible = packageInfo.isMoreItem

        // 图片
        this.iconImage.load(packageInfo.icon) {
            crossfade(true)
            // A failed load falls back to the regular gold icon; no placeholder is set for the
            // loading phase.
            error(R.mipmap.icon_gold_regular)
        }
        val strikethrough = packageInfo.strikethrough

        // 原价
        if (strikethrough.isNotEmpty()) {
            // A non-empty original price is struck through. The else branch clears the text so a
            // reused row never shows an old price.
            strikethrough.setSpan(StrikethroughSpan())
                .also { this.originalPriceText.text = it }
        } else {
            this.originalPriceText.text = ""
        }

        // 赠送金币
        val sendCoin = packageInfo.send_coin
        // Zero or negative send_coin hides both the icon and the text with isInvisible, so the row
        // keeps its height.
        if (sendCoin > 0) {
            this.iconSendCoinImage.isInvisible = false
            this.sendCoinText.isInvisible = false

            // send_coin is passed as a string argument to the format resource.
            String.format(
                getString(R.string.app_comic_gold_send_coin),
                packageInfo.send_coin.toString()
            ).also { this.sendCoinText.text = it }
        } else {
            this.iconSendCoinImage.isInvisible = true
            this.sendCoinText.isInvisible = true
        }


        // 挂牌
        val cornerMark = packageInfo.corner_mark

        // An empty corner mark hides the exchange text but keeps its space.
        if (cornerMark.isEmpty()) {
            this.exchangeText.isInvisible = true
        } else {
            this.exchangeText.isInvisible = false
            // Collects every digit run as an Int, drops any run equal to 1, and keeps the first
            // one left. For example, "Buy 1 get 20 off" gives 1 and 20, and the result is 20. A
            // digit run too large for an Int makes toInt throw.
            val match =
                Regex("[0-9]+").findAll(cornerMark).map(PARSE_INT_TRANSFORM)
                    .filter(NOT_FIRST_PREDICATE).toList().firstOrNull()
            // The span targets the number's printed form, so a run like "05" becomes 5 and the
            // span is matched against "5". If no number is left after the filter, the plain corner
            // mark text is shown.
            exchangeText.text = match?.let { percentAsInt ->
                cornerMark.replaceSpan(
                    percentAsInt.toString(),
                    false,
                    YELLOW_SPAN_TRANSFORM
                )
            } ?: cornerMark
            this.exchangeText.isSelected = true
        }

        // 中间描述
        val description = packageInfo.desc

        // Unlike the other optional parts, an empty description uses isGone, which removes its
        // space from the layout.
        if (description.isEmpty()) {
            this.centerContentText.isGone = true
        } else {
            this.centerContentText.isGone = false
            this.centerContentText.text = packageInfo.desc
        }

        // Checked rows get a 2dp stroke and a tinted fill; unchecked rows reset the stroke to 0
        // and use a grey fill.
        if (packageInfo.checked) {
            this.contentLayout.shapeDrawableBuilder
                .setStrokeColor("#fc624e".toColorInt())
                .setStrokeWidth(2f.dp2pxF().toInt())
                .setSolidColor("#FDF6F5".toColorInt()).intoBackground()
        } else {
            this.contentLayout.shapeDrawableBuilder.setSolidColor("#fff8f8f8".toColorInt())
                .setStrokeWidth(0).intoBackground()
        }

        // The coupon tag is removed from the layout whenever the product has no coupon.
        this.couponOffTag.isGone = packageInfo.coupon == null

    }
}

/**
 * Lambda 类
 */
val RED_SPAN_TRANSFORM: (MatchResult) -> Any = {
    ColorSpan("#FC624E")
}

/**
 * Lambda 类
 */
val RED_SPAN_TRANSFORM_2: (MatchResult) -> Any = {
    ColorSpan("#FC624E")
}

/**
 * Lambda 类
 */
val SIZE_14_SPAN_TRANSFORM_2: (MatchResult) -> Any = {
    AbsoluteSizeSpan(14f.dp2pxF().toInt())
}

/**
 * Lambda 类
 */
val VIP_PACKAGE_BINDER_2: BindingAdapter.BindingViewHolder.() -> Unit = {
    val packageInfo = getModel<ProductDetail>()
    getBinding<ItemVipPackageBinding>().apply {

        // The title and both tags are set from toString() of the model fields.
        packageTitle.text = packageInfo.title.toString()
        tag1.text = packageInfo.sub_title_a.toString()
        tag2.text = packageInfo.sub_title_b.toString()
        (packageInfo.sub_title_c?.setSpan(StrikethroughSpan()) ?: "")
            .also { originalPrice.text = it }
        // Same currency-plus-price text as VIP_PACKAGE_BINDER, here sized by
        // SIZE_14_SPAN_TRANSFORM_2.
        val currency = getString(R.string.app_comic_currency)
        val priceText =
            "%s%s".format(currency, packageInfo.price.toString()).replaceSpan(
                currency, false, SIZE_14_SPAN_TRANSFORM_2
            )
        price.text = priceText
        // Same coupon-to-mark mapping as VIP_PACKAGE_BINDER: type "2" picks the second mark, and
        // anything else the first.
        packageInfo.coupon?.let {
            cornerMark.isVisible = true
            cornerMark.setImageResource(
                when (it.type) {
                    "1" -> R.mipmap.icon_coupon_20off_corner_mark
                    "2" -> R.mipmap.icon_coupon_40off_corner_mark
                    else -> R.mipmap.icon_coupon_20off_corner_mark
                }
            )
        } ?: let {
            cornerMark.isVisible = false
        }
        // Selection styling matches VIP_PACKAGE_BINDER, so a reused holder is restyled in both
        // states.
        if (packageInfo.checked) {
            packageRoot.shapeDrawableBuilder
                .setStrokeColor("#fc624e".toColorInt())
                .setStrokeWidth(2f.dp2pxF().toInt())
                .setSolidColor("#ffffff".toColorInt()).intoBackground()
        } else {
            packageRoot.shapeDrawableBuilder.setSolidColor("#f5f5f5".toColorInt())
                .setStrokeWidth(0).intoBackground()
        }
    }
}

/**
 * Lambda 类
 */
val PAY_SUCCESS_RECOMMEND_BINDER: BindingAdapter.BindingViewHolder.() -> Unit = {
    val topic = getModel<Recommend>()

    getBinding<ItemPaySuccessRecommendBinding>().apply {
        chapterTopic.text = topic.title
        // The thumbnail loads with crossfade only, with no placeholder or error image.
        image.load(topic.thumb) {
            crossfade(true)
        }
    }
}

/**
 * Lambda 类
 */
val RED_LARGE_SPAN_TRANSFORM_2: (MatchResult) -> Any = {
    listOf(
        ColorSpan("#FC624E".toColorInt()),
        AbsoluteSizeSpan(28f.dp2pxF().toInt()),
        StyleSpan(Typeface.BOLD)
    )
}

/**
 * Lambda 类
 */
val PASS_THROUGH = { it: Any? ->
    it
}

/**
 * Lambda 类
 */
val NULL_TRANSFORM = { _: Throwable ->
    null
}

/** The streak in the task centre's check-in card: the large yellow span of ComicItemBinder.spanProvider. */
val SIGN_DAYS_SPAN_TRANSFORM: (MatchResult) -> Any = app.injection.ComicItemBinder.spanProvider
}
