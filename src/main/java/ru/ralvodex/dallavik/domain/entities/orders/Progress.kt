/*
 * Holds an order's status text, its description and an integer progress.
 */
package ru.ralvodex.dallavik.domain.entities.orders

data class Progress(
    val status: String,
    val statusDescription: String,
    val progress: Int
)
