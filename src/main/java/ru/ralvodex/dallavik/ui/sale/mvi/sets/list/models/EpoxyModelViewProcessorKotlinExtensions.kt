/*
 * Lets a model-building block add a banner model, set up through its builder lambda.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets.list.models

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.saleSetBannerModelView(
    modelInitializer: SaleSetBannerModelViewModelBuilder.() -> Unit
) {
    add(SaleSetBannerModelViewModel_().apply(modelInitializer))
}
