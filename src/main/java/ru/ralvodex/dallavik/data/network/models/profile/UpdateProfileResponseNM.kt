/*
 * Holds a profile update response whose single value may be null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class UpdateProfileResponseNM(
    val value: String?
)
