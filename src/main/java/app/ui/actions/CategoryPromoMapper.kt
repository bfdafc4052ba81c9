/*
 * Maps catalog category-and-promo data into UI state, with the branch chosen by kind. Kind 0 joins
 * a shopping cart with a loading state to build CategoryAndPromoState. Any other kind converts a
 * bare loading state through toLceStateUi with the presenter's resource reader.
 */
package app.ui.actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CategoryAndPromoState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CategoryAndPromoUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionListUi

class CategoryPromoMapper(presenter: CatalogPresenter, kind: Int) : Function<Any, Any> {

  val presenter: CatalogPresenter

  val kind: Int

  init {
    this.presenter = presenter
    this.kind = kind
  }

  override fun apply(item: Any) : Any {
    return when (kind) {
      0 -> {
        // Kind 0 expects a Pair of (ShoppingCart, LceStateGeneric), and any other shape fails the
        // cast with an exception.
        val (cart, lce) = item as Pair<*, *>
        val lceStateGeneric = lce as LceStateGeneric<MainCategoryAndPromo?, Throwable>
        // With no content, the UI content is null, while the loading flag and error pass through
        // unchanged.
        val combinedCategoryAndPromoUi = if (lceStateGeneric.content != null) {
          val categoryAndPromo = lceStateGeneric.content!!
          // The presenter's transformer converts the promotions with the cart items passed in, and
          // categories are passed through as they are.
          CategoryAndPromoUi(categoryAndPromo.categoryList, MainPromotionListUi(categoryAndPromo.promotionList.isExpanded, categoryAndPromo.promotionList.title, presenter.promotionToUiTransformer((cart as ShoppingCart).items, categoryAndPromo.promotionList.promotions)))
        } else null
        CategoryAndPromoState(
            LceStateGeneric(
                lceStateGeneric.isLoading,
                combinedCategoryAndPromoUi,
                lceStateGeneric.error
            )
        )
      }

      else -> return (item as LceStateGeneric<MainCategoryAndPromo, Throwable>).toLceStateUi(presenter.resourceReader)
    }
  }
}
