package ru.ralvodex.dallavik.repository.datamappers.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

class ShoppingCartDataSourceImpl @Inject constructor(
  private val shopId: ShoppingCartDataSource.ShopId,
  private val shopDatabase: ShopDatabase
) : ShoppingCartDataSource {
  
  override fun get(): Single<ShoppingCartLive> =
      shopDatabase.getShoppingCartDao()
          .fetch(shopId.value)
          .map { cart -> cart.toDomainModel() }
  
  override fun getLive(): Observable<ShoppingCartLive> =
      shopDatabase
          .getShoppingCartDao()
          .getLive(shopId.value)
          .map { carts -> carts.firstOrNull()?.toDomainModel() ?: ShoppingCartLive.Empty }
  
  override fun update(shoppingCart: ShoppingCart): Completable =
      Completable.fromAction {
        shopDatabase.getShoppingCartDao().update(shoppingCart.toDB(shopId.value))
      }
  
  override fun clear(): Completable =
      Completable.fromAction {
        shopDatabase.getShoppingCartDao().clear(shopId.value)
      }
}
