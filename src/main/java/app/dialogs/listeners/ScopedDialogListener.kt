/*
 * Routes a dialog click by kind to one of several controllers, downcasting the shared
 * ScopedMviController to the concrete type each branch needs. A mismatched controller throws
 * ClassCastException on click.
 */
package app.dialogs.listeners

import android.content.DialogInterface
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.EVENT_BIOMETRIC_DIALOG_NEGATIVE_BUTTON
import ru.ralvodex.dallavik.ui.core.utils.launchSettings
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController

/** Обработка нажатия в диалоге через контроллер в зависимости от типа */
class ScopedDialogListener(val controller: ScopedMviController<*, *, *>, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    // Any kind other than 0, 1 or 2 falls through to the catalog controller branch.
    when(kind) {
        0 -> (controller as BiometricInputController).eventsRelay.accept(EVENT_BIOMETRIC_DIALOG_NEGATIVE_BUTTON to Unit)
        // Kinds 1 and 2 both open settings and differ only in which controller type launchSettings
        // is called on.
        1 -> (controller as AddLoyaltyCardController).launchSettings()
        2 -> (controller as GoCatalogController).launchSettings()
        else -> (controller as CatalogController).eventsRelay.accept(1020 to Unit)
        }
    }
}
