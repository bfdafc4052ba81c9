/*
 * Shows promotion product cards as a horizontal Epoxy carousel. Child models arrive through
 * setModels, while init sets side padding, item spacing and a CarouselLayoutManager, and the saved
 * view state keeps the scroll position.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemModelView

@ModelView(
  saveViewState = true,
  autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
open class PromotionCarousel @JvmOverloads constructor(
  context: Context,
) : EpoxyRecyclerView(context) {

  /**
   * This is a model prop, so the parent list passes the child models in here.
   */
  @ModelProp
  override fun setModels(models: List<EpoxyModel<*>>) {
    super.setModels(models)
  }

  override fun init() {
    super.init()
    val paddingOffset = resources.getDimensionPixelOffset(R.dimen.dp16)
    setPadding(paddingOffset, 0, paddingOffset, 0)

    val spacingPx = resources.getDimensionPixelOffset(R.dimen.dp8)
    setItemSpacingPx(spacingPx)

    val layoutManager = CarouselLayoutManager(
      context,
      ProductItemModelView(context),
      spacingPx,
      2f
    )
    setLayoutManager(layoutManager)

    setHasFixedSize(true)
    // The adapter stays attached when the carousel leaves the window, so its items need not be
    // rebuilt when it is scrolled back into view.
    setRemoveAdapterWhenDetachedFromWindow(false)
  }
}
