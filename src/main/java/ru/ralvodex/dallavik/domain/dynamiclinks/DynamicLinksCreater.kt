/*
 * Each method turns a cart, product or promotion into an Observable that emits one shareable link
 * as text.
 */
package ru.ralvodex.dallavik.domain.dynamiclinks

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

interface DynamicLinksCreater {

    companion object {
        /**
         * Fixed preview image; productLink uses it instead of the product's own photo for alcohol
         * products.
         */
        const val CART_IMAGE_URL = "https://images.example/upload/logo.png"
    }

    fun cartLink(
        cartId: Int,
        title: String,
        description: String?,
        imageUrl: String?,
        sharedCartDeeplinkPrefix: String
    ): Observable<String>

    fun productLink(product: ProductDetail, description: String, productDeeplinkPrefix: String): Observable<String>

    fun promotionLink(promotion: PromotionItem): Observable<String>

}
