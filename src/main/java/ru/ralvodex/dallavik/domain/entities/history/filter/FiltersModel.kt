/*
 * A key string for a custom period, and a holder for one filter option with its key, JSON values,
 * name and selection flag.
 */
package ru.ralvodex.dallavik.domain.entities.history.filter

import org.json.JSONObject

const val CUSTOM_PERIOD_FILTER_KEY = "custom_period"

data class FiltersModel(
    val key: String?, //keys to values
    val value: List<JSONObject>?,
    val name: String?, //displaying names
    val isSelected: Boolean
)
