/*
 * Holds one showcase entry as a value with data-class equality, copy and toString; only id, type,
 * name, price and notifyAction must be passed, and every other field defaults to null.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

import org.threeten.bp.LocalDateTime

/**
 * Every property is var, so an instance can be changed in place after it is built.
 */
data class Showcase(
        var id: String,
        var type: String,
        var name: String,
        var title: String? = null,
        var description: String? = null,
        var price: Int,
        var priority: Int? = null,
        var notifyAction: Boolean,
        var couponType: String? = null,
        var promotionType: String? = null,
        var promotionText: String? = null,
        var marketName: String? = null,
        var partnerName: String? = null,
        var bonusText: String? = null,
        var labelColor: String? = null,
        var image: String? = null,
        var emissionId: String? = null,
        var actualStart: LocalDateTime? = null,
        var actualEnd: LocalDateTime? = null
)
