package go.favorites

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

/**
 * Carries only the product, with no cart, unlike ProductIncrementEvent.
 */
internal data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()
