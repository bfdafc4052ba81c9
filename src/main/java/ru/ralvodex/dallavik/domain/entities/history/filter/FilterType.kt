/*
 * Three constants naming the history kinds: purchases, bonuses and anniversary.
 */
package ru.ralvodex.dallavik.domain.entities.history.filter

enum class FilterType {
    PURCHASES,
    BONUSES,
    ANNIVERSARY
}
