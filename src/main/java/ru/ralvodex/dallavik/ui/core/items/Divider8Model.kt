/*
 * Supplies an Epoxy model whose item is inflated from the common_divider_8_item layout; its holder
 * binds nothing, so that layout is shown exactly as defined.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class Divider8Model: EpoxyModelWithHolder<Divider8Model.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.common_divider_8_item

    class Holder: EpoxyHolder() {
        override fun bindView(itemView: View) {

        }
    }
}
