/*
 * Error wrapper whose nested detail may be null, so check it first.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareErrorNM(
  val error: MiddlewareErrorDetailNM?
)
