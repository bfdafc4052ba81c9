/*
 * Holds header names and fixed values shared by the API interfaces. PLATFORM and SDK_VERSION serve
 * as default query values, and COOKIE_HEADER names the header that carries the session string.
 */
package com.galnedex.wallet.data.network.api

internal const val PLATFORM = "android"

internal const val SDK_VERSION = "1.6.0"

internal const val COOKIE_HEADER = "Cookie"

internal const val X_PLATFORM_HEADER = "X-Platform"

internal const val X_VERSION_HEADER = "X-Version"

internal const val X_SCREEN_SIZE = "X-Screen-Size"

internal const val X_FCM_TOKEN_NEED_UPDATE = "X-FCM-Token-Need-Update"

internal const val X_SERVER_KEY_ID = "X-Server-Key-Id"

internal const val X_APP_VERSION = "X-App-Version"

internal const val X_CLIENT_DATETIME = "X-Client-Datetime"


internal const val NEED_UPDATE_SERVER_KEY = "Need-Update-Server-key"


internal const val SET_COOKIE_HEADER = "Set-Cookie"

internal const val SESSION_TOKEN = "session_id"
