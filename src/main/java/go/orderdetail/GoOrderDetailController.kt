package go.orderdetail

/**
 * Event codes are not contiguous. The values between them are not used here.
 */
const val EVENT_REPEAT_ORDER = 3
const val EVENT_EXPAND_CLICKED = 6
const val EVENT_PAYMENT_METHOD_CLICKED = 7
const val EVENT_RATE_CLICKED = 20
