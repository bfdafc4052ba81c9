/*
 * Builds the vertical category list for Epoxy from a nullable category list and an optional promo
 * category, and turns row clicks into a stream of selected categories. Each build first adds the
 * promo row and its divider when a promo is given, then adds a row and a secondary-colour divider
 * for each category. Both row kinds push the same event code and their category into one relay,
 * and itemSelected reads that code back out, so subscribers get promo and regular selections
 * alike.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelSecondaryColor_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_

class CategoryListEpoxyController : Typed2EpoxyController<List<MainCategory>?, MainCategory?>() {

  companion object {
    /**
     * This is the first element of every pair pushed to eventRelay, and itemSelected keeps only
     * pairs with this code.
     */
    private const val EVENT_CATEGORY_SELECTED = 1001
    fun onPromoClicked(controller: CategoryListEpoxyController, promo: MainCategory, view: android.view.View?) = controller.eventRelay.accept(EVENT_CATEGORY_SELECTED to promo)
  }

  /**
   * PublishRelay does not replay, so clicks before anyone subscribes to itemSelected are lost.
   */
  private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

  override fun buildModels(categoryList: List<MainCategory>?, promo: MainCategory?) {
    if (promo != null) {
      categoryListItemPromoModelView {
        id("category ${promo.id}")
        name(promo.label)
        image(promo.listImage)
        productCount(promo.productsCount)
        clickListener(KeyedClickListener(promo) { view -> onPromoClicked(this@CategoryListEpoxyController, promo, view) })
      }

      add(Divider1Model_().apply {
        id("divider promo")
      })
    }

    // A null list adds no category rows. Divider ids use the index, so they stay apart from the
    // promo divider's id.
    categoryList?.forEachIndexed { index, category ->
      categoryListItemSimpleModelView {
        id("category ${category.id}")
        name(category.label)
        image(category.listImage)
        productCount(category.productsCount)
        clickListener(KeyedClickListener(category) { eventRelay.accept(EVENT_CATEGORY_SELECTED to category) })
      }

      add(Divider1ModelSecondaryColor_().apply {
        id("divider $index")
      })
    }
  }

  fun itemSelected(): Observable<MainCategory> = eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)
}
