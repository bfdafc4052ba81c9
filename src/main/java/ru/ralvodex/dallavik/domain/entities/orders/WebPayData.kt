/*
 * Parcelable so it can be passed in Android Intents or Bundles; failUrl may be null.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPayData(
    val formUrl: String,
    val orderId: Int,
    val returnUrl: String,
    val failUrl: String?
) : Parcelable
