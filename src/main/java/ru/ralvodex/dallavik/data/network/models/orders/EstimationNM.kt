/*
 * Holds two nullable integer ratings and a nullable comment, mapped from snake_case JSON keys
 * through Moshi @Json.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json

data class EstimationNM(
    @Json(name = "delivery_quality") val deliveryQuality: Int?,
    @Json(name = "build_quality") val buildQuality: Int?,
    @Json(name = "assessment_comment") val assessmentComment: String?
)
