/*
 * Shows a horizontal carousel of promotion product models inside an Epoxy list. init sets one
 * spacing value and installs a CarouselLayoutManager that sizes items from a
 * GoProductItemModelView sample, showing two items at once. The generated model then applies
 * padding and the child model list through the two setters.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import androidx.annotation.DimenRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.CarouselLayoutManager

@ModelView(
  autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
  saveViewState = true
)
open class GoPromotionCarousel(context: Context) : EpoxyRecyclerView(context) {

  public override fun init() {
    super.init()
    val itemSpacingRes = R.dimen.dp12
    val padding = resources.getDimensionPixelOffset(itemSpacingRes)
    // The same pixel value is also given to the layout manager, so Epoxy's item gaps and the
    // carousel's item sizing agree.
    setItemSpacingPx(padding)
    layoutManager = CarouselLayoutManager(
      context,
      GoProductItemModelView(context),
      itemSpacing = padding,
      viewCountToShow = 2f
    )
    setHasFixedSize(true)
    // Keeps the adapter attached when the view leaves the window, so saved scroll state and bound
    // children survive reattachment.
    setRemoveAdapterWhenDetachedFromWindow(false)
  }

  @ModelProp
  fun setContentPadding(@DimenRes padding: Int?) {
    // A null resource leaves the current padding unchanged, and a non-null one applies the same
    // value to all four sides.
    padding?.let {
      val paddingPx = resources.getDimensionPixelOffset(it)
      setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }
  }

  /**
   * Overridden only so Epoxy treats the child list as a model property and rebinds when it
   * changes.
   */
  @ModelProp
  override fun setModels(models: List<EpoxyModel<*>>) {
    super.setModels(models)
  }
}
