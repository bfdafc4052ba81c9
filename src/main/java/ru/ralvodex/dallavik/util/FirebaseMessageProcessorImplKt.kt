/*
 * Keys for saved push models and for fields read from incoming push messages.
 */
package ru.ralvodex.dallavik.util

const val PUSH_NOTIFICATION_KEY = "pushNotificationKey"

const val DATA_MESSAGE_ID_KEY = "id"
const val DATA_MESSAGE_APP_LINK = "applink"
const val DATA_MESSAGE_MARK = "mark"
