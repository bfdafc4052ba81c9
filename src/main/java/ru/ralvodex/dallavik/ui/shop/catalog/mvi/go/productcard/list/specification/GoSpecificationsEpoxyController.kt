/*
 * Turns a list of title and content pairs into specification rows, each with its title as its id.
 * A gray divider goes between consecutive rows, but none after the last.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelGray10_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.model.goSpecificationItemModelView

class GoSpecificationsEpoxyController: TypedEpoxyController<List<Pair<String, String>>>() {
    override fun buildModels(specifications: List<Pair<String, String>>) {
        specifications.forEachIndexed { index, spec ->
            goSpecificationItemModelView {
                id(spec.first)
                title(spec.first)
                content(spec.second)
            }
            // Comparing against lastIndex skips the trailing divider; for three specs, dividers
            // follow indices 0 and 1 only.
            if (index != specifications.lastIndex) {
                val divider = Divider1ModelGray10_()
                divider.id("divider", spec.first)
                add(divider)
            }
        }
    }
}
