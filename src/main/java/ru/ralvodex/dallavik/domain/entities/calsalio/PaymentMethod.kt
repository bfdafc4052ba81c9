/*
 * Pairs a payment type with an optional bound card, null by default, as a Parcelable.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    val type: PaymentType,
    val card: BindedCard? = null
): Parcelable
