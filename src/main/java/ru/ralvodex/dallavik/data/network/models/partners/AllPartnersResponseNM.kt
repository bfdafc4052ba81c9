/*
 * Wraps a nullable list of partners, each with a nullable id and name.
 */
package ru.ralvodex.dallavik.data.network.models.partners

data class AllPartnersResponseNM(
    val value: List<PartnerNM>?
) {
    data class PartnerNM(
        val Id: String?,
        val Name: String?
    )
}
