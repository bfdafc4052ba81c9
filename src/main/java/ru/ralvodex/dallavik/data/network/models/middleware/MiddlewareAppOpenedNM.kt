/*
 * Holds a single required token string, the only field here.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareAppOpenedNM(
  val token: String
)
