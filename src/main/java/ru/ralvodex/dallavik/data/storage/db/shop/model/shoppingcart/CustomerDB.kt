/*
 * Holds a customer's full name, phone and email under fixed column names.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.ColumnInfo

data class CustomerDB(
        @ColumnInfo(name = "full_name")
        val fullName: String,
        @ColumnInfo(name = "phone")
        val phone: String,
        @ColumnInfo(name = "email")
        val email: String
)
