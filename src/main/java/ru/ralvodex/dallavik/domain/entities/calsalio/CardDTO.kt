/*
 * Mirrors BindedCard without paymentSystem, adding an optional cardIconRes that stays null unless
 * given.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDTO(
    val bindingId: String,
    val maskedPan: String,
    val expiryDate: String,
    val paymentWay: String?, //тип оплаты
    val cardIconRes: Int? = null
) : Parcelable
