/*
 * Builds short Firebase dynamic links for sharing carts, products and promotions. Each method
 * parses a deep link URL under one host and passes it, with a preview title, description and
 * image, to a DeeplinkShareSubscriber inside Observable.create. It then maps the emitted result to
 * its short link string.
 */
package ru.ralvodex.dallavik.domain.dynamiclinks

import android.net.Uri
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import app.deeplink.DeeplinkShareSubscriber
import com.google.firebase.dynamiclinks.ShortDynamicLink

class DynamicLinksCreaterImpl @Inject constructor(): DynamicLinksCreater {

    override fun cartLink(cartId: Int, title: String, description: String?, imageUrl: String?, sharedCartDeeplinkPrefix: String): Observable<String> {
        // Nothing is built until subscription, and each subscriber runs the
        // DeeplinkShareSubscriber again; the built short link is given as text. The cart id is appended straight after the prefix, so the
        // prefix must carry its own trailing separator.
        return Observable.create(
            DeeplinkShareSubscriber(
                url = Uri.parse("https://links.example/$sharedCartDeeplinkPrefix$cartId"),
                title = title,
                description = description,
                imageUrl = imageUrl
            )
        ).map { "${(it as ShortDynamicLink).shortLink}" }
    }

    /**
     * Alcohol products always get the fixed CART_IMAGE_URL preview. Others get their first image,
     * or none when the list is null or empty.
     */
    override fun productLink(product: ProductDetail, description: String, productDeeplinkPrefix: String): Observable<String> {
        // The map casts each emitted item to ShortDynamicLink, so any other emitted type ends the
        // stream with a ClassCastException.
        return Observable.create(
            DeeplinkShareSubscriber(
                url = Uri.parse("https://links.example/$productDeeplinkPrefix${product.id}"),
                title = product.name,
                description = description,
                imageUrl = if(product.isAlcohol) DynamicLinksCreater.CART_IMAGE_URL else product.images?.firstOrNull()
            )
        ).map { "${(it as ShortDynamicLink).shortLink}" }
    }

    /**
     * The promotion path is fixed, the id doubles as the title, and no description or image is
     * sent.
     */
    override fun promotionLink(promotion: PromotionItem): Observable<String> {
        return Observable.create(
            DeeplinkShareSubscriber(
                url = Uri.parse("https://links.example/promotions/item/id/${promotion.id}"),
                title = promotion.id.toString(),
                description = null,
                imageUrl = null
            )
        ).map { "${(it as ShortDynamicLink).shortLink}" }
    }

}
