/*
 * Describes one marketplace service with optional display texts, images and requirements, keyed by
 * an enum whose companion maps incoming strings back to constants.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.marketplace

data class MarketPlaceService(
    val serviceId: ServiceId,
    val logoUrl: String?,
    val bgUrl: String?,
    val serviceName: String?,
    val serviceDescription: String?,
    val serviceRequirements: ServiceRequirements?
) {
    enum class ServiceId(val serviceName: String) {
        go("go"),
        online("online"),
        unknown("unknown");

        companion object {
            /**
             * Scans the constants in order and compares their serviceName exactly. Matching is
             * case-sensitive, so "Go" and "express" both return unknown rather than throwing.
             */
            fun getIdByServiceName(serviceName: String): ServiceId {
                values().forEach {
                    if (it.serviceName == serviceName) return it
                }
                return unknown
            }
        }
    }
}
