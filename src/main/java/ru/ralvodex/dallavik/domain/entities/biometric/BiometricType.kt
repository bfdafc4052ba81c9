/*
 * Names how a check passed, by PIN or biometry, for BiometricResult.Ok.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

enum class BiometricType {
    PIN, BIOMETRY,
}
