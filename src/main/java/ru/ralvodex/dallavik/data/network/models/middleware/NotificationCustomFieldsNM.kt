/*
 * Wraps an optional map from string keys to values of any type.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class NotificationCustomFieldsNM(
  val pairs: Map<String, Any>?
)
