/*
 * Response to virtual card creation, carrying one nullable value.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class CreateVirtualCardResponseNM(
    val value: String?
)
