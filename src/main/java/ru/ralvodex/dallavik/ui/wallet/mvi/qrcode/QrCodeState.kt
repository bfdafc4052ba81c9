/*
 * A screen action wrapping an LceStateGeneric parameterized by Unit and Throwable.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class QrCodeState(
        val lceStateUi: LceStateGeneric<Unit, Throwable>
) : ScreenAction()
