/*
 * A Parcelable holder, generated by Parcelize, of a current unit type and its units.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.unit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductMeasureUnit(
    val currentType: ProductUnitType,
    val units: List<ProductUnit>
) : Parcelable
