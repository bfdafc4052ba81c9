/*
 * Epoxy model for a divider row that only inflates common_divider_1_item_light. Its holder binds
 * nothing, so the row has no data or state to set.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class Divider1Model: EpoxyModelWithHolder<Divider1Model.Holder>() {

  override fun getDefaultLayout(): Int = R.layout.common_divider_1_item_light

  class Holder: EpoxyHolder() {
    override fun bindView(itemView: View) {  }
  }
}
