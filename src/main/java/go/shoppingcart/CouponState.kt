/*
 * Action carrying the result of adding or deleting a coupon and which of the two operations
 * produced it.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation

data class CouponState(
    val lce: LceStateGeneric<String, String>,
    val couponOperation: CouponOperation
) : ScreenAction()
