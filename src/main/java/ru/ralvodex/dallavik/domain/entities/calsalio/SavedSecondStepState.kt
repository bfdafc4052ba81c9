/*
 * Parcelable snapshot of second-step choices such as coupons, payment type, card, bonuses and
 * email; every field is nullable and defaults to null, so an empty instance is valid.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedSecondStepState(
    val coupons: List<String>? = null,
    val title: String? = null,
    val type: PaymentTypeDTO? = null,
    val bindedCard: CardDTO? = null,
    val bonuses: BonusesDTO? = null,
    val enteredEmail: String? = null,
    val cardNumber: String? = null
) : Parcelable
