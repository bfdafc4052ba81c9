/*
 * Data-less Epoxy model that inflates the header placeholder layout; its holder binds nothing
 * because the layout has no content to set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@EpoxyModelClass
abstract class SubCategoryHeaderPlaceholderModel : EpoxyModelWithHolder<SubCategoryHeaderPlaceholderModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.view_subcategory_header_placeholder

    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) = Unit
    }
}
