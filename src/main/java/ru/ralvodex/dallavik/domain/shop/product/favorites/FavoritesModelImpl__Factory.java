/*
 * Lets Toothpick create FavoritesModelImpl by resolving schedulers and the favorites repository
 * from the requesting scope and passing them straight to the constructor, with no instance kept
 * between calls.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.product.FavoriteRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesModelImpl__Factory implements Factory<FavoritesModelImpl> {
  @Override
  public FavoritesModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched one at a time in constructor order; adding a parameter to
    // FavoritesModelImpl means adding a matching lookup here and an argument at the same position
    // below.
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    FavoriteRepository favoriteRepository = targetScope.getInstance(FavoriteRepository.class);
    return new FavoritesModelImpl(appSchedulers, favoriteRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
