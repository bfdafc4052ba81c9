/*
 * Computes one of several unrelated values behind a single Callable, picking the branch by kind
 * and casting source to the type that branch expects. A source of the wrong type throws
 * ClassCastException when call runs, not when the object is built.
 */
package app.callables

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardingsImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartRequest
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepositoryImpl
import ru.ralvodex.dallavik.repository.datamappers.catalog.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl

/**
 * [Callable] whose result is chosen by [kind]: onboarding flag, shopping cart action,
 * stored biometric pin, install referrer fetch or network models
 */
class ProductCartCallable(val source: Any, val kind: Int) : Callable<Any> {
    override fun call(): Any? {
        return when(kind) {
            0 -> (source as ModelOnboardingsImpl).onboardingPersistence.mustShowWalletOnboardings
            1 -> (source as ShoppingCartRequest.UpdateScreenEventState).let { ShoppingCartAction.ScreenEventStateUpdated(it.screenEvent) }
            // A missing stored value becomes an empty string, so this kind never yields null.
            2 -> (source as BiometricRepositoryImpl).keyValueStorage.getValue("biometric_pin") ?: ""
            3 -> {
                (source as LaunchRepositoryImpl).installReferrerFetcher.fetchInstallReferrer()
                // Returns Unit so that this branch yields a value whatever the fetch returns.
                Unit
            }
            4 -> (source as OrderPay).toNetworkModel()
            else -> (source as List<Nothing>).toNetworkModel()
        }
    }
}
