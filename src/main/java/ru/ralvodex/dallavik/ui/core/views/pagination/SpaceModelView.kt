/*
 * An Epoxy model for a pagination spacer row: it only supplies the space layout, and its holder
 * binds nothing, so the row carries no data.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination

import android.view.View

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class SpaceModelView : EpoxyModelWithHolder<SpaceModelView.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.view_pagination_list_space

    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {}
    }
}
