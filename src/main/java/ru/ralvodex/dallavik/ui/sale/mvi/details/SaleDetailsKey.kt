/*
 * Parcelable screen key that carries the sale id and creates SaleDetailsController, whose
 * createPresenter reads the key back through key().
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class SaleDetailsKey(
    val saleId: Int
) : ScreenKey() {

  override fun createController(): Controller = SaleDetailsController()
}
