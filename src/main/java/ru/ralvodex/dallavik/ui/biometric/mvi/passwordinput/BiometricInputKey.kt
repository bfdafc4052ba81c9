/*
 * Parcelable screen key that carries the BiometricCase and creates a fresh
 * BiometricInputController, whose config copies case into Params.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase

@Parcelize
class BiometricInputKey(val case: BiometricCase) : ScreenKey() {
    override fun createController(): Controller =  BiometricInputController()
}
