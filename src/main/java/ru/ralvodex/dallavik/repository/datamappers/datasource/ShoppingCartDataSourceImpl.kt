/*
 * Implements the cart source on the shop database's cart DAO and passes the injected shop id to
 * each call, so an instance reads and writes only its own shop's cart. Reads map database rows to
 * domain carts, and writes map the domain cart back with the id attached.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDB
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel

class ShoppingCartDataSourceImpl @Inject constructor(
  internal val shopId: ShoppingCartDataSource.ShopId,
  internal val shopDatabase: ShopDatabase
) : ShoppingCartDataSource {
  
  /**
   * Each fetched row is wrapped as Data; unlike getLive, this method never produces Empty itself.
   */
  override fun get(): Single<ShoppingCartLive> =
      shopDatabase.shoppingCartDao
          .fetch(shopId.value)
          .map<ShoppingCartLive> { cart -> ShoppingCartLive.Data(cart.toDomainModel()) }
  
  /**
   * Takes the first row of each emitted list; an empty list becomes Empty rather than an error or
   * a skipped item.
   */
  override fun getLive(): Observable<ShoppingCartLive> =
      shopDatabase
          .shoppingCartDao
          .getLive(shopId.value)
          .map { carts -> carts.firstOrNull()?.let { ShoppingCartLive.Data(it.toDomainModel()) } ?: ShoppingCartLive.Empty }
  
  /**
   * fromAction defers the write until subscription, and an exception thrown by replace reaches the
   * subscriber as onError.
   */
  override fun update(shoppingCart: ShoppingCart): Completable =
      Completable.fromAction {
        shopDatabase.shoppingCartDao.replace(shoppingCart.toDB(shopId.value))
      }
  
  override fun clear(): Completable =
      Completable.fromAction {
        shopDatabase.shoppingCartDao.clear(shopId.value)
      }
}
