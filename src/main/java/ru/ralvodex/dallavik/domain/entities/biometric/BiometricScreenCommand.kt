/*
 * A closed set of commands for a biometric screen; a when that matches them all must be updated
 * whenever a subtype is added.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

sealed class BiometricScreenCommand {
    object Loading : BiometricScreenCommand()

    data class BiometricScreenState(
        val title: CharSequence,
        val message: Message,
    ) : BiometricScreenCommand()

    object ShowBiometryDialog : BiometricScreenCommand()

    /**
     * Ok carries the entered PIN as a String.
     */
    data class Ok(val pin: String) : BiometricScreenCommand()

    object Error : BiometricScreenCommand()

    object RepeatError : BiometricScreenCommand()

    object Exit : BiometricScreenCommand()

    object ClearPin : BiometricScreenCommand()
    object Pass : BiometricScreenCommand()
}
