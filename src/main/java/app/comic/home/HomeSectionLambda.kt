/*
 * Top-level lambdas here turn Compose text values (locales, offsets, styles, ranges, units,
 * annotations, field values) into lists and primitives for saved state, and bind the home feed's
 * RecyclerView sections with BRV. An outer adapter passes a section's layout id to
 * homeSectionBinder, which gives that section's inner RecyclerView one of the setup lambdas; each
 * setup maps a model class to an item layout. mineButtonSetup wires mine-screen buttons to
 * mineButtonClick, which picks a tracking event and destination by the button's localized title.
 * The empty and loading binders adjust shared state views by a tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE") // the Savers below are Compose ui-text's own (internal) ones, the cancel handler DataStore 1.0's (private Message)
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.comic.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.config.AppConfigHolder
import app.home.HomeButtonSetup
import app.injection.ComicItemBinder.Companion.mineButtonBinder as MineButtonBinder
import app.injection.onBind
import resource.ResourceUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import java.util.concurrent.CancellationException

/**
 * Yields one list entry per locale, in list order, each being whatever Locale.Saver produces for
 * it.
 */
val localeListSaver: SaverScope.(LocaleList) -> Any? = { localeList ->
    val locales = localeList.localeList
    val result = ArrayList<Any?>(locales.size)
    for (index in 0 until locales.size) {
        result.add(save(locales[index], Locale.Saver, this))
    }
    result
}

/**
 * Saves a locale as its language tag, for example "en-US".
 */
val localeSaver: SaverScope.(Locale) -> Any? = { it.toLanguageTag() }

val offsetSaver: SaverScope.(Offset) -> Any? = {
    if (it == Offset.Unspecified) {
        // An unspecified offset is saved as false rather than a list, so it stays distinct from a
        // real [x, y] pair.
        false
    } else {
        arrayListOf(it.x, it.y)
    }
}

val paragraphSaver: SaverScope.(ParagraphStyle) -> Any? = {
    arrayListOf(
        it.textAlign,
        it.textDirection,
        save(it.lineHeight, TextUnit.Saver, this),
        save(it.textIndent, TextIndent.Saver, this)
    )
}

val shadowSaver: SaverScope.(Shadow) -> Any? = {
    arrayListOf(
        save(it.color, Color.Saver, this),
        save(it.offset, Offset.Saver, this),
        it.blurRadius
    )
}

/**
 * Entry order is the format: each value's position is its identity, so inserting or reordering
 * entries shifts every later index.
 */
val spanStyleSaver: SaverScope.(SpanStyle) -> Any? = {
    arrayListOf(
        save(it.color, Color.Saver, this),
        save(it.fontSize, TextUnit.Saver, this),
        save(it.fontWeight, FontWeight.Saver, this),
        it.fontStyle,
        it.fontSynthesis,
        // font family slot, not saved
        -1,
        it.fontFeatureSettings,
        save(it.letterSpacing, TextUnit.Saver, this),
        save(it.baselineShift, BaselineShift.Saver, this),
        save(it.textGeometricTransform, TextGeometricTransform.Saver, this),
        save(it.localeList, LocaleList.Saver, this),
        save(it.background, Color.Saver, this),
        save(it.textDecoration, TextDecoration.Saver, this),
        save(it.shadow, Shadow.Saver, this)
    )
}

/**
 * Combined decorations save as one combined mask value rather than a list.
 */
val textDecorationSaver: SaverScope.(TextDecoration) -> Any? = { it.mask }

val textGeometricTransformSaver: SaverScope.(TextGeometricTransform) -> Any? = {
    arrayListOf(it.scaleX, it.skewX)
}

val textIndentSaver: SaverScope.(TextIndent) -> Any? = {
    arrayListOf(
        save(it.firstLine, TextUnit.Saver, this),
        save(it.restLine, TextUnit.Saver, this)
    )
}

/**
 * A selection from 3 to 7 saves as [3, 7]; a cursor at 5 saves as [5, 5].
 */
val textRangeSaver: SaverScope.(TextRange) -> Any? = {
    arrayListOf(it.start, it.end)
}

/**
 * The unit type is kept beside the raw value, so 16 sp and 16 em differ in saved form.
 */
val textUnitSaver: SaverScope.(TextUnit) -> Any? = {
    arrayListOf(it.value, it.type)
}

val urlAnnotationSaver: SaverScope.(UrlAnnotation) -> Any? = { it.url }

val verbatimTtsAnnotationSaver: SaverScope.(VerbatimTtsAnnotation) -> Any? = { it.verbatim }

/**
 * Text and selection are saved through their own savers, so styles and annotations in the text are
 * kept along with the plain characters.
 */
val textFieldValueSaver: SaverScope.(TextFieldValue) -> Any? = {
    arrayListOf(
        save(it.annotatedString, AnnotatedStringSaver, this),
        save(it.selection, TextRange.Saver, this)
    )
}


val emptyStateBinder: View.(Any?) -> Unit = { tag ->
    if (tag == "\u5206\u7c7b") {
        findViewById<ImageView>(R.id.iv_no_more_data).setImageResource(R.mipmap.icon_no_data_catalog)
    }
}

val loadingStateBinder: View.(Any?) -> Unit = { tag ->
    if (tag != "HomePage") {
        findViewById<ImageView>(R.id.iv_loading).run {
            setImageResource(R.drawable.anim_pull_refresh)
            // The cast holds only while anim_pull_refresh is an animation list; any other drawable
            // type throws here.
            val clazz = drawable as AnimationDrawable
            // Resetting to frame 0 before start makes a reused view restart its animation from the
            // first frame.
            clazz.selectDrawable(0)
            clazz.start()
        }
    }
}

val recommendItemSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_recommend)
}

val recommendTipsSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_recommend_only_image_title)
    addType<String>(R.layout.item_right_see_more_tips_2)
    addFooter(ResourceUtils.getString(R.string.app_comic_see_more))
}

val recommendVerticalSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_recommend_left_image_with_subtitle)
}

val catalogItemSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Catalog>(R.layout.item_home_catalog_item)
}

val rankHorizontalSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_rank_horizontal_vertical_picture)
}

val rankVerticalSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_rank_vertical)
    addType<String>(R.layout.item_right_see_more_tips)
    addFooter(ResourceUtils.getString(R.string.app_comic_see_more))
}

val centerImageSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_recommend_center_image)
}

/**
 * The view type is the section's layout id; each handled layout has an inner RecyclerView with id
 * rv, and layout ids not listed get no setup.
 */
val homeSectionBinder: BindingAdapter.BindingViewHolder.(Int) -> Unit = { viewType ->
    when (viewType) {
        R.layout.item_home_button -> {
            findView<RecyclerView>(R.id.rv)
                .grid(if (AppConfigHolder.config?.taskCenterSwitch == 1) 5 else 4)
                .setup(HomeButtonSetup.INSTANCE as BindingAdapter.(RecyclerView) -> Unit)
        }

        R.layout.item_home_catalog -> findView<RecyclerView>(R.id.rv).setup(catalogItemSetup)

        R.layout.item_home_rank_horizontal -> findView<RecyclerView>(R.id.rv).setup(rankVerticalSetup)

        R.layout.item_home_rank_vertical -> findView<RecyclerView>(R.id.rv).setup(rankHorizontalSetup)

        R.layout.item_home_recommend_grid -> findView<RecyclerView>(R.id.rv).setup(recommendItemSetup)

        R.layout.item_home_recommend_horizontal -> findView<RecyclerView>(R.id.rv).setup(recommendTipsSetup)

        R.layout.item_home_recommend_vertical -> findView<RecyclerView>(R.id.rv).setup(recommendVerticalSetup)

        R.layout.item_home_recommend_vertical_center_image -> findView<RecyclerView>(R.id.rv).setup(centerImageSetup)
    }
}

val mineButtonClick: BindingAdapter.BindingViewHolder.(Int) -> Unit = mineButtonClick@{
    // Routing is by the localized title string, so a button only matches when its title was built
    // from the same resource in the current language.
    val title = getModel<MineButton>().title
    val ctx = context
    // Branch conditions are checked top to bottom and the first matching title wins; each
    // navigating branch records its click event before the shared start below.
    val intent = when (title) {
        ResourceUtils.getString(R.string.app_comic_my_gold) -> {
            EventTracker.trackPageClick(
                ctx,
                mapOf("coinClick" to "clickSuccess")
            )
            Intent(ctx, GoldActivity::class.java).apply {
                // Marks the gold screen as opened from the drawer.
                putExtra("from", "drawerLayout")
            }
        }
        ResourceUtils.getString(R.string.app_comic_task) -> {
            EventTracker.trackPageClick(
                ctx,
                mapOf("taskClick" to "clickSuccess")
            )
            Intent(ctx, TaskCenterActivity::class.java)
        }
        ResourceUtils.getString(R.string.app_comic_feedback) -> {
            EventTracker.trackPageClick(
                ctx,
                mapOf("opinionClick" to "clickSuccess")
            )
            Intent(ctx, FeedbackActivity::class.java)
        }
        ResourceUtils.getString(R.string.app_comic_contact_service) -> {
            EventTracker.trackPageClick(
                ctx,
                mapOf("contactClick" to "clickSuccess")
            )
            // Opens the contact URL in any app that handles ACTION_VIEW; with no config or no URL
            // the click is tracked but nothing opens.
            AppConfigHolder.config?.contactUrl?.let {
                ctx.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it)
                })
            }
            // Returns early because the URL intent is already started and no Intent value exists
            // for the shared start.
            return@mineButtonClick
        }
        ResourceUtils.getString(R.string.app_comic_personalized_recommendation) -> {
            return@mineButtonClick
        }
        ResourceUtils.getString(R.string.app_comic_setting) -> {
            EventTracker.trackPageClick(
                ctx,
                mapOf("setClick" to "clickSuccess")
            )
            Intent(ctx, SettingActivity::class.java)
        }
        else -> return@mineButtonClick
    }
    // Only the gold, task, feedback and setting branches reach this line.
    ctx.startActivity(intent)
}

val mineButtonSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<MineButton>(R.layout.item_mine_button)
    onBind(MineButtonBinder)
    onClick(R.id.item_mine_button_root, block = mineButtonClick)
}

val waitFreeGridSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_wait_free_comic_grid)
}

val waitFreeHorizontalSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<Recommend>(R.layout.item_wait_free_comic_hor)
}

/**
 * Matches homeSectionBinder's pattern: the layout id chooses the inner setup, and other ids are
 * ignored.
 */
val waitFreeSectionBinder: BindingAdapter.BindingViewHolder.(Int) -> Unit = { viewType ->
    when (viewType) {
        R.layout.item_wait_free_grid -> findView<RecyclerView>(R.id.rv).setup(waitFreeGridSetup)

        R.layout.item_wait_free_horizontal -> findView<RecyclerView>(R.id.rv).setup(waitFreeHorizontalSetup)
    }
}

/** The home feed's section binder under the name the feed setup (HomeClickHandler) reads it by. */
object HomeSectionLambda {
    /**
     * JvmField turns this into a static field, so Java code reads it directly from the class, with
     * no INSTANCE or getter.
     */
    @JvmField val HOME_SECTION_BINDER = homeSectionBinder
}
