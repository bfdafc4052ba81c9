/*
 * Turns a loading flag and an optional list state into the Epoxy models of the go catalog screen,
 * adding them in display order. While loading, it shows an info placeholder, a spacer and a
 * carousel of two product placeholders. Otherwise it shows service info, then promotions, then the
 * main categories, then a spacer and a catalog button. Every click pushes a pair into the shared
 * eventRelay: an integer code and a payload (Unit, category, subcategory or product), so
 * subscribers tell events apart by that code.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoCategoryButtonModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoMainCategoryModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoMainCategoryModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.goPromotionCarouselBuilder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoPromotionTitleModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.InfoModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.InfoPlaceholderModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemPlaceholderModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

class GoCatalogEpoxyController(
  val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<Boolean, GoCatalogScreen.ListState>() {

  /**
   * The loading flag wins over listState, and if not loading with a null listState, no models are
   * added, so the list is empty.
   */
  override fun buildModels(isLoading: Boolean, listState: GoCatalogScreen.ListState?) {
    if (isLoading) {
      InfoPlaceholderModelViewModel_()
        .id("info_loading")
        .addTo(this)

      BlankSpaceModelViewModel_()
        .id("loading_space")
        .heightResId(R.dimen.dp16)
        .addTo(this)

      goPromotionCarouselBuilder {
        id("promotion_loading")
        // Each placeholder gets its index in its id, promotion_placeholder_0 and
        // promotion_placeholder_1, so the two ids differ.
        repeat(2) { index ->
          GoProductItemPlaceholderModelViewModel_()
            .id("promotion_placeholder_$index")
            .also { add(it) }
        }
      }
    } else if (listState != null) {
      InfoModelViewModel_()
        .id("info_model")
        .minPriceValue(listState.serviceInfo.order)
        .massValue(listState.serviceInfo.mass)
        .timeValue(listState.serviceInfo.time)
        .clickListener { _ -> eventRelay.accept(1014 to Unit) }
        .addTo(this)

      // Models appear in the order they are added, so these calls fix the vertical layout: info,
      // promotions, categories, button.
      createPromotion(listState.promotionTitle, listState.promotions)

      createCategories(listState.mainCategories)

      BlankSpaceModelViewModel_()
        .id("catalog_button_spacing")
        .heightResId(R.dimen.dp24)
        .addTo(this)

      GoCategoryButtonModelViewModel_()
        .id("category_button")
        .title(listState.catalogButtonTitle)
        .clickListener { _ -> eventRelay.accept(1021 to Unit) }
        .addTo(this)
    }
  }

  private fun createCategories(categories: List<PromotionCategory>) {
    // Categories with no subcategories are skipped, spacer included, but the index still counts
    // them. If the first category is empty, the second keeps index 1 and gets dp44 instead of
    // dp28.
    categories.forEachIndexed { categoryIndex, category ->
      if (category.subcategories.isNotEmpty()) {
        val topPadding = if (categoryIndex == 0) R.dimen.dp28 else R.dimen.dp44
        BlankSpaceModelViewModel_()
          .id("category_spacint_$categoryIndex")
          .heightResId(topPadding)
          .addTo(this)

        // The model id comes from the category id, so two categories sharing an id would yield the
        // same Epoxy id in one build.
        GoMainCategoryModelViewModel_()
          .id("main_category_${category.id}")
          .title(category.label)
          .categoryClickListener(View.OnClickListener { eventRelay.accept(1018 to category) })
          .subCategories(category.subcategories)
          .subCategoryClickListener(object: GoMainCategoryModelView.SubCategoryClickListener {
            override fun onCategorySelected(subCategory: SubCategory) {
              // Code 1019 carries the chosen subcategory, while the header click above sends 1018
              // with the whole category.
              eventRelay.accept(1019 to subCategory)
            }
          })
          .addTo(this)
      }
    }
  }

  private fun createPromotion(promotionTitle: String, promotions: List<GoProductItemUi>) {
    // With no promotions, neither the title nor the carousel is added, so nothing is left to show
    // promotions at all.
    if (promotions.isEmpty()) return

    GoPromotionTitleModelViewModel_()
      .id("promotion_title")
      .title(promotionTitle)
      .addTo(this)

    goPromotionCarouselBuilder {
      id("promotion_carousel")
      contentPadding(R.dimen.dp16)
      // Each product's id becomes its model id, keeping carousel items stable between builds as
      // long as the ids are distinct.
      promotions.forEach { productItem ->
        GoProductItemModelViewModel_()
          .id(productItem.product.id.toString())
          .name(productItem.name)
          .tag(productItem.tag)
          .image(productItem.imageUrl)
          .quantity(productItem.quantity)
          .price(productItem.price)
          .buttonPrice(productItem.price)
          .quantityWidgetVisible(productItem.isQuantityWidgetVisible)
          .isDiscount(productItem.hasDiscount)
          .let {
            // Only when an item has a discount and isEmpty is true does discountPrice receive
            // priceWithoutDiscount. In every other case regularPrice receives price.
            if (productItem.hasDiscount && productItem.isEmpty) {
              it.discountPrice(productItem.priceWithoutDiscount)
            } else {
              it.regularPrice(productItem.price)
            }
          }
          .incrementEnabled(productItem.isIncrementEnabled)
          .unit(productItem.unit)
          .keyedListener(
            KeyedProductItemListener(productItem.product, object : ProductItemListener {
              // Codes 1015, 1016 and 1017 mark item click, increment and decrement, and each sends
              // the item's product as payload.
              override fun onClickItem() {
                // The label is needed because inside the anonymous object a bare this means the
                // listener, not the controller.
                this@GoCatalogEpoxyController.eventRelay.accept(1015 to productItem.product)
              }
              override fun onIncrementClick() {
                this@GoCatalogEpoxyController.eventRelay.accept(1016 to productItem.product)
              }
              override fun onDecrementClick() {
                this@GoCatalogEpoxyController.eventRelay.accept(1017 to productItem.product)
              }
            })
          )
          .also { add(it) }
      }
    }
  }
}
