/*
 * Event ids shared by the history controller, its list and relay filters.
 */
@file:JvmName("GoOrderHistoryControllerKt")

package go.order

const val EVENT_NEXT_PAGE = 7
const val EVENT_ORDER_CLICKED = 5
const val EVENT_ORDER_PAY_CLICKED = 6
const val EVENT_RATE_ORDER_CLICKED = 9
