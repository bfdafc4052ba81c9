/*
 * A parcelable key that carries the HouseZone for address search. Each createController call
 * builds a new AddressSearchController with no arguments.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone

@Parcelize
class AddressSearchScreenKey(
    val houseZone: HouseZone
) : ScreenKey() {
    override fun createController(): Controller = AddressSearchController()
}
