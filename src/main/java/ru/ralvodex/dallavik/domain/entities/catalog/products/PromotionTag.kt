/*
 * Parcelable tag that pairs a label with its background colour string. Both fields are required.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionTag(
    val colorBg: String,
    val label: String
) : Parcelable
