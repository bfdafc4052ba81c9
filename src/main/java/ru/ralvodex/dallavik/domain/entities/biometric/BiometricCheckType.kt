/*
 * Enumerates two check kinds, biometric and PIN, as plain constants.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

enum class BiometricCheckType {
    BIOMETRIC, PIN,
}
