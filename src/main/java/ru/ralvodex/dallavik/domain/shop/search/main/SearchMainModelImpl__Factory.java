/*
 * Supplies SearchMainModelImpl to Toothpick. It resolves an AppSchedulers and a SearchRepository
 * from the requesting scope and passes them to the constructor. The false flags mark the class as
 * unscoped, so every createInstance call runs the constructor afresh rather than returning a
 * cached model.
 */
package ru.ralvodex.dallavik.domain.shop.search.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.catalog.SearchRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class SearchMainModelImpl__Factory implements Factory<SearchMainModelImpl> {
  @Override
  public SearchMainModelImpl createInstance(Scope scope) {
    // No scope annotation means no redirect, so dependencies come from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      SearchRepository searchRepository = targetScope.getInstance(SearchRepository.class);
    return new SearchMainModelImpl(appSchedulers, searchRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
