/*
 * Pairs a pay method string with an enabled flag; neither field may be null.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class Method(
    val isEnabled: Boolean,
    val payMethod: String
)
