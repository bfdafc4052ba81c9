/*
 * Extension functions turn a generic INotification, whose fields are looked up by string keys and
 * read through toString, into typed shop, information, message, invitation and transaction models.
 * Each function reads its own keys and never throws on a missing or unparsable value: it falls
 * back to an empty string, 0.0, false, null, or a NONE, UNKNOWN or PLAIN enum constant. Enum
 * values are matched by comparing the raw text with every constant's name, ignoring case. The
 * functions share no state and do not call each other, so they can be used in any order.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import java.util.UUID
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.fromMWtoLocalDateTime
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus

/**
 * SHOP_ACTION and SHOP_CURRENCY fall back to NONE when they match no constant. The price value
 * stays null when SHOP_PRICE is missing or not a number: "12.5" becomes 12.5, but "12,5" becomes
 * null.
 */
fun INotification.toShopNotification(): ShopNotification = ShopNotification(
    id = this.id,
    at = this.at,

    title = this.fields["SHOP_TITLE"]?.toString().orEmpty(),
    message = this.fields["SHOP_MESSAGE"]?.toString().orEmpty(),
    action = ShopAction(
        this.fields["SHOP_ACTION"]
            ?.toString()
            ?.let { rawAction ->
                enumValues<ShopActionType>().firstOrNull { it.name.equals(rawAction, ignoreCase = true) }
            } ?: ShopActionType.NONE,
        this.fields["SHOP_BUTTON_NAME"]?.toString().orEmpty(),
        this.fields["SHOP_URL"]?.toString().orEmpty()
    ),
    price = ShopPrice(
        currency = this.fields["SHOP_CURRENCY"]
            ?.toString()
            ?.let { rawCurrency ->
                enumValues<ShopCurrencyType>().firstOrNull { it.name.equals(rawCurrency, ignoreCase = true) }
            } ?: ShopCurrencyType.NONE,
        value = this.fields["SHOP_PRICE"]
            ?.toString()
            ?.toDoubleOrNull()
    )
)

/**
 * The model id is a new random UUID on each call, so mapping the same notification twice gives
 * different model ids, and only the outer id comes from the source. innerButtonName and
 * detailsCopyText stay null when absent, while the other text fields become empty strings.
 */
fun INotification.toInformationNotification(): InformationNotification = InformationNotification(
    id = this.id,
    model = InformationNotificationModel(
        id = UUID.randomUUID().toString(),
        at = this.at,
        notificationTitle = this.fields["TITLE"]?.toString().orEmpty(),
        notificationMessage = this.fields["MESSAGE"]?.toString().orEmpty(),
        notificationButtonName = this.fields["BUTTON_NAME"]?.toString().orEmpty(),
        innerTitle = this.fields["DETAIL_TITLE"]?.toString().orEmpty(),
        innerMessage = this.fields["DETAIL_MESSAGE"]?.toString().orEmpty(),
        innerButtonName = this.fields["DETAIL_BUTTON_NAME"]?.toString(),
        imageUrl = this.fields["DETAIL_IMAGE_URL"]?.toString().orEmpty(),
        innerButtonAction = this.fields["ACTION"]
            ?.toString()
            ?.let { rawMessageAction ->
                enumValues<MessageAction>().firstOrNull { it.name.equals(rawMessageAction, ignoreCase = true) }
            } ?: MessageAction.NONE,
        innerButtonUrl = this.fields["URL"]?.toString().orEmpty(),
        detailsCopyText = this.fields["DETAILS_COPY_TEXT"]?.toString()
    )
)

/**
 * ACTION "url" or "Url" both map to MessageAction.URL, and an unrecognised value such as "link"
 * maps to NONE. buttonName and url are never null here, even though the class allows it, because
 * missing keys become empty strings.
 */
fun INotification.toMessageNotification(): MessageNotification = MessageNotification(
    id = this.id,
    at = this.at,
    title = this.fields["TITLE"]?.toString().orEmpty(),
    message = this.fields["MESSAGE"]?.toString().orEmpty(),
    action = this.fields["ACTION"]
        ?.toString()
        ?.let { rawMessageAction ->
            enumValues<MessageAction>().firstOrNull { it.name.equals(rawMessageAction, ignoreCase = true) }
        } ?: MessageAction.NONE,
    buttonName = this.fields["BUTTON_NAME"]?.toString().orEmpty(),
    url = this.fields["URL"]?.toString().orEmpty()
)

