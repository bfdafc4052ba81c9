/*
 * Holds a banner element's value, colors and type; every field is nullable and parcelable through
 * Parcelize.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerElement(
        val value: String?,
        val textColor: String?,
        val type: BannerElementType?,
        val backgroundColor: String?
) : Parcelable
