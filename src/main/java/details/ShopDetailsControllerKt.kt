/*
 * Event codes for the details controller's relay, and the zoom level used for the shop marker.
 */
@file:JvmName("ShopDetailsControllerKt")

package details

const val EVENT_SHOP_RATING_SELECTED = 1001
const val EVENT_SHOP_REVIEW_CLICKED = 1002
const val EVENT_BACK_PRESSED = 1003
const val EVENT_CALL_CLICKED = 1004
const val EVENT_BUILD_ROUTER_CLICKED = 1005

const val SHOP_DETAILS_MAP_ZOOM = 14.5f
