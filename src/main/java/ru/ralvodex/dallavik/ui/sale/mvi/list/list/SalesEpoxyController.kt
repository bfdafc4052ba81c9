/*
 * Epoxy controller that turns one SaleListEpoxy snapshot into list models in a fixed order: a
 * carousel of collections, then the category and filter row, then one model per promotion. A
 * section whose source field is null adds no models. Every click goes to the single relay as a
 * pair of an int code and a payload, so subscribers tell events apart only by the codes 7 to 12
 * used here.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionCollectionModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionItemModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CarouselNoSnapModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CatalogHorizontalModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CatalogModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CategoryModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy

class SalesEpoxyController(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<SaleListEpoxy>() {
    /**
     * The call order here is the order of rows on screen.
     */
    override fun buildModels(data: SaleListEpoxy) {
        data.collections?.also {
            setCarousel(it)
        }

        data.saleInfo?.also {
            getSaleInfoModels(it, data.defaultCategoryName)
        }

        data.sales?.also {
            getPromotionItemModels(it)
        }
    }

    /**
     * Ids come from promotion ids, so each id should appear only once in the list.
     */
    private fun getPromotionItemModels(promotionItems: List<PromotionItem>) {
        promotionItems.forEach { promotionItem ->
            PromotionItemModelViewModel_()
                .id("promo_item_${promotionItem.id}")
                .model(promotionItem)
                .clickListener { eventsRelay.accept(7 to it) }
                .favoriteClickListener { eventsRelay.accept(8 to it) }
                .addTo(this)
        }
    }

    /**
     * If the category is "all", defaultCategoryName is shown. Otherwise the category's own name is
     * shown, and a null name becomes an empty string.
     */
    private fun getSaleInfoModels(saleInfo: SaleListEpoxy.SaleInfo, defaultCategoryName: CharSequence) {
        CategoryModelViewModel_()
            .id("category")
            .filterSelected(saleInfo.filter)
            .also { model ->
                if (saleInfo.category.isAll) model
                    .categoryName(defaultCategoryName)
                else
                    model.categoryName(saleInfo.category.name ?: "")
            }
            .categoriesClickListener(View.OnClickListener { eventsRelay.accept(9 to Unit) })
            .filterClickListener { eventsRelay.accept(10 to it) }
            .addTo(this)
    }

    private fun setCarousel(collections: List<PromotionCollection>?) {
        val promoCollections = mutableListOf<EpoxyModel<*>>()

        // An empty list gets the horizontal catalog tile. For example, three collections give the
        // regular catalog tile followed by three collection models, four in all.
        if (collections.isNullOrEmpty()) {
            CatalogHorizontalModelViewModel_()
                .id("catalog_horizontal")
                .clickListener(View.OnClickListener { eventsRelay.accept(11 to Unit) })
                .also { promoCollections.add(it) }
        } else {
            CatalogModelViewModel_()
                .id("catalog")
                .clickListener(View.OnClickListener { eventsRelay.accept(11 to Unit) })
                .also { promoCollections.add(it) }
        }

        // A null or empty list adds nothing here, so the carousel then holds only the catalog
        // tile.
        collections?.forEach { collection ->
            PromotionCollectionModelViewModel_()
                .id("item_${collection.id}")
                .model(collection)
                .clickListener { eventsRelay.accept(12 to it) }
                .also { promoCollections.add(it) }
        }

        // The carousel itself is the only model added to the controller; the tile and collection
        // models live inside it.
        CarouselNoSnapModelViewModel_()
            .id("carousel")
            .models(promoCollections)
            .numViewsToShowOnScreen(0f)
            .addTo(this)
    }
}
