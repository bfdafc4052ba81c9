/*
 * Parcelable enum of three payment types whose value names differ from those in PaymentType.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentTypeDTO: Parcelable {
    NewCard, Sbp, Card;
}
