/*
 * Names which coupon action, removal or addition, a CouponState reports.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

enum class CouponOperation {DELETE, ADD}
