/*
 * Carries one showcase record of the tickets models in a data class whose properties are all var,
 * so any field can be changed after construction.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

/**
 * Only id, type, name and price have no default and must be passed; every other field starts as
 * null.
 */
data class ShowcaseNM(
    var id: String,
    var type: String,
    var name: String,
    var title: String? = null,
    var description: String? = null,
    var price: Int,
    var priority: Int? = null,
    var notifyAction: Int? = null,
    var couponType: String? = null,
    var promotionType: String? = null,
    var promotionText: String? = null,
    var marketName: String? = null,
    var partnerName: String? = null,
    var bonusText: String? = null,
    var labelColor: String? = null,
    var image: String? = null,
    var emissionId: String? = null,
    var actualStart: String? = null,
    var actualEnd: String? = null
)
