/*
 * Two module-internal string constants holding fixed server code labels.
 */
package unnamed

internal const val SERVER_CODE_USER_NOT_CONFIRMED = "UserIsNotConfirmed"
internal const val SERVER_CODE_VERSION_FORBIDDEN = "CriticalVersionForbidden"
