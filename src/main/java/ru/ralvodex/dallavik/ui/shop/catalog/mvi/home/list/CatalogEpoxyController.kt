/*
 * Builds the catalog home list from three inputs: a loading flag, the promotion section state and
 * whether the menu buttons are enabled. The shop menu always comes first. After it comes either
 * one placeholder while loading, or a titled promotion section. When expanded, that section holds
 * one group per promotion: a category header, then a carousel of products ending with a show-all
 * card. Every user action goes to the shared relay as an event code paired with a payload, which
 * is Unit, the category or the product. Nothing is toggled locally, so a new state only shows
 * after the next data is set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list

import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Space16Model_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionPlaceholderModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionSectionState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionShowAllModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionTitleModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.promotionCarouselBuilder

class CatalogEpoxyController(
    val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed3EpoxyController<
    /*isLoading*/ Boolean,
    /*promotionData*/ PromotionSectionState?,
    /*navigationMenuIsEnabled*/ Boolean>() {

    /**
     * The codes form the first element of each relay pair, and subscribers must cast the Any
     * payload according to the code.
     */
    companion object {
        const val EVENT_HOW_TO_BUY = 2001
        const val EVENT_ORDERS_HISTORY = 2002
        const val EVENT_ORDERS_FAVORITE = 2010
        const val EVENT_CATALOG = 2003
        const val EVENT_PRODUCT_CLICKED = 2004
        const val EVENT_PRODUCT_TO_CART_INC = 2005
        const val EVENT_PRODUCT_TO_CART_DEC = 2006
        const val EVENT_CATEGORY_CLICKED = 2007
        const val EVENT_PROMOTION_EXPANDED_STATE_CHANGED = 2008
    }

    override fun buildModels(
        isLoading: Boolean,
        data: PromotionSectionState?,
        navigationMenuIsEnabled: Boolean
    ) {
        // The menu is added before any branch, so it appears while loading, with null data and
        // when promotions are hidden.
        addNavigationMenu(navigationMenuIsEnabled)

        if (isLoading) {
            addPromotionPlaceholder()
        } else {

            // With null data and no loading, the list holds only the menu.
            if (data != null) {

                // Returning here leaves just the menu. The section, even its title, is hidden when
                // it is switched off or has no promotions.
                if (!data.isPromotionShow || data.items.isEmpty())
                    return

                // A null title becomes an empty string, so the title row is still shown.
                addPromotionSection(
                    isExpanded = data.isPromotionExpanded,
                    promotionTitle = data.promotionTitle.orEmpty(),
                    promotions = data.items
                )
            }
        }
    }

    private fun addNavigationMenu(navigationMenuIsEnabled: Boolean) {
        // Navigation menu
        ShopMenuModelViewModel_().apply {
            id("shop_menu")

            // The when is used as an expression, so it must cover every ShopMenuAction, and a new
            // action needs its own event code here.
            itemListener { action ->
                val event = when (action) {
                    ShopMenuAction.HowToBuy -> EVENT_HOW_TO_BUY
                    ShopMenuAction.Catalog -> EVENT_CATALOG
                    ShopMenuAction.OrdersHistory -> EVENT_ORDERS_HISTORY
                    ShopMenuAction.Favorite -> EVENT_ORDERS_FAVORITE
                }
                // Menu events carry no data, only Unit.
                eventRelay.accept(event to Unit)

            }

            enabledButton(navigationMenuIsEnabled)
        }.addTo(this)
    }

    private fun addPromotion(promo: MainPromotionUi) {
        val category = promo.category
        // shouldSaveViewState(true) lets Epoxy keep the group's view state, such as scroll
        // position, when views are recycled.
        GroupModel_()
            .id("group ${category.id}")
            .layout(R.layout.view_promotion_group)
            .shouldSaveViewState(true)
            .also { group ->

                // Promotion header
                PromotionHeaderModelViewModel_()
                    .id("header ${category.id}")
                    .label(category.label)
                    .showAllClickListener(KeyedClickListener(category) {
                        eventRelay.accept(EVENT_CATEGORY_CLICKED to category)
                    })
                    .also { group.add(it) }

                // Promotion carousel
                val items = promo.products
                // Models added inside this builder go into the carousel, not straight into the
                // controller.
                group.promotionCarouselBuilder {

                    id("carousel ${category.id}")

                    items.forEach { itemUi ->
                        val product = itemUi.product

                        // Ids join the category and product ids, so a product in two promotions
                        // stays unique: category 5 with product 12 gives "5 - 12".
                        ProductItemModelViewModel_()
                            .id("${category.id} - ${product.id}")
                            .productItem(product)
                            .image(product.image)
                            .quantity(itemUi.quantity)
                            .price(itemUi.price)
                            .decrementVisible(itemUi.isDecrementVisible)
                            .incrementEnabled(itemUi.isIncrementEnabled)
                            .incrementVisible(true)
                            .discountAvailable(itemUi.hasDiscount)
                            .unit(itemUi.unit)
                            .priceWithoutDiscount(itemUi.priceWithoutDiscount)
                            .keyedListener(KeyedProductItemListener(
                                product,
                                object : ProductItemListener {
                                    override fun onClickItem() {
                                        // Unlike banner events, product events carry the whole
                                        // product object rather than its id.
                                        this@CatalogEpoxyController.eventRelay.accept(EVENT_PRODUCT_CLICKED to product)
                                    }

                                    override fun onIncrementClick() {
                                        this@CatalogEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to product)
                                    }

                                    override fun onDecrementClick() {
                                        this@CatalogEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to product)
                                    }
                                }
                            ))
                            .also { add(it) }
                    }

                    // Show all card
                    PromotionShowAllModelViewModel_()
                        .id("show all ${category.id}")
                        .openCategoryClickListener(KeyedClickListener(category) {
                            // This card comes after all the products, so it is last in the
                            // carousel. It sends the same code and category as the header link, so
                            // subscribers cannot tell the two apart.
                            this@CatalogEpoxyController.eventRelay.accept(EVENT_CATEGORY_CLICKED to category)
                        })
                        .also { add(it) }

                }
            }.addTo(this)
    }

    /**
     * While loading, one placeholder stands in for the whole promotion section.
     */
    private fun addPromotionPlaceholder() {
        PromotionPlaceholderModelView_()
            .id("promotion_placeholder")
            .addTo(this)
    }

    private fun addPromotionSection(
        isExpanded: Boolean,
        promotionTitle: String,
        promotions: List<MainPromotionUi>
    ) {
        // The click only reports the toggle, and the expanded flag changes only when new data
        // arrives with isPromotionExpanded flipped.
        PromotionTitleModelViewModel_()
            .id("promotion_title")
            .title(promotionTitle)
            .expanded(isExpanded)
            .clickListener { _ ->
                eventRelay.accept(EVENT_PROMOTION_EXPANDED_STATE_CHANGED to Unit)
            }
            .addTo(this)

        // When collapsed, only the title row shows. The bottom spacer is added after the last
        // group, and only when the section is expanded.
        if (isExpanded) {
            // Promotion block
            promotions.forEach { promotion ->
                addPromotion(promotion)
            }
            // Bottom space
            Space16Model_()
                .id("space_16_bottom_promotion")
                .addTo(this)
        }
    }
}
