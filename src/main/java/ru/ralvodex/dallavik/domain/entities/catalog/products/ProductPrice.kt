/*
 * Parcelable price with a required BigDecimal value and an optional discount, so it can be passed
 * in Android bundles.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPrice(
    val discount: BigDecimal?,
    val value: BigDecimal,
) : Parcelable
