/*
 * Error detail whose code, description and technical message may each be null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareErrorDetailNM(
  val code: String?,
  val description: String?,
  val technical_message: String?
)
