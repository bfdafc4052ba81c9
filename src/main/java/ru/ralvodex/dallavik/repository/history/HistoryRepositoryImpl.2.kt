package ru.ralvodex.dallavik.repository.history

import ru.ralvodex.dallavik.data.storage.db.models.BonusDB
import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB
import ru.ralvodex.dallavik.domain.entities.toLocalDate
import ru.ralvodex.dallavik.domain.entities.toLocalDateTime
import ru.ralvodex.dallavik.domain.entities.toServer
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.shops.Shop

fun Purchase.toDB() = PurchaseDB(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toServer(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * Reverses Purchase.toDB(). The date string is parsed back to a LocalDateTime, so it must be in
 * the form toServer() writes.
 */
fun PurchaseDB.toDomainModel() = Purchase(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toLocalDateTime(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * Same field mapping as toDB(), but it targets the separate PurchaseOfflineDB type. Keep the two
 * lists in step.
 */
fun Purchase.toOfflineDB() = PurchaseOfflineDB(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toServer(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

fun PurchaseOfflineDB.toDomainModel() = Purchase(
    id = id,
    cardNumber = cardNumber,
    ownerName = ownerName,
    showHeader = showHeader,
    isMyCard = isMyCard,
    sum = sum,
    discount = discount,
    bonus = bonus,
    canViewDetails = canViewDetails,
    date = date.toLocalDateTime(),
    discountedSum = discountedSum,
    operationTypeName = operationTypeName,
    orgUnitAddress = orgUnitAddress,
    orgUnitName = orgUnitName,
    paidByBonus = paidByBonus,
    partnerId = partnerId,
    partnerName = partnerName,
    evaluation = evaluation,
    isOffline = isOffline,
    chequeItemCount = chequeItemCount,
    allRated = allRated
)

/**
 * The partner name also serves as the id, so two partners with the same name get the same id.
 */
fun Shop.Partner.toDB() = PartnerDB(
    id = name,
    name = name
)

/**
 * Only the name comes back, so the round trip keeps nothing but the name.
 */
fun PartnerDB.toDomainModel() = Shop.Partner(
    name = name
)

/**
 * A Bonus must carry an id, because a null id throws NullPointerException here. Null dates are
 * stored as null.
 */
fun Bonus.toDB() = BonusDB(
    id = id!!,
    actualStart = actualStart?.toServer(),
    campaignName = campaignName,
    chequeId = chequeId,
    dateCreated = dateCreated?.toServer(),
    minusBonuses = minusBonuses,
    plusBonuses = plusBonuses,
    partnerId = partnerId
)

/**
 * Dates come back as LocalDate, so any time of day is dropped, unlike purchases.
 */
fun BonusDB.toDomainModel() = Bonus(
    id = id,
    actualStart = actualStart?.toLocalDate(),
    campaignName = campaignName,
    chequeId = chequeId,
    dateCreated = dateCreated?.toLocalDate(),
    minusBonuses = minusBonuses,
    plusBonuses = plusBonuses,
    partnerId = partnerId
)
