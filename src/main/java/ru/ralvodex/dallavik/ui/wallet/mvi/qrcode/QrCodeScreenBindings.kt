/*
 * Registers this screen's Toothpick bindings: BarcodeRenderer resolves to one shared
 * BarcodeRendererImpl, and QrCodeScreen.Params is built from the controller's
 * defaultScreenScopeName.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRendererImpl
import toothpick.config.Module

class QrCodeScreenBindings(
    private val controller: QrCodeController
) : ToothpickModuleBindings {

    override fun bindInto(module: Module) = with(module) {
        bind(BarcodeRenderer::class.java).to(BarcodeRendererImpl::class.java).singleton()
        bind(QrCodeScreen.Params::class.java).toInstance(QrCodeScreen.Params(controller.defaultScreenScopeName))
    }
}
