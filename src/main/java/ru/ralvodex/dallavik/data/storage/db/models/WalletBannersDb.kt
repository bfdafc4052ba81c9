/*
 * Caches promotion banners per position type, with one row for each positionType key and its
 * banner list stored through KdPayPromotionsConverter.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsConverter
import ru.ralvodex.dallavik.domain.entities.wallet.Banner

@Entity(tableName = "personal_promotions_banner")
@TypeConverters(KdPayPromotionsConverter::class)
data class WalletBannersDb(
        @PrimaryKey
        val positionType: String,
        val banners: Items
) {
    /**
     * Wraps the nullable list in one object for the converter, so a row can hold null items or an
     * empty list.
     */
    data class Items(
            val items: List<Banner>?
    )
}
