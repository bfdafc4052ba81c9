/*
 * Enumerates the four tabs offered to a user who is not logged in.
 */
package ru.ralvodex.dallavik.domain.entities

enum class UnauthorizedTab {
  LOGIN,
  SALES,
  MAP,
  HELP
}
