/*
 * Turns shopping-cart stream values into either a share link request or a UI coupon state, using
 * the presenter's link creator and resource reader; kind is fixed per instance.
 */
package clicks

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter

// Shopping cart mappings: kind 0 builds a share link for a cart id, otherwise maps a coupon state.
class CartMapper(private val presenter: ShoppingCartPresenter, private val kind: Int): Function<Any, Any> {
    override fun apply(t: Any): Any =
        when(kind) {
            0 -> presenter.run {
                // The cart id is passed with a localized title and description, read from
                // resources on each call, plus a fixed image link and path.
                dynamicLinksCreater.cartLink(
                    (t as Int),
                    resourceReader.getString(R.string.share_cart_title),
                    resourceReader.getString(R.string.share_cart_description),
                    "https://store.example/upload/friends_club.png",
                    "onlinestore/sharecarts/"
                )
            }
            else -> (t as CouponState).run { state.toLceStateUi(presenter.resourceReader) to operation }
        }
}
