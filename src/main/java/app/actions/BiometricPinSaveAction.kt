/*
 * Rx Action that stores the given PIN in the repository's securedPreferences under the key
 * biometric_pin.
 */
package app.actions

import io.reactivex.functions.Action

import ru.ralvodex.dallavik.repositories.biometric.BiometricRepositoryImpl

class BiometricPinSaveAction(
        val repository: BiometricRepositoryImpl,
        val pin: String
) : Action {
    override fun run() {
        repository.securedPreferences.saveValue("biometric_pin", pin)
    }
}
