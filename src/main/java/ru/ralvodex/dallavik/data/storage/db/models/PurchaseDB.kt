/*
 * Room entity for the purchases table, one row per purchase operation with its amounts, bonus
 * figures, card owner and rating state.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "purchases")
data class PurchaseDB(
    @PrimaryKey val id: String,
    val date: String,
    val orgUnitName: String,
    val orgUnitAddress: String,
    val sum: Double,
    val bonus: Double,
    val paidByBonus: Double,
    val discount: Double,
    val discountedSum: Double,
    val operationTypeName: String,
    val partnerId: String,
    val partnerName: String,
    val canViewDetails: Boolean,
    val isMyCard: Boolean,
    val cardNumber: String,
    val ownerName: String,
    val showHeader: Boolean,
    val evaluation: Int?,
    val isOffline: Boolean,
    val chequeItemCount: Int,
    val allRated: Boolean
)
