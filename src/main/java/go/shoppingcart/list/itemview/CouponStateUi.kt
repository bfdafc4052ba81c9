/*
 * Lists the coupon states that the coupon button and the coupon row both switch on.
 */
package go.shoppingcart.list.itemview

enum class CouponStateUi {
    Default,
    Unlocked,
    Error,
    Loading,
    Delete
}
