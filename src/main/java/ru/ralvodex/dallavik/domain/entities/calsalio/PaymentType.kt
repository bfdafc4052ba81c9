/*
 * Enumerates the three payment types a payment method can carry: SBP, POS and new card.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

enum class PaymentType {
    SBP, POS, NEW_CARD
}
