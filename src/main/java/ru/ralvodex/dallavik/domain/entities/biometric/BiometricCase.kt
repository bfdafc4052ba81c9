/*
 * Names the biometric operation that each BiometricResult reports on.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

enum class BiometricCase {
    SWITCH_OFF, SWITCH_ON, CHANGE, CHECK, RESTORE, UNDEFINED
}
