/*
 * Describes one product as a list shows it: id, name, price, measure unit, optional image,
 * promotion tag and rating, and alcohol and favorite flags.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit

@Parcelize
data class ProductItem(
        val id: Int,
        val image: String?,
        val measureUnit: ProductMeasureUnit,
        val name: String,
        val price: ProductPrice,
        val promotionTag: PromotionTag?,
        val isAlcohol: Boolean,
        val isFavorite: Boolean,
        val rating: Float?
) : Parcelable
