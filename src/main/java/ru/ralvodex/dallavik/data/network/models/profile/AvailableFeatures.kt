/*
 * Carries the non-nullable integer transfer_bonuses, so every instance must supply it.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class AvailableFeatures(
    val transfer_bonuses: Int
)
