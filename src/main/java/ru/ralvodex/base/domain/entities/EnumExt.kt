/*
 * Finds enum constants by name, with a null-safe variant that falls back to a default.
 */
package ru.ralvodex.base.domain.entities

inline fun <reified T : Enum<T>> String?.asEnumOrDefault(defaultValue: T, ignoreCase: Boolean = false): T =
    if (this != null) this.enumValueOf<T>(ignoreCase) ?: defaultValue else defaultValue

/**
 * Scans constants in declaration order and returns the first name match, or null.
 */
inline fun <reified T : Enum<T>> String.enumValueOf(ignoreCase: Boolean = false): T? =
    enumValues<T>().find { it.name.equals(this, ignoreCase) }
