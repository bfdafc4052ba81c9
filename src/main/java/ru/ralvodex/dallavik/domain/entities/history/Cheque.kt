/*
 * Immutable data for one cheque: its elements, totals as doubles, evaluation flags and optional
 * card and owner details.
 */
package ru.ralvodex.dallavik.domain.entities.history

/**
 * showHeader and evaluation may be null, and date is kept as a string, unlike the LocalDate fields
 * in Bonus.
 */
data class Cheque (
    val id: String,
    val elements: List<ChequeElement>,
    val evaluation: Int?,
    val isOffline: Boolean,
    val evaluationServiceIsIndicator: Boolean,
    val sum: Double,
    val discount: Double,
    val discountedSum: Double,
    val bonus: Double,
    val paidByBonus: Double,
    val isAnniversary: Boolean,
    val showHeader: Boolean?,
    val cardNumber: String?,
    val ownerName: String?,
    val evaluationIsVisible: Boolean,
    val chequeItemCount: Int,
    val chequeUrl: String?,
    val fd: String?,
    val date: String?
)
