/*
 * Supplies the current time as a string for server requests.
 */
package ru.ralvodex.dallavik.domain.apprate

interface DateTime {
  fun toServerString(): String
}
