/*
 * Carries one saved card binding as an immutable value that Android can pass in a Parcel.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindedCard(
    val bindingId: String,
    val maskedPan: String,
    val expiryDate: String,
    val paymentWay: String?, //тип оплаты
    val paymentSystem: String?
) : Parcelable
