/*
 * Epoxy model for a divider row that only inflates common_divider_1_item_gray_10. Its holder binds
 * nothing, so the row has no data or state to set.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class Divider1ModelGray10: EpoxyModelWithHolder<Divider1ModelGray10.Holder>() {

  override fun getDefaultLayout(): Int = R.layout.common_divider_1_item_gray_10

  class Holder: EpoxyHolder() {
    override fun bindView(itemView: View) {  }
  }
}
