/*
 * Two-state flag recording whether an app is present or absent.
 */
package ru.ralvodex.dallavik.domain.entities.account

enum class AppPresence {
  PRESENT, ABSENT
}
