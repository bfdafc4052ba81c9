/*
 * Parcelable screen key holding the cheque id and evaluation flag; it builds a new
 * ChequeController.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ChequeKey(val chequeId: String, val evaluation: Boolean) : ScreenKey() {
    override fun createController(): Controller = ChequeController()
}
