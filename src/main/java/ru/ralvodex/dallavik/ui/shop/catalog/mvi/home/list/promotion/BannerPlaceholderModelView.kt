/*
 * Epoxy model with no data that only shows the banner placeholder layout. Its holder binds
 * nothing, so every instance looks the same, for example while banners are loading.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@EpoxyModelClass
abstract class BannerPlaceholderModelView : EpoxyModelWithHolder<BannerPlaceholderModelView.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.view_banner_placeholder_model

    class Holder : EpoxyHolder() {
        /**
         * The layout has no views to look up or fill, so there is nothing to keep from itemView.
         */
        override fun bindView(itemView: View) {
            // Do nothing, this is a placeholder
        }
    }

}
