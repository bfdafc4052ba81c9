/*
 * Runs one of several unrelated jobs as a Callable, picked by the type fixed at construction, and
 * returns that job's result. The target must be of the class the chosen branch casts to, or call
 * throws ClassCastException. Type 0 clears installation state, type 1 clears stored banners, and
 * the other types map the target to another model.
 */
package app.installations

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.local.PersistedInstallationEntry
import db.AppDatabase
import java.util.concurrent.Callable
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl

internal class BackgroundTaskCallable(private val target: Any, private val type: Int) : Callable<Any?> {

  override fun call(): Any? {
    // Any type other than 0 to 5 takes the last branch.
    return when (type) {
      0 -> {
        val installations = target as FirebaseInstallations

        // Clears j under the instance's lock, so the write is ordered with any code that locks the
        // same instance.
        synchronized(installations) {
          installations.j = null
        }

        // Unregister the entry on the server if it is registered
        val prefs: PersistedInstallationEntry = installations.d()
        if (prefs.isRegistered) {
          installations.b.deleteFirebaseInstallation(
              installations.c(),
              prefs.firebaseInstallationId,
              installations.a.options.projectId,
              prefs.refreshToken
          )
        }

        // unset the FID state
        installations.e(prefs.withNoGeneratedFid())
        // Callers get null from type 0 and Unit from type 1.
        null
      }

      1 -> {
        val activity = target as MainActivity
        MainActivity.defaultCode
        // Throws NullPointerException if scope is null, before the database is reached.
        activity.scope!!.getInstance(AppDatabase::class.java).bannersDao.clearAll()
        Unit
      }

      2 -> SaleModelImpl.Action.CurrentSaleList((target as SaleModelImpl.Request.SetCurrentSaleList).saleList)
      3 -> (target as PurchasesRepositoryImpl).persistence.purchases
      4 -> (target as ShippingDateTime).toNetworkModel()
      5 -> (target as OrderPay).toNetworkModel()
      else -> (target as ProductListParams).toDomainModel()
    }
  }
}
