/*
 * Serves remote app configuration from AppPreferences. saveConfig copies selected entries of a
 * received key-to-Config map into preferences. Each property getter rereads its key on every
 * access and falls back to a compile-time default when nothing usable is stored. Values are
 * therefore only as fresh as the last saveConfig call. The keys written in saveConfig must match
 * the keys the getters read character for character, including the lowercase 'l' in the two screen
 * URL keys.
 */
package ru.ralvodex.dallavik.util

import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.config.Config

class ConfigAppImpl(private val appPreferences: AppPreferences) : ConfigApp {

  override val offerContractUrl: String
    get() = appPreferences.getValue("OFFER_CONTRACT_URL")
      ?: OFFER_CONTRACT_DEFAULT_URL

  override val privateDataContract: String
    get() = appPreferences.getValue("PRIVATE_DATA_CONTRACT_URL")
      ?: PRIVATE_DATA_CONTRACT_DEFAULT_URL

  override val raltalixMainScreenUrl: String
    get() = appPreferences.getValue("RALTALIX_MAIN_SCREEN_URl")
      ?: RALTALIX_MAIN_SCREEN_DEFAULT_URL

  override val raltalixServicesScreenUrl: String
    get() = appPreferences.getValue("RALTALIX_SERVICES_SCREEN_URl")
      ?: RALTALIX_SERVICES_SCREEN_DEFAULT_URL

  /**
   * A stored value that is missing or is not numeric text falls back to
   * USER_OPERATION_PAGE_SIZE_DEFAULT_VALUE (50).
   */
  override val userOperationPageSize: Int
    get() {
      return appPreferences.getValue("USER_OPERATION_PAGE_SIZE")
        ?.toIntOrNull()
        ?: USER_OPERATION_PAGE_SIZE_DEFAULT_VALUE
    }

  /**
   * Reads the USER_HISTORY_PAGE_LIMIT key but falls back to
   * PURCHASE_HISTORY_PAGE_SIZE_DEFAULT_VALUE (15).
   */
  override val userHistoryPageSize: Int
    get() {
      return appPreferences.getValue("USER_HISTORY_PAGE_LIMIT")
        ?.toIntOrNull()
        ?: PURCHASE_HISTORY_PAGE_SIZE_DEFAULT_VALUE
    }

  override val loyaltyInfoUrl: String
    get() {
      return appPreferences.getValue("LOYALTY_INFO_URL")
        ?: LOYALTY_INFO_URL_DEFAULT_VALUE
    }

  /**
   * Uses the getValue overload that takes a default, so a key that was never saved yields 60,
   * which is then widened to Long.
   */
  override val confirmTimeout: Long
    get() {
      return appPreferences.getValue("CONFIRM_TIMEOUT", 60).toLong()
    }

  /**
   * An entry is written only if it is present, has the expected Config subtype and, for numeric
   * keys, parses. Anything else is skipped and leaves the earlier stored value in place. For
   * example, CONFIRM_TIMEOUT as StringConfig("90") saves the Int 90, while "9O" or a
   * DocumentConfig under that key saves nothing. Keys missing from the map are never cleared.
   */
  override fun saveConfig(config: Map<String, Config>) {
    (config["PURCHASE_CODE_EXPIRE_INTERVAL"] as? Config.StringConfig)?.value?.toIntOrNull()?.let {
      appPreferences.saveInt("PURCHASE_CODE_EXPIRE_INTERVAL", it)
    }
    (config["CONFIRM_TIMEOUT"] as? Config.StringConfig)?.value?.toIntOrNull()?.let {
      appPreferences.saveInt("CONFIRM_TIMEOUT", it)
    }
    (config["OFFER_CONTRACT_URL"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("OFFER_CONTRACT_URL", it) }
    (config["PRIVATE_DATA_CONTRACT_URL"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("PRIVATE_DATA_CONTRACT_URL", it) }
    (config["RALTALIX_MAIN_SCREEN_URl"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("RALTALIX_MAIN_SCREEN_URl", it) }
    (config["RALTALIX_SERVICES_SCREEN_URl"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("RALTALIX_SERVICES_SCREEN_URl", it) }
    (config["USER_OPERATION_PAGE_SIZE"] as? Config.StringConfig)?.value?.toIntOrNull()
      ?.let { appPreferences.saveInt("USER_OPERATION_PAGE_SIZE", it) }
    (config["USER_HISTORY_PAGE_LIMIT"] as? Config.StringConfig)?.value?.toIntOrNull()
      ?.let { appPreferences.saveInt("USER_HISTORY_PAGE_LIMIT", it) }
    (config["LOYALTY_INFO_URL"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("LOYALTY_INFO_URL", it) }
    (config["SUGGESTION_WAITING_TIMEOUT"] as? Config.StringConfig)?.value?.toLongOrNull()
      ?.let { appPreferences.saveLong("SUGGESTION_WAITING_TIMEOUT", it) }
    (config["FC_SMART_PAY_RETRIES"] as? Config.StringConfig)?.value?.toIntOrNull()
      ?.let { appPreferences.saveInt("FC_SMART_PAY_RETRIES", it) }
    (config["FC_SMART_PAY_RETRY_INTERVAL"] as? Config.StringConfig)?.value?.toLongOrNull()
      ?.let { appPreferences.saveLong("FC_SMART_PAY_RETRY_INTERVAL", it) }
    (config["BARAKA_SUPPORT_PHONE"] as? Config.StringConfig)?.value
      ?.let { appPreferences.saveValue("BARAKA_SUPPORT_PHONE", it) }
    (config["SMART_KIT_APP_DOCUMENTS"] as? Config.DocumentConfig)
      ?.let { appPreferences.saveDocumentConfig("SMART_KIT_APP_DOCUMENTS", it) }
  }
  /**
   * saveConfig stores this value as an Int and the getter widens it to Long. It defaults to 45
   * when nothing has been saved.
   */
  override val purchaseCodeExpireInterval: Long
    get() = appPreferences.getValue("PURCHASE_CODE_EXPIRE_INTERVAL", 45).toLong()

  override val suggestionWaitingTimeout: Long
    get() = appPreferences.getValue("SUGGESTION_WAITING_TIMEOUT", SUGGESTION_WAITING_TIMEOUT_DEFAULT_VALUE)

  /**
   * Returns an empty document list when no document config has been saved.
   */
  override val smartKitAppDocuments: Config.DocumentConfig
    get() = appPreferences.getDocumentConfig("SMART_KIT_APP_DOCUMENTS", Config.DocumentConfig(emptyList()))

  override val fcSmartPayRetries: Int
    get() = appPreferences.getValue("FC_SMART_PAY_RETRIES", 3)

  override val fcSmartPayRetryInterval: Long
    get() = appPreferences.getValue("FC_SMART_PAY_RETRY_INTERVAL", 100L)

  /**
   * Reads the BARAKA_SUPPORT_PHONE key that saveConfig writes.
   */
  override val supportPhoneNumber: String
    get() = appPreferences.getValue("BARAKA_SUPPORT_PHONE", "+70000000000")
}
