/*
 * Builds the shared-cart screen state from cart items and maps each item to a UI item with a
 * quantity string formatted for its unit. transformAlcoholItems splits the items into allowed and
 * restricted lists only when the user is Minor and the cart holds alcohol, and it adds a
 * description string for the restricted part. transformItems, and every other case, put all items
 * in the allowed list and leave both restricted fields null. Both paths use the same private
 * mapper, so the blur and checked flags follow one rule.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers

import javax.inject.Inject

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState

class SharedCartTransformerImpl @Inject constructor(
    private val resourceReader: ResourceReader,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer
) : SharedCartTransformer {

    override fun transformAlcoholItems(
        items: List<CartItem>,
        userAgeValidationState: UserAgeValidationState
    ): SharedCartUiState {
        // True when at least one item is alcohol; an empty list gives false and takes the unsplit
        // branch.
        val containsAlcoholProducts = items.firstOrNull { it.isAlcohol }.isNotNull()

        return if (
            userAgeValidationState == UserAgeValidationState.Minor
            && containsAlcoholProducts
        ) {
            // partition keeps list order, with non-alcohol items first as enabled and alcohol
            // items second; [beer, bread] gives allowed [bread] and restricted [beer].
            val (enabledProducts, disabledProducts) = items.partition { !it.isAlcohol }

            SharedCartUiState(
                allowedItems = enabledProducts.map { it.toSharedCartUiItem(userAgeValidationState) },
                restrictedItemsDescription = resourceReader.getString(R.string.shared_cart_restricted_items_description),
                restrictedItems = disabledProducts.map { it.toSharedCartUiItem(userAgeValidationState) }
            )
        } else {
            // Reached for any state other than Minor, or for a cart with no alcohol; alcohol items
            // stay allowed but are still blurred unless the state is Adult.
            SharedCartUiState(
                allowedItems = items.map { it.toSharedCartUiItem(userAgeValidationState) },
                restrictedItemsDescription = null,
                restrictedItems = null
            )
        }
    }

    override fun transformItems(
        items: List<CartItem>,
        userAgeValidationState: UserAgeValidationState
    ): SharedCartUiState {
        return SharedCartUiState(
            allowedItems = items.map { it.toSharedCartUiItem(userAgeValidationState) },
            restrictedItemsDescription = null,
            restrictedItems = null
        )
    }

    /**
     * Every mapped item starts checked, and images are blurred only for alcohol items when the
     * state is anything but Adult.
     */
    private fun CartItem.toSharedCartUiItem(
        userAgeValidationState: UserAgeValidationState
    ): SharedCartUiItem {
        // The unit type picks the format string, and that string then receives the quantity text
        // produced for the same type.
        val units = when (cartProductUnit.currentType) {
            ProductUnitType.WEIGHT -> R.string.measure_unit_weight
            ProductUnitType.PIECES -> R.string.measure_unit_pieces
        }

        val quantity = productQuantityToStringTransformer.invoke(
            cartProductUnit.currentType, quantity
        )

        return SharedCartUiItem(
            cartItem = this,
            id = id,
            isAlcohol = isAlcohol,
            shouldBlurImages = this.isAlcohol && userAgeValidationState != UserAgeValidationState.Adult,
            name = name,
            isChecked = true,
            quantity = resourceReader.getString(units, quantity),
            imageUrl = image
        )
    }
}
