/*
 * Draws a solid horizontal bar as a full-width, wrap-height Epoxy item view. Each of the four
 * props takes a resource id, resolves it at once and stores the result in a field. setup() then
 * turns those fields into layout params and a background colour. Because setup() is marked
 * @AfterPropsSet, Epoxy runs it after the prop setters, so it always sees the values resolved for
 * the current bind.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CategoryAndProductsDividerModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : View(context, attrs, defStyleInt) {
  /**
   * Layout height in pixels. A failed resource lookup leaves it at 0, which collapses the divider
   * to nothing.
   */
  private var dividerHeight: Int = 0
  private var dividerColor: Int = 0
  private var dividerTopMargin: Int = 0
  private var dividerBottomMargin: Int = 0

  @ModelProp
  fun setDividerBottomMarginsRes(@DimenRes bottomMargin: Int) {
    // getDimension returns float pixels and toInt truncates, so 1.5 becomes 1. If the id cannot be
    // resolved, the error is logged and the margin falls back to 0.
    dividerBottomMargin = runCatching {
      context.resources.getDimension(bottomMargin).toInt()
    }.onFailure { Timber.e(it) }
      .getOrElse { 0 }
  }

  @ModelProp
  fun setDividerColorRes(@ColorRes color: Int) {
    // An unresolvable colour falls back to Color.BLACK rather than 0, so the bar stays visible
    // instead of turning transparent.
    dividerColor = runCatching {
      ContextCompat.getColor(context, color)
    }.onFailure { Timber.e(it) }
      .getOrElse { Color.BLACK }
  }

  @ModelProp
  fun setDividerHeightRes(@DimenRes height: Int) {
    dividerHeight = runCatching {
      context.resources.getDimension(height).toInt()
    }.onFailure { Timber.e(it) }
      .getOrElse { 0 }
  }

  @ModelProp
  fun setDividerTopMarginsRes(@DimenRes topMargin: Int) {
    dividerTopMargin = runCatching {
      context.resources.getDimension(topMargin).toInt()
    }.onFailure { Timber.e(it) }
      .getOrElse { 0 }
  }

  /**
   * Assigning layoutParams replaces any params set earlier. The margins only take effect in a
   * parent that honours MarginLayoutParams.
   */
  @AfterPropsSet
  fun setup() {
    val params = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      dividerHeight
    )
    // The left and right margins are fixed at 0, so only the vertical spacing can be configured.
    params.setMargins(0, dividerTopMargin, 0, dividerBottomMargin)
    setBackgroundColor(dividerColor)
    layoutParams = params
  }
}
