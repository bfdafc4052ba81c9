/*
 * Holds a replacement option's type, description and minPackage flag for Room.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.ColumnInfo

data class ReplacementOptionDB(
        @ColumnInfo(name = "type")
        val type: String,
        @ColumnInfo(name = "description")
        val description: String,
        @ColumnInfo(name = "minPackage")
        val minPackage: Boolean
)
