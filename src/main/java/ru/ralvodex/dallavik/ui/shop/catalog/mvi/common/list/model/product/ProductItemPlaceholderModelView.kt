/*
 * Epoxy model for a static placeholder row that inflates view_product_item_placeholder and binds
 * no data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@EpoxyModelClass
abstract class ProductItemPlaceholderModelView : EpoxyModelWithHolder<ProductItemPlaceholderModelView.Holder>() {

    override fun getDefaultLayout() = R.layout.view_product_item_placeholder

    class Holder : EpoxyHolder() {
        /**
         * The layout has no dynamic content, so the holder keeps no view references.
         */
        override fun bindView(itemView: View) = Unit
    }
}
