/*
 * A static divider row for Epoxy lists whose layout comes from common_line_divider_item. Because
 * nothing is bound to it, its holder keeps no views.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class LineDividerModel : EpoxyModelWithHolder<LineDividerModel.Holder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.common_line_divider_item
    }

    class Holder : EpoxyHolder() {
        /**
         * Nothing is stored because the divider has no data to bind.
         */
        override fun bindView(itemView: View) {}
    }

}
