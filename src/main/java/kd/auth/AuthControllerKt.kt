/*
 * Event type codes for the auth screen's relay, and its scope name.
 */
package kd.auth

internal const val TYPE_PHONE_FINISHED = 1

internal const val TYPE_PHONE_UPDATED = 2

internal const val TYPE_BACK_PRESSED = 3

internal const val TYPE_CONFIRM = 4

internal const val AUTH_SCREEN_SCOPE = "auth_scope"
