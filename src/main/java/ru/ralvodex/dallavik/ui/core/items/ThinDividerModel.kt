/*
 * Declares an Epoxy model for a static thin divider layout; its holder is empty since nothing in
 * the row changes between bindings.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class ThinDividerModel : EpoxyModelWithHolder<ThinDividerModel.Holder>() {

  override fun getDefaultLayout(): Int = R.layout.common_thin_divider_item

  class Holder : EpoxyHolder() {
    override fun bindView(itemView: View) {}
  }
}
