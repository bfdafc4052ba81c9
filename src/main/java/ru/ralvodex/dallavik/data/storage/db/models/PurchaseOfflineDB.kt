/*
 * Describes one row of the Room table purchases_offline, holding a purchase's amounts, partner,
 * card, owner and display flags, with each property stored as a column of the same name.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id string is the primary key, so the table keeps at most one row per id; evaluation is the
 * only nullable column.
 */
@Entity(tableName = "purchases_offline")
data class PurchaseOfflineDB(
    @PrimaryKey val id:        String,
    val date:             String,
    val orgUnitName:      String,
    val orgUnitAddress:   String,
    val sum:              Double,
    val bonus:            Double,
    val paidByBonus:      Double,
    val discount:         Double,
    val discountedSum:    Double,
    val operationTypeName:String,
    val partnerId:        String,
    val partnerName:      String,
    val canViewDetails:   Boolean,
    val isMyCard:         Boolean,
    val cardNumber:       String,
    val ownerName:        String,
    val showHeader:       Boolean,
    val evaluation:       Int?,
    val isOffline:        Boolean,
    val chequeItemCount:  Int,
    val allRated:         Boolean
)