/**
 * INCOMING is true only for the text "true" in any case, so "1" or "yes" give false. STATUS falls
 * back to UNKNOWN, and markText is always empty.
 */
fun INotification.toInvitationNotification(): InvitationNotification = InvitationNotification(
    id = this.id,
    invitation = InvitationModel(
        id = this.fields["ID"]?.toString().orEmpty(),
        at = this.at,
        status = this.fields["STATUS"]
            ?.toString()
            ?.let { rawStatus ->
                enumValues<InvitationStatus>().firstOrNull { it.name.equals(rawStatus, ignoreCase = true) }
            } ?: InvitationStatus.UNKNOWN,
        target = this.fields["TARGET"]?.toString().orEmpty(),
        incoming = this.fields["INCOMING"]?.toString()?.toBoolean() ?: false,
        markText = ""
    )
)

/**
 * Amounts default to 0.0 when absent or unparsable, and the model id is a new random UUID.
 * couponInfo stays null unless COUPON_ID is present. When it is present, the expiry date falls
 * back to today if COUPON_DATE is missing or fromMWtoLocalDateTime returns null, status falls back
 * to 3, type to 0, and the number to ZERO_BARCODE.
 */
fun INotification.toTransactionalNotification(): TransactionNotification = TransactionNotification(
    id = this.id,
    model = TransactionNotificationModel(
        id = UUID.randomUUID().toString(),
        at = this.at,
        title = this.fields["TITLE"]?.toString().orEmpty(),
        message = this.fields["MESSAGE"]?.toString().orEmpty(),
        buttonName = this.fields["BUTTON_NAME"]?.toString().orEmpty(),
        messageTitle = this.fields["DETAIL_TITLE"]?.toString().orEmpty(),
        messageText = this.fields["DETAIL_MESSAGE"]?.toString().orEmpty(),
        summ = this.fields["SUM"]?.toString()?.toDoubleOrNull() ?: 0.0,
        discount = this.fields["DISCOUNT"]?.toString()?.toDoubleOrNull() ?: 0.0,
        total = this.fields["TOTAL"]?.toString()?.toDoubleOrNull() ?: 0.0,
        bonuses = this.fields["BONUSES"]?.toString()?.toDoubleOrNull() ?: 0.0,
        paidBonuses = this.fields["PAID_BY_BONUSES"]?.toString()?.toDoubleOrNull() ?: 0.0,
        couponInfo = this.fields["COUPON_ID"]
            ?.toString()
            ?.let { couponId ->
                CouponInfo(
                    couponId = couponId,
                    couponExpireDate = this.fields["COUPON_DATE"]?.toString()
                        ?.fromMWtoLocalDateTime()?.toLocalDate() ?: LocalDate.now(),
                    couponImageUrl = this.fields["COUPON_IMAGE_URL"]?.toString().orEmpty(),
                    couponName = this.fields["COUPON_NAME"]?.toString().orEmpty(),
                    couponStatus = this.fields["COUPON_STATUS"]?.toString()?.toIntOrNull() ?: 3,
                    couponType = this.fields["COUPON_TYPE"]?.toString()?.toIntOrNull() ?: 0,
                    couponNumber = this.fields["COUPON_NUMBER"]?.toString() ?: ZERO_BARCODE,
                    couponDescription = this.fields["COUPON_DESCRIPTION"]?.toString().orEmpty(),
                    separateColor = this.fields["COUPON_CLR"]?.toString(),
                    textColor = this.fields["COUPON_TEXT_CLR"]?.toString()
                )
            },
        type = this.fields["NOTIFICATION_TYPE"]
            ?.toString()
            ?.let { rawTransactionType ->
                enumValues<TransactionalNotificationType>().firstOrNull { it.name.equals(rawTransactionType, ignoreCase = true) }
            } ?: TransactionalNotificationType.PLAIN
    )
)

/**
 * Twelve '0' characters, used as the coupon number when COUPON_NUMBER is absent.
 */
const val ZERO_BARCODE = "000000000000"
