/*
 * Parcelable screen key carrying the opened sale's id, an optional set id, a filter and source
 * flags; createController supplies the DetailPagerController it navigates to.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.sale.Filter

@Parcelize
class DetailPagerKey(
    val setId: Int?,
    val saleId: Int,
    val filter: Filter,
    val singleSaleOnly: Boolean,
    val preferredSalesOnly: Boolean,
    val favouritesOnly: Boolean
) : ScreenKey() {
    override fun createController(): Controller = DetailPagerController()
}
