/*
 * Converts payment methods between the network model, the domain sealed type and the flat database
 * row, in both directions. Decoding first resolves the type string to PaymentMethodType, then
 * reads only the attribute fields that variant needs. A type that matches nothing, or matches
 * UNKNOWN, yields null, and the response-list mapper drops such entries. Encoding builds one flat
 * record in which only the fields of the current variant are set and all others are null.
 * toNetworkType writes the same type strings that toPaymentMethodType matches against.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import models.shoppingcart.PaymentMethodNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.PaymentMethodsResponseNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.PaymentMethodDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CardIssuingNetworkType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType

/**
 * Required attributes are asserted with !!. A CARD without attributes or returnUrl, a GOOGLE_PAY
 * without merchantId, or a BINDED_CARD missing any of its four fields throws NullPointerException
 * instead of returning null. failUrl is the only attribute read as optional.
 */
fun PaymentMethodNM.toDomainModel(): PaymentMethod? {
    // A type that differs from an enum's type string only in letter case still resolves; a string
    // with no match returns null before any attribute is read.
    val paymentMethodType = type.toPaymentMethodType()?: return null
    return when(paymentMethodType) {
        PaymentMethodType.CARD -> {
            PaymentMethod.Card(
                returnUrl = attributes!!.returnUrl!!,
                failUrl = attributes?.failUrl
            )
        }
        PaymentMethodType.GOOGLE_PAY -> {
            PaymentMethod.GooglePay(merchantId = attributes!!.merchantId!!)
        }
        // Wallet data is never taken from the network model: encrypted and sign are always null
        // here, even when attributes carry them.
        PaymentMethodType.WALLET -> {
            PaymentMethod.Wallet(encrypted = null, sign = null)
        }
        // An unrecognised card network name does not fail, because toCardIssuingNetworkType turns
        // it into UNKNOWN.
        PaymentMethodType.BINDED_CARD -> {
            PaymentMethod.BindedCard(
                bindingId = attributes!!.bindingId!!,
                maskedPan = attributes!!.maskedPan!!,
                expiryDate = attributes!!.expiryDate!!,
                cardIssuingNetworkType = attributes!!.cardIssuingNetworkType!!.toCardIssuingNetworkType()
            )
        }
        // These two variants are singletons that read no attributes, so attributes may be null for
        // them.
        PaymentMethodType.CARD_ON_DELIVERY -> PaymentMethod.CardOnDelivery
        PaymentMethodType.SBP -> PaymentMethod.Sbp

        // UNKNOWN не мапится
        PaymentMethodType.UNKNOWN -> null
    }
}

/**
 * Order is kept and entries that decode to null are skipped; for example, three items where one
 * has an unknown type give a list of two.
 */
fun PaymentMethodsResponseNM.toDomainModel(): List<PaymentMethod> = items.mapNotNull { it.toDomainModel() }

/**
 * Each column is filled by a safe cast that succeeds only for its own variant. A GooglePay row
 * holds just type and merchantId, and a CardOnDelivery or Sbp row holds only type.
 */
fun PaymentMethod.toDB(): PaymentMethodDB {
    return PaymentMethodDB(
        type = this.type.type,
        returnUrl = (this as? PaymentMethod.Card)?.returnUrl,
        failUrl = (this as? PaymentMethod.Card)?.failUrl,
        merchantId = (this as? PaymentMethod.GooglePay)?.merchantId,
        bindingId = (this as? PaymentMethod.BindedCard)?.bindingId,
        maskedPan = (this as? PaymentMethod.BindedCard)?.maskedPan,
        expiryDate = (this as? PaymentMethod.BindedCard)?.expiryDate,
        cardIssuingNetworkType = (this as? PaymentMethod.BindedCard)?.cardIssuingNetworkType?.type,
        encrypted = (this as? PaymentMethod.Wallet)?.encrypted,
        sign = (this as? PaymentMethod.Wallet)?.sign
    )
}

/**
 * Mirror of the network mapper over the stored row. WALLET here passes encrypted and sign through
 * as stored; either may be null.
 */
