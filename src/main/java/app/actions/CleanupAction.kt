/*
 * Rx Action that clears one of three stores, picking the branch from kind and casting target to
 * the type that branch expects.
 */
package app.actions

import io.reactivex.functions.Action

import ru.ralvodex.dallavik.repositories.biometric.BiometricRepositoryImpl
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSourceImpl
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl

class CleanupAction(val target: Any, val kind: Int) : Action {
    override fun run() {
       // kind selects which repository's stored data is cleared
       when (kind) {
           // Removes the same biometric_pin key that BiometricPinSaveAction writes.
           0 -> (target as BiometricRepositoryImpl).securedPreferences.removeValue("biometric_pin")
           1 -> (target as ShoppingCartDataSourceImpl).shopDatabase.getShoppingCartDao().clear(target.shopId.getValue())
           else -> (target as WalletRepositoryImpl).appDatabase.run {
               getWalletAccountResultDao().clearAll()
               getShownSnacksDao().clear()
           }
        }
    }
}
