/*
 * No-op strategy: both the opening call and every input emit only Pass, and the incoming data is
 * returned unchanged whatever PIN is entered.
 */
package ru.ralvodex.dallavik.domain.biometric

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand

class BiometricEmptyStrategy : BiometricCheckStrategy {
    override fun onInit(): BiometricScreenCommand = BiometricScreenCommand.Pass

    override fun input(
        previousData: BiometricStrategyData,
        pin: String
    ): Pair<BiometricStrategyData, List<BiometricScreenCommand.Pass>> =
        previousData to listOf(BiometricScreenCommand.Pass)
}
