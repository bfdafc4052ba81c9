/*
 * String keys for user properties, held as compile-time constants.
 */
package ru.ralvodex.dallavik.lib.analytics

const val USER_PROPERTY_USER_SESSION_ID = "user_session_id"
const val USER_PROPERTY_SIGNED_IN = "signed-in"
