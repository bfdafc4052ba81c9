/*
 * Contract that exposes app configuration: a document config, a support phone number, contract and
 * screen URLs, payment retry count and interval, timeouts and page sizes.
 */
package ru.ralvodex.base.domain.core.util.config

import ru.ralvodex.dallavik.domain.entities.config.Config

interface ConfigApp {

    val smartKitAppDocuments: Config.DocumentConfig
    val supportPhoneNumber: String
    val offerContractUrl: String
    val privateDataContract: String
    val raltalixMainScreenUrl: String
    val raltalixServicesScreenUrl: String
    val loyaltyInfoUrl: String
    val fcSmartPayRetries: Int
    val fcSmartPayRetryInterval: Long
    val confirmTimeout: Long
    val purchaseCodeExpireInterval: Long
    val suggestionWaitingTimeout: Long
    val userOperationPageSize: Int
    val userHistoryPageSize: Int
    /**
     * Takes Config entries keyed by string; the interface itself does not say how they map to the
     * properties above.
     */
    fun saveConfig(config: Map<String, Config>)
}
