/*
 * Compile-time fallback values that ConfigAppImpl uses when preferences hold no server-provided
 * setting.
 */
package ru.ralvodex.dallavik.util

const val RALTALIX_URL = "https://shop.example/"
const val OFFER_CONTRACT_DEFAULT_URL = "https://storage.yandexcloud.net/docs-bucket/wallets_public_offer.html"
const val PRIVATE_DATA_CONTRACT_DEFAULT_URL = "https://storage.yandexcloud.net/docs-bucket/gdpr_consent.html"
/**
 * Both screen URLs append query parameters to RALTALIX_URL and differ only in the campaign value.
 */
const val RALTALIX_MAIN_SCREEN_DEFAULT_URL = "${RALTALIX_URL}?utm_source=shop_kd&utm_medium=android&utm_campaign=main"
const val RALTALIX_SERVICES_SCREEN_DEFAULT_URL = "${RALTALIX_URL}?utm_source=shop_kd&utm_medium=android&utm_campaign=service"
const val USER_OPERATION_PAGE_SIZE_DEFAULT_VALUE = 50
const val PURCHASE_HISTORY_PAGE_SIZE_DEFAULT_VALUE = 15
const val LOYALTY_INFO_URL_DEFAULT_VALUE = "https://loyalty.example/"
const val SUGGESTION_WAITING_TIMEOUT_DEFAULT_VALUE = 300L
