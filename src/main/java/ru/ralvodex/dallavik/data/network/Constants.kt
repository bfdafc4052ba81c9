/*
 * Shared network settings: the HTTP log level, store qualifier strings, the connect timeout, query
 * parameter names, and a test and a production base URL for each backend API.
 */
package ru.ralvodex.dallavik.data.network

import okhttp3.logging.HttpLoggingInterceptor
import ru.ralvodex.base.core.AppConfigField

// enable detailed logging of API calls only in debug builds
val HTTP_LOG_LEVEL: HttpLoggingInterceptor.Level =
        if (AppConfigField.RELEASE) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.BODY

/**
 * Two distinct qualifier strings, one for the online store and one for the Go store.
 */
internal const val ONLINE_STORE_QUALIFIER = "Online"
internal const val GO_STORE_QUALIFIER = "Go"
/**
 * Evaluates to 60 * 1000 = 60000 as a Long; the unit is set by whatever code applies it.
 */
const val HTTP_CONNECT_TIMEOUT: Long = 60 * 1000

internal const val TEST_MIDDLEWARE_API_BASE_URL = "https://api.staging.loyalty.example/api/"
internal const val PROD_MIDDLEWARE_API_BASE_URL = "https://api.loyalty.example/api/"

internal const val TEST_WESTPOWER_API_BASE_URL = "https://dev.store.example/mp_api/v6/"
internal const val PROD_WESTPOWER_API_BASE_URL = "https://api.store.example/mp_api/v6/"

internal const val TEST_SPAR_GO_API_BASE_URL = "https://dev.store.example/go_api/v1/"
internal const val PROD_SPAR_GO_API_BASE_URL = "https://api.store.example/go_api/v1/"

internal const val TEST_SAG_API_BASE_URL = "https://test.scan.example/api/"
internal const val PROD_SAG_API_BASE_URL = "https://scan.loyalty.example/api/"

/**
 * The test address uses plain http, while the production address uses https.
 */
internal const val TEST_R_PROC_API_BASE_URL = "http://api.test.vendor-one.example/v2/"
internal const val PROD_R_PROC_API_BASE_URL = "https://api.vendor-one.example/v2/"

internal const val TEST_SMART_KIT_API_BASE_URL = "https://kit-api.test.vendor-one.example/v1/"
internal const val PROD_SMART_KIT_API_BASE_URL = "https://kit-api.vendor-one.example/v1/"

/**
 * The test address uses plain http with explicit port 1008, while production uses https on the
 * default port.
 */
internal const val TEST_API_BASE_URL = "http://test.backend.example:1008/CustomerOfficeService/"
internal const val PROD_API_BASE_URL = "https://account.loyalty.example/CustomerOfficeService/"
/**
 * The user_id and session_id names; SESSION_ID_QUERY_PARAMETER has the same value as SESSION_TOKEN
 * in NetworkExtensions.
 */
const val USER_ID_QUERY_PARAMETER = "user_id"
const val SESSION_ID_QUERY_PARAMETER = "session_id"
