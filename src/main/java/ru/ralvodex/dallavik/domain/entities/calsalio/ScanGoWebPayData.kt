/*
 * Parcelable pair of a payment form URL and its payment type; neither field may be null.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanGoWebPayData(
    val formUrl: String,
    val paymentType: PaymentType
): Parcelable
