/*
 * Outcome of a biometric flow, Ok or Cancel, tagged with its case.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

sealed class BiometricResult(open val case: BiometricCase) {
    /**
     * Only Ok carries a type, null by default.
     */
    data class Ok(
        override val case: BiometricCase,
        val type: BiometricType? = null
    ) : BiometricResult(case)

    data class Cancel(
        override val case: BiometricCase,
    ) : BiometricResult(case)
}
