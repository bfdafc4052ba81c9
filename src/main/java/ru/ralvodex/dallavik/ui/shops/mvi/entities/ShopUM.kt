/*
 * Holds one shop's data for the shops screen as an immutable data class; only id, name and partner
 * are required, and every other field may be null.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.entities

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class ShopUM(
    val id: String,
    val name: String,
    val partner: Shop.Partner,
    val description: String?,
    val address: String?,
    val phone: String?,
    val distance: Float?,
    val latitude: Double?,
    val longitude: Double?,
    val daySchedule: List<Shop.DaySchedule>?,
    val weekSchedule: List<Shop.WeekSchedule>?,
    val cityName: String?,
    val iconUrl: String?
)
