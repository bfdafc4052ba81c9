/*
 * Shows the static view_promotion_placeholder layout as an Epoxy list item. Its holder binds
 * nothing because the layout takes no data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@EpoxyModelClass
abstract class PromotionPlaceholderModelView : EpoxyModelWithHolder<PromotionPlaceholderModelView.Holder>() {

  override fun getDefaultLayout(): Int = R.layout.view_promotion_placeholder

  class Holder : EpoxyHolder() {
    override fun bindView(itemView: View) = Unit
  }
}
