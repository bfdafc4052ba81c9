/*
 * Holds an order's delivery and build scores, either possibly absent, plus a comment.
 */
package ru.ralvodex.dallavik.domain.entities.orders

data class OrderEvaluation(
    val deliveryQuality: Int?,
    val buildQuality: Int?,
    val assessmentComment: String? = null
)
