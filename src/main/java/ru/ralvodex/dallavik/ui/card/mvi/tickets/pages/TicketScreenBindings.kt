/*
 * Supplies a Toothpick module with the ticket screen's barcode renderer and its params, taking the
 * screen scope name from the given controller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRendererImpl
import toothpick.config.Module

class TicketScreenBindings(
    private val controller: TicketController
) : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(BarcodeRenderer::class.java).to(BarcodeRendererImpl::class.java).singleton()
        // Params are built once here, so they keep the scope name the controller reports at
        // binding time.
        module.bind(TicketScreen.Params::class.java).toInstance(TicketScreen.Params(
            screenScopeName = controller.defaultScreenScopeName
        ))
    }
}
