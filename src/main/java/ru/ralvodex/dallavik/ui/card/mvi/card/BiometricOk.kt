/*
 * Screen action pairing a successful biometric result with the route to open next.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.ui.routing.SparRoute

data class BiometricOk(
  val biometricOk: BiometricResult.Ok,
  val nextRoute: SparRoute
) : ScreenAction()
