/*
 * Declares how cart items and the user's age validation state become a shared-cart screen state;
 * each method returns allowed items and, where applicable, restricted items with a description.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState

interface SharedCartTransformer {
    fun transformAlcoholItems(
        items: List<CartItem>,
        userAgeValidationState: UserAgeValidationState
    ): SharedCartUiState

    fun transformItems(
        items: List<CartItem>,
        userAgeValidationState: UserAgeValidationState
    ): SharedCartUiState
}
