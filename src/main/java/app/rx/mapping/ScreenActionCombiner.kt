/*
 * Merges two stream values into one output. The integer kind set at construction picks the branch,
 * which casts both arguments and builds the result. Each branch expects fixed argument types, so a
 * kind paired with the wrong streams throws ClassCastException when values arrive. Kinds 0 to 4
 * have their own branches, and any other value falls through to the login-state branch.
 */
package app.rx.mapping

import go.ordering.ScreenAction
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import la.CollectionUtils
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.RequestWalletInfo
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.domain.entities.profile.Profile

/**
 * kind never changes after construction, so each instance handles exactly one pairing of streams.
 */
class ScreenActionCombiner(val kind: Int): BiFunction<Any, Any, Any> {
    override fun apply(arg1: Any, arg2: Any): Any {
        when (kind) {
            0 -> {
                // The cast requires an Ok result before any action is built. The sum comes from
                // the cart and is zero when the cart has no total price.
                val resultFromBiometric = arg1 as BiometricResult.Ok
                val cart = arg2 as ShoppingCart
                val sum = cart.totalPrice?.amount ?: BigDecimal.ZERO
                return ScreenAction.PayButtonClicked(sum)
            }
            1 -> {
                val cart = arg1 as ShoppingCart
                val checkShops = arg2 as ShoppingCart
                // The first cart passes through unchanged.
                return cart
            }
            2 -> {
                val shownSnacks = arg1 as List<ShownSnackDB>
                val walletInfo = arg2 as WalletAccountResult

                // Ids of snacks already recorded as shown, used below to filter both the snack
                // items and the unread ids.
                val shownSnackIds = shownSnacks.mapTo(ArrayList<Int>(CollectionUtils.collectionSizeOrDefault(shownSnacks, 10))) { it.snack_id }

                // Drop snacks that were already shown
                val snacks = walletInfo.snacks?.copy(items = walletInfo.snacks?.items?.filter { it.id !in shownSnackIds } ?: emptyList())
                // Stays null when the wallet has no unread ids; otherwise shown ids are removed,
                // so unread [3, 5] with shown [5] gives [3].
                val unreadSnacks = walletInfo.unreadSnackId?.filter { it !in shownSnackIds }

                // Both filtered values replace the wallet's own in the returned result.
                val walletInfoCopy = walletInfo.copy(snacks = snacks, unreadSnackId = unreadSnacks)
                return walletInfoCopy
            }
            3 -> {
                val forcedStoryId = arg1 as Int
                val requiredStory = arg2 as Int
                // Emits the two story ids as a Pair, forced id first.
                return (forcedStoryId to requiredStory)
            }
            4 -> {
                val profileState = arg1 as LceStateGeneric<Profile, Throwable>
                val loyaltyId = arg2 as String
                return RequestWalletInfo(profileState, loyaltyId)
            }
            else -> {
                // Reached for every kind outside 0 to 4, pairing a login state with a millisecond
                // value.
                val state = arg1 as LceStateGeneric<Unit, Throwable>
                val millis = arg2 as Long
                return ConfirmAuthAction.UpdateLoginState(state, millis)
            }
        }
    }
}
