/*
 * Handles the positive button of the alcohol age dialog. It records the user as an adult who has
 * passed age verification, then navigates by the context that the view state's dialog state holds,
 * and returns the given result unchanged. SUBCATEGORY opens the subcategory screen, while
 * PROMOTION and PRODUCT open a product list for the stored actionId. Any other context leaves
 * navigation untouched.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProcessAgeVerificationDialogPositiveButtonCommand(private val result: Any?,
                                                        private val presenter: CatalogPresenter,
                                                        private val state: CatalogScreen.ViewState) : () -> Any? {
    override fun invoke(): Any? = result.also {
        // Profile updates run before the when, so they happen even when the context matches no
        // route.
        presenter.profileModel.updateMajority(UserMajority.ADULT)
        presenter.profileModel.updateUserPassAgeVerification(true)
        // push returns a function; the trailing invoke() runs it, so navigation happens here. The
        // route follows the context the dialog stored.
        val dialogState = state.alcoholAgeRestrictionDialogState
        when (dialogState.actionContext) {
            CatalogScreenContext.SUBCATEGORY -> presenter.router.push(SparRoute.ShopSubCategory(dialogState.actionId)).invoke()
            // The Boolean argument is true only for PROMOTION, so PRODUCT opens the same list
            // route with false.
            CatalogScreenContext.PROMOTION, CatalogScreenContext.PRODUCT -> presenter.router.push(
                SparRoute.ShopProductList(dialogState.actionId, dialogState.actionContext == CatalogScreenContext.PROMOTION)
            ).invoke()
            else -> Unit
        }
    }
}
