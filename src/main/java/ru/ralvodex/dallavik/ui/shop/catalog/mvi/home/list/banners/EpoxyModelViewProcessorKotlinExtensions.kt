/*
 * Lets an Epoxy controller add a banner model by configuring the generated builder inline.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.banners

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bannerModelView(modelInitializer: BannerModelViewModelBuilder.() -> Unit) {
  add(BannerModelViewModel_().apply(modelInitializer))
}