fun PaymentMethodDB.toDomainModel(): PaymentMethod? {
    val paymentMethodType = type.toPaymentMethodType()?: return null
    return when(paymentMethodType) {
        // As in the network mapper, a null required column throws through !!, so each row must
        // carry the columns that toDB writes for its type.
        PaymentMethodType.CARD -> {
            PaymentMethod.Card(
                returnUrl = this.returnUrl!!,
                failUrl = this.failUrl
            )
        }
        PaymentMethodType.GOOGLE_PAY -> {
            PaymentMethod.GooglePay(merchantId = this.merchantId!!)
        }
        PaymentMethodType.WALLET -> {
            PaymentMethod.Wallet(encrypted = this.encrypted, sign = this.sign)
        }
        PaymentMethodType.BINDED_CARD -> {
            PaymentMethod.BindedCard(
                bindingId = this.bindingId!!,
                maskedPan = this.maskedPan!!,
                expiryDate = this.expiryDate!!,
                cardIssuingNetworkType = this.cardIssuingNetworkType!!.toCardIssuingNetworkType()
            )
        }
        PaymentMethodType.CARD_ON_DELIVERY -> PaymentMethod.CardOnDelivery
        PaymentMethodType.SBP -> PaymentMethod.Sbp

        // UNKNOWN не мапится
        PaymentMethodType.UNKNOWN -> null
    }
}

/**
 * Every field that belongs to another variant is set to null, and each variant fills the fields
 * that the network decoder reads for it.
 */
fun PaymentMethod.toNetworkModel(): PaymentMethodNM =
        PaymentMethodNM(
                type = this.toNetworkType(),
                attributes = when(this) {

                    is PaymentMethod.Card -> PaymentMethodNM.AttributesNM(
                        returnUrl = this.returnUrl,
                        failUrl = this.failUrl,
                        merchantId = null,
                        bindingId = null,
                        maskedPan = null,
                        expiryDate = null,
                        cardIssuingNetworkType = null,
                        encrypted = null,
                        sign = null)

                    is PaymentMethod.BindedCard -> PaymentMethodNM.AttributesNM(
                        returnUrl = null,
                        failUrl = null,
                        merchantId = null,
                        bindingId = this.bindingId,
                        maskedPan = this.maskedPan,
                        expiryDate = this.expiryDate,
                        cardIssuingNetworkType = this.cardIssuingNetworkType.type,
                        encrypted = null,
                        sign = null)


                    is PaymentMethod.GooglePay -> PaymentMethodNM.AttributesNM(
                        returnUrl = null,
                        failUrl = null,
                        merchantId = this.merchantId,
                        bindingId = null,
                        maskedPan = null,
                        expiryDate = null,
                        cardIssuingNetworkType = null,
                        encrypted = null,
                        sign = null)

                    is PaymentMethod.Wallet -> PaymentMethodNM.AttributesNM(
                        returnUrl = null,
                        failUrl = null,
                        merchantId = null,
                        bindingId = null,
                        maskedPan = null,
                        expiryDate = null,
                        cardIssuingNetworkType = null,
                        encrypted = this.encrypted,
                        sign = this.sign)

                    // No attributes are sent for these two, and the decoder accepts that because
                    // it reads none for them.
                    PaymentMethod.CardOnDelivery -> null
                    PaymentMethod.Sbp -> null
                }
        )


/**
 * The when is exhaustive over the sealed variants, so adding a variant fails compilation here;
 * UNKNOWN is never produced.
 */
fun PaymentMethod.toNetworkType(): String =
        when(this){
            is PaymentMethod.BindedCard -> PaymentMethodType.BINDED_CARD.type
            is PaymentMethod.Card -> PaymentMethodType.CARD.type
            PaymentMethod.CardOnDelivery -> PaymentMethodType.CARD_ON_DELIVERY.type
            is PaymentMethod.GooglePay -> PaymentMethodType.GOOGLE_PAY.type
            PaymentMethod.Sbp -> PaymentMethodType.SBP.type
            is PaymentMethod.Wallet -> PaymentMethodType.WALLET.type
        }


/**
 * Scans the enum values in declaration order and returns the first whose type equals this string
 * ignoring case, or null.
 */
fun String.toPaymentMethodType(): PaymentMethodType? =
        PaymentMethodType.values().find { it.type.equals(this, ignoreCase = true) }

// неизвестный тип мапим в UNKNOWN
fun String.toCardIssuingNetworkType(): CardIssuingNetworkType =
        CardIssuingNetworkType.values().find { it.type.equals(this, ignoreCase = true) } ?: CardIssuingNetworkType.UNKNOWN
