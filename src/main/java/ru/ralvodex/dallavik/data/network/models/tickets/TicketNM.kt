/*
 * Holds one ticket record in an immutable data class: all twelve properties are nullable and have
 * no default, so every one must be passed, possibly as null.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

data class TicketNM(
        val Id: String?,
        val Name: String?,
        val StatusType: Int?,
        val TicketType: Int?,
        val ActualEnd: String?,
        val Number: String?,
        val Description: String?,
        val CouponTextColor: String?,
        val CouponColor: String?,
        val LogoUrl: String?,
        val ImageUrl: String?,
        val Type: String?
)
