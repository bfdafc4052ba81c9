/*
 * Converts nullable Manzana network responses into domain models and returns null when the
 * response itself is null. A ManzanaResNM becomes a ManzanaRes holding a ProductBucket, cheque
 * items and coupons. A ManzanaBalanceNM becomes a ManzanaBalance with a card and coupons. Values
 * are copied field by field, except for one coupon flag that is turned from a string into a
 * Boolean. Nested lists keep their order and length.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaBalanceNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaResNM
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

/**
 * The receiver is nullable, so callers can pass a missing response directly; a null receiver
 * returns null and nothing is built.
 */
fun ManzanaResNM?.toDomainModel(): ManzanaRes? {
    return this?.let {
        // The bucket is always built, so ManzanaRes.bucket is never null here. A missing source
        // bucket shows up as a ProductBucket whose fields are all null.
        val bucket = ProductBucket(
            id = it.bucket?.id,
            userId = it.bucket?.userId,
            shopId = it.bucket?.shopId,
            amountPaid = it.bucket?.amountPaid,
            payByBonus = it.bucket?.payByBonus,
            coupons = it.bucket?.coupons,
            provisionalAmount = it.bucket?.provisionalAmount,
            bonusesAccrued = it.bucket?.bonusesAccrued,
            bonusesDeducted = it.bucket?.bonusesDeducted,
            friendCardId = it.bucket?.friendCardId,
            orderId = it.bucket?.orderId,
            attempt = it.bucket?.attempt,
            payMethod = it.bucket?.payMethod,
            status = it.bucket?.status,
            createTime = it.bucket?.createTime,
            completeTime = it.bucket?.completeTime,
            lastActionTime = it.bucket?.lastActionTime,
            isBlocked = it.bucket?.isBlocked,
            email = it.bucket?.email,
            discountAmount = it.bucket?.discountAmount
        )
        // Items map one-to-one in source order, and a null items list stays null instead of
        // becoming empty. Each item's extendedAttribute list follows the same rule and is
        // converted to key/value pairs.
        val items = it.items?.map { itm ->
            ManzanaRes.ChequeItemType(
                positionNumber = itm.positionNumber,
                article = itm.article,
                articleName = itm.articleName,
                price = itm.price,
                quantity = itm.quantity,
                summ = itm.summ,
                discount = itm.discount,
                summDiscounted = itm.summDiscounted,
                availablePayment = itm.availablePayment,
                chargedBonus = itm.chargedBonus,
                chargedStatusBonus = itm.chargedStatusBonus,
                writeoffBonus = itm.writeoffBonus,
                writeoffStatusBonus = itm.writeoffStatusBonus,
                activeChargedBonus = itm.activeChargedBonus,
                activeChargedStatusBonus = itm.activeChargedStatusBonus,
                extendedAttribute = itm.extendedAttribute?.map { extt ->
                    ManzanaRes.ExtendedAttributeType(
                        key = extt.key,
                        value = extt.value
                    )
                },
                banned = itm.banned,
                orderPositionNumber = itm.orderPositionNumber,
                mcp = itm.mcp
            )
        }
        // Coupons map one-to-one, and a null list stays null. applicabilityCode becomes true when
        // the string contains the character 1 anywhere: "1" or "10" gives true, "0" gives false,
        // and a null code stays null.
        val coupons = it.coupons?.map { coup ->
            ManzanaRes.CouponType(
                number = coup.number,
                emissionID = coup.emissionID,
                typeID = coup.typeID,
                applicabilityMessage = coup.applicabilityMessage,
                applicabilityCode = coup.applicabilityCode?.contains("1", false)
            )
        }
        return@let ManzanaRes(
            bucket = bucket,
            items = items,
            coupons = coupons
        )
    }
}

/**
 * A null receiver returns null, as above. card and coupons are read without null checks, so they
 * are non-nullable in ManzanaBalanceNM, and every non-null response yields a card and a coupon
 * list, which may be empty.
 */
fun ManzanaBalanceNM?.toDomainModel(): ManzanaBalance? {
    return this?.let {
        // The domain card takes three fields from the source card: type, currentLevel and balance.
        val card = ManzanaBalance.Card(
            type = it.card.type,
            currentLevel = it.card.currentLevel,
            balance = it.card.balance
        )
        // Each coupon is copied field for field with no conversion, giving one domain Coupon per
        // source coupon, in order.
        val coupons = it.coupons.map { coup ->
            ManzanaBalance.Coupon(
                id = coup.id,
                name = coup.name,
                partnerName = coup.partnerName,
                description = coup.description,
                number = coup.number,
                statusType = coup.statusType,
                cardId = coup.cardId,
                isActive = coup.isActive,
                partnerId = coup.partnerId,
                logoUrl = coup.logoUrl,
                contactId = coup.contactId,
                actualStart = coup.actualStart,
                actualEnd = coup.actualEnd,
                isPurchased = coup.isPurchased,
                barcodeVisualizationTypeCode = coup.barcodeVisualizationTypeCode,
                campaignId = coup.campaignId,
                campaignName = coup.campaignName,
                autoApply = coup.autoApply,
                chequeId = coup.chequeId,
                stateSource = coup.stateSource,
                broadcastName = coup.broadcastName,
                forExternalPartner = coup.forExternalPartner,
                externalPartnerName = coup.externalPartnerName
            )
        }
        return@let ManzanaBalance(
            card = card,
            coupons = coupons
        )
    }
}
