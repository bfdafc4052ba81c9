/*
 * Wraps a string-keyed map of untyped notification values and defines the key names used to look
 * them up. Values are typed Any, so readers must cast after fetching a value by one of the
 * constants.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

data class NotificationModelCustomFields(
        val parts: Map<String, Any> = emptyMap()
) {
    companion object {

        const val FIELD_TARGET = "TARGET"
        const val FIELD_INCOMING = "INCOMING"

        /*Common fields*/
        const val FIELD_ID = "ID"
        const val FIELD_STATUS = "STATUS"
        const val FIELD_TITLE = "TITLE"
        const val FIELD_MESSAGE = "MESSAGE"
        const val FIELD_BUTTON_NAME = "BUTTON_NAME"
        const val FIELD_ACTION = "ACTION"
        const val FIELD_URL = "URL"
        const val FIELD_NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
        const val FIELD_DISCOUNT = "DISCOUNT"
        const val FIELD_SUM = "SUM"
        const val FIELD_TOTAL = "TOTAL"
        const val FIELD_BONUSES = "BONUSES"
        const val FIELD_PAID_BY_BONUSES = "PAID_BY_BONUSES"

        /*Coupon`s notifications fields*/
        const val FIELD_COUPON_NUMBER = "COUPON_NUMBER"
        const val FIELD_COUPON_NAME = "COUPON_NAME"
        const val FIELD_COUPON_STATUS = "COUPON_STATUS"
        const val FIELD_COUPON_DATE = "COUPON_DATE"
        const val FIELD_COUPON_IMAGE_URL = "COUPON_IMAGE_URL"
        const val FIELD_COUPON_TYPE = "COUPON_TYPE"
        const val FIELD_COUPON_DESCRIPTION = "COUPON_DESCRIPTION"
        const val FIELD_COUPON_ID = "COUPON_ID"
        /**
         * The key text is abbreviated and differs from the constant name, so match on the
         * constant, not on a spelled-out guess.
         */
        const val FIELD_COUPON_TEXT_COLOR = "COUPON_TEXT_CLR"
        const val FIELD_COUPON_SEPARATE_COLOR = "COUPON_CLR"
        const val FIELD_DETAIL_TITLE = "DETAIL_TITLE"
        const val FIELD_DETAIL_MESSAGE = "DETAIL_MESSAGE"
        const val FIELD_DETAIL_IMAGE_URL = "DETAIL_IMAGE_URL"
        const val FIELD_DETAIL_BUTTON_NAME = "DETAIL_BUTTON_NAME"
        const val FIELD_DETAILS_COPY_TEXT = "DETAILS_COPY_TEXT"

        /*Shop action`s notifications fields*/
        const val FIELD_SHOP_TITLE = "SHOP_TITLE"
        const val FIELD_SHOP_MESSAGE = "SHOP_MESSAGE"
        const val FIELD_SHOP_PRICE = "SHOP_PRICE"
        const val FIELD_SHOP_CURRENCY = "SHOP_CURRENCY"
        const val FIELD_SHOP_URL = "SHOP_URL"
        const val FIELD_SHOP_BUTTON_NAME = "SHOP_BUTTON_NAME"
        const val FIELD_SHOP_ACTION = "SHOP_ACTION"
    }
}
