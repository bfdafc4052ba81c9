/*
 * A screen action carrying a BiometricCase paired with a RouteContext that may be null, both
 * compared as one Pair.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase

data class KdBiometryOpen(
  val router: Pair<BiometricCase, RouteContext?>
) : ScreenAction()
