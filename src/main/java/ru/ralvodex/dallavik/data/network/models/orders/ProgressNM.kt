/*
 * Holds a numeric progress step and an optional description that defaults to null.
 */
package ru.ralvodex.dallavik.data.network.models.orders

data class ProgressNM(
    val progress_step: Int,
    val progress_step_description: String? = null
)
