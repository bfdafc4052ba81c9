package ru.ralvodex.dallavik.ui.shop.mvi.shipping

// References to the view intents the presenter subscribes to
private val shopChooserClickedProperty = ShippingScreen.View::onShopChooserClicked

/**
 * Being private and top-level, these references are visible only inside this file, so other files
 * cannot subscribe through them.
 */
private val newsErrorShownProperty = ShippingScreen.View::onNewsErrorShown

private val refreshClickedProperty = ShippingScreen.View::onRefreshClicked

private val unavailableProductsDeletedProperty = ShippingScreen.View::onUnavailableProductsDeleted

private val alcoholProductsDeletedProperty = ShippingScreen.View::onAlcoholProductsDeleted

private val unavailableProductsDismissedProperty = ShippingScreen.View::onUnavailableProductsDismissed

private val goToShoppingCartClickedProperty = ShippingScreen.View::onGoToShoppingCartClicked

private val minPriceConfirmedProperty = ShippingScreen.View::onMinPriceConfirmed

private val historyAddressDialogSelectedProperty = ShippingScreen.View::onHistoryAddressDialogSelected
