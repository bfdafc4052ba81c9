@file:JvmName("NotificationViewEvents")

package ru.ralvodex.dallavik.ui.shared.accounts.views

/*
 * Relay event codes of the notification rows. They are read by NotificationCenterController: the
 * action of a message, shop or transactional row goes to onMessageAction with the notification,
 * a deleted row to onRemoveNotification with the notification's id, and the update button of the
 * update-required row to onUpdateRequiredAction.
 */

/** The update button of the update-required row; no payload. */
const val EVENT_UPDATE = 2002

/** The action button of a message row; the payload is the notification. */
const val EVENT_MESSAGE_ACTION = EVENT_NOTIFICATION_MESSAGE_ACTION

/** The action button of a shop row; the payload is the notification. */
const val EVENT_SHOP_ACTION = EVENT_NOTIFICATION_MESSAGE_ACTION

/** The action button of a transactional row; the payload is the notification. */
const val EVENT_TRANSACTION_ACTION = EVENT_NOTIFICATION_MESSAGE_ACTION

/** A message row was deleted; the payload is the notification id. */
const val EVENT_MESSAGE_DELETE = 3003

/** A shop row was deleted; the payload is the notification id. */
const val EVENT_CATALOG_DELETE = 3003

/** A transactional row was deleted; the payload is the notification id. */
const val EVENT_TRANSACTION_DELETE = 3003

/** An invitation row was deleted; the payload is the notification id. */
const val EVENT_INVITATION_DELETE = 3003
