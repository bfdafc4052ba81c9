/*
 * Models a purchase-history response as an optional list of purchases, each with nullable fields
 * for date, outlet, amounts, bonuses, partner and rating state.
 */
package ru.ralvodex.dallavik.data.network.models.history

import org.threeten.bp.LocalDateTime

/**
 * The suppression covers the property names that begin with a capital letter, such as Id and Summ.
 */
@Suppress("PropertyName")
class PurchaseHistoryResponseNM(val value: List<PurchaseNM>?) {
    /**
     * Every field is nullable except offline, so each purchase needs an explicit offline flag;
     * Date is a ThreeTen LocalDateTime, which holds no time zone.
     */
    data class PurchaseNM(val Id: String?,
                          val Date: LocalDateTime?,
                          val OrgUnitName: String?,
                          val OrgUnitAddress: String?,
                          val Summ: Double?,
                          val Bonus: Double?,
                          val PaidByBonus: Double?,
                          val Discount: Double?,
                          val SummDiscounted: Double?,
                          val OperationTypeName: String?,
                          val PartnerId: String?,
                          val PartnerName: String?,
                          val CanViewDetails: Boolean?,
                          val IsMyCard: Boolean?,
                          val evaluation: Int?,
                          val offline: Boolean,
                          val ChequeItemCount: Int?,
                          val AllRated: Boolean?)
}
