/*
 * Names the headers and support topic text that SmartKitApi's requests share.
 */
package ru.ralvodex.dallavik.data.network.api

internal const val DELETE_ACCOUNT_TOPIC = "DELETE_PROFILE"
internal const val COOKIE = "Cookie"
internal const val X_SESSION_ID = "X-Session-id"
internal const val X_TOKEN_AUTH = "X-Token-Auth"
