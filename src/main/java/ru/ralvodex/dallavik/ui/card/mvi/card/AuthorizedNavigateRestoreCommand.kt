/*
 * When invoked, pushes a RESTORE biometric case paired with a null route onto the presenter's
 * biometric route relay, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase

internal class AuthorizedNavigateRestoreCommand(val result: Any?, val presenter: CardPresenter) : () -> Any?{
    override fun invoke(): Any? {
        presenter.biometricRouteRelay.accept(BiometricCase.RESTORE to null)
        return result
    }
}
