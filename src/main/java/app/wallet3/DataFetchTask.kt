/*
 * Runs one of three reads behind a Callable: type picks the read, the untyped target is cast to
 * the class that read uses, and the result is cast to T without a check.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl

class DataFetchTask<T : Any?>(
    private val target: Any,
    private val type: Type
) : Callable<T> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        return when (type) {
            // Blocks the calling thread until the profile coroutine finishes.
            Type.PROFILE -> runBlocking { FetchProfileCoroutine(target as WalletRx) }
            Type.LAST_VISIT -> (target as LaunchRepositoryImpl).launchPersistence.lastLaunchDate
            Type.LAST_PURCHASE -> (target as PurchasesRepositoryImpl).persistence.purchases
        } as T
    }


    enum class Type {
        PROFILE,
        LAST_VISIT,
        LAST_PURCHASE
    }
}
