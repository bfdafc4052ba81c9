/*
 * Defines a holder-based Epoxy model that only inflates the header placeholder layout. Its holder
 * keeps no view references, so binding puts no data on the view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@EpoxyModelClass
abstract class HeaderPlaceholderModelView : EpoxyModelWithHolder<HeaderPlaceholderModelView.Holder>() {

    override fun getDefaultLayout() = R.layout.view_product_list_header_placeholder

    class Holder : EpoxyHolder() {
        /**
         * There is nothing to look up, because the placeholder layout shows no data.
         */
        override fun bindView(itemView: View) = Unit
    }
}
