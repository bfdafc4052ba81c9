/*
 * Shows a horizontal carousel of recommended products as an Epoxy model view. Its models prop
 * forwards to EpoxyRecyclerView.setModels, and saveViewState keeps its view state across rebinds.
 * init sets padding and item spacing, then installs a CarouselLayoutManager built from a sample
 * GoProductItemModelView with its buttons hidden.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.CarouselLayoutManager

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
open class GoRecommendedCarousel(context: Context) : EpoxyRecyclerView(context) {

  @ModelProp
  override fun setModels(models: List<EpoxyModel<*>>) {
    super.setModels(models)
  }

  override fun init() {
    super.init()
    val itemSpacingPx = resources.getDimensionPixelOffset(R.dimen.dp12)
    setPadding(
      resources.getDimensionPixelSize(R.dimen.dp16),
      resources.getDimensionPixelSize(R.dimen.dp12),
      resources.getDimensionPixelSize(R.dimen.dp16),
      resources.getDimensionPixelSize(R.dimen.dp16)
    )
    setItemSpacingPx(itemSpacingPx)
    // This view is passed only to CarouselLayoutManager, with the spacing and 2.4f; it is never
    // added to this RecyclerView.
    val view = GoProductItemModelView(context)
    view.setButtonsVisible(false)

    layoutManager = CarouselLayoutManager(
      context,
      view,
      itemSpacingPx,
      2.4f
    )

    setHasFixedSize(true)
    setRemoveAdapterWhenDetachedFromWindow(false)
  }
}
