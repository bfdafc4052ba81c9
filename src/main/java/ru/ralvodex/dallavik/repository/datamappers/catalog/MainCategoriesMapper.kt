package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.categories.main.MainCategoriesResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.categories.main.MainCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.go.category.PromotionCategoryNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogWithItemsDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.PromoCategoryItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory

/**
 * Only the exact string "grid_3" selects the grid view; any other value, including another grid
 * size, gives the list view.
 */
fun MainCategoriesResponseNM.toDomainModel(): MainCategoryList {
    return MainCategoryList(
            isGridListView = this.defaultListViewType == "grid_3",
            isSwitcherVisible = this.listSwitcherVisible,
            categories = categories.map { it.toDomainModel() },
            title = this.title,
            promo = promo.toDomainModel()
    )
}

/**
 * A missing isAlcohol flag from the server becomes false, so the domain model never holds null for
 * it.
 */
fun MainCategoryNM.toDomainModel(): MainCategory {
    return MainCategory(
            id = this.id,
            label = this.label,
            gridImage = this.gridImage,
            listImage = this.listImage,
            context = this.context.toCatalogScreenContext(),
            productsCount = this.productsCount,
            isAlcohol = this.isAlcohol ?: false
    )
}

/**
 * A null subcategory list becomes an empty list, and each subcategory is mapped by this same
 * function.
 */
fun PromotionCategoryNM.toDomainModel(): PromotionCategory {
    return PromotionCategory(
            id = this.id,
            label = this.label,
            context = this.context.toCatalogScreenContext(),
            subcategories = this.subcategories?.map { it.toDomainModel() } ?: emptyList()
    )
}

fun SimpleCategoryItemDB.fromMainCategoryItemDB(): MainCategory {
    return MainCategory(
            id = this.itemId,
            label = this.label,
            context = this.context.toCatalogScreenContext(),
            gridImage = this.gridImage,
            listImage = this.listImage,
            productsCount = this.productsCount,
            isAlcohol = this.isAlcohol
    )
}

/**
 * Copies the stored promo row with the same fields as the simple item mapper, so the cached promo
 * comes back as a MainCategory.
 */
fun PromoCategoryItemDB.fromMainPromotionItemDB(): MainCategory {
    return MainCategory(
            id = this.itemId,
            label = this.label,
            context = this.context.toCatalogScreenContext(),
            gridImage = this.gridImage,
            listImage = this.listImage,
            productsCount = this.productsCount,
            isAlcohol = this.isAlcohol
    )
}

fun MainCategory.toMainCategoryItemDB(): SimpleCategoryItemDB {
    return SimpleCategoryItemDB(
            itemId = this.id,
            label = this.label,
            context = this.context.toDB(),
            gridImage = this.gridImage,
            listImage = this.listImage,
            productsCount = this.productsCount,
            isAlcohol = this.isAlcohol
    )
}

fun MainCategory.toMainPromotionItemDB(): PromoCategoryItemDB {
    return PromoCategoryItemDB(
            itemId = this.id,
            label = this.label,
            context = this.context.toDB(),
            gridImage = this.gridImage,
            listImage = this.listImage,
            productsCount = this.productsCount,
            isAlcohol = this.isAlcohol
    )
}

/**
 * Splits the list into a CatalogDB header holding the title, view flags and promo, plus one item
 * row per category in list order.
 */
fun MainCategoryList.toDB(): CatalogWithItemsDB {
    return CatalogWithItemsDB(
            catalog = CatalogDB(
                    title = this.title,
                    isGridListView = this.isGridListView,
                    isSwitcherVisible = this.isSwitcherVisible,
                    promo = this.promo.toMainPromotionItemDB()
            ),
            categories = this.categories.map { it.toMainCategoryItemDB() }
    )
}

/**
 * Matching is exact, and any unknown string falls back to NONE, including the "none" that toDB
 * writes. For example, "promotion" gives PROMOTION, while "Promotion" gives NONE.
 */
fun String.toCatalogScreenContext(): CatalogScreenContext {
    return when (this) {
        "product" -> CatalogScreenContext.PRODUCT
        "subcategory" -> CatalogScreenContext.SUBCATEGORY
        "promotion" -> CatalogScreenContext.PROMOTION
        else -> CatalogScreenContext.NONE
    }
}

/**
 * The when has no else branch, so it must cover every enum value and a new CatalogScreenContext
 * value needs a branch here.
 */
fun CatalogScreenContext.toDB(): String {
    return when (this) {
        CatalogScreenContext.NONE -> "none"
        // ADD_PRODUCT is stored as "none", so after a database round trip it comes back as NONE,
        // not ADD_PRODUCT.
        CatalogScreenContext.ADD_PRODUCT -> "none"
        CatalogScreenContext.PRODUCT -> "product"
        CatalogScreenContext.SUBCATEGORY -> "subcategory"
        CatalogScreenContext.PROMOTION -> "promotion"
    }
}

/**
 * Reverses MainCategoryList.toDB; categories come back in the order the stored relation gives
 * them.
 */
fun CatalogWithItemsDB.toDomainModel(): MainCategoryList {
    return MainCategoryList(
            isGridListView = this.catalog.isGridListView,
            isSwitcherVisible = this.catalog.isSwitcherVisible,
            categories = this.categories.map { it.fromMainCategoryItemDB() },
            title = this.catalog.title,
            promo = catalog.promo.fromMainPromotionItemDB()
    )
}
