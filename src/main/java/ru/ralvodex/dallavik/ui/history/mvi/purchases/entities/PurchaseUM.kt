/*
 * Holds one purchase for the history screen: its date, place, sums and bonuses, card and owner,
 * and flags the row can use to choose what to show.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.entities

import org.threeten.bp.LocalDateTime

/**
 * As a data class, its equality and copy cover every constructor field; only orgUnitAddress and
 * evaluation may be null.
 */
data class PurchaseUM(
    val id: String,
    val date: LocalDateTime,
    val orgUnitName: String,
    val orgUnitAddress: String?,
    val sum: Double,
    val bonus: Double,
    val paidByBonus: Double,
    val partnerName: String,
    val isProfileFilled: Boolean,
    val discountedSum: Double,
    val isAnniversary: Boolean,
    val isMyCard: Boolean,
    val canGotoDetails: Boolean,
    val cardNumber: String,
    val ownerName: String,
    val showHeader: Boolean,
    val evaluation: String?,
    val isOffline: Boolean,
    val evaluationIsVisible: Boolean,
    val chequeItemCount: Int
)
