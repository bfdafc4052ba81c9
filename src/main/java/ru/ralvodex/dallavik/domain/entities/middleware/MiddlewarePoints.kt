/*
 * Pairs a whole-number points count with its assigned value, held as a string.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

data class MiddlewarePoints(
    val points: Int,
    val pointsAssigned: String
)
