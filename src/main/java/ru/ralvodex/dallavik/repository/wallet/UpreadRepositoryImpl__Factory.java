/*
 * Builds UpreadRepositoryImpl for Toothpick by resolving the app schedulers and the WalletRx
 * instance from the scope and calling the constructor with them.
 */
package ru.ralvodex.dallavik.repository.wallet;

import com.galnedex.wallet.rx.WalletRx;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires UpreadRepositoryImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class UpreadRepositoryImpl__Factory implements Factory<UpreadRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public UpreadRepositoryImpl createInstance(Scope scope) {
    // Lookups use the caller's scope, as getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    WalletRx wallet = (WalletRx) targetScope.getInstance(WalletRx.class);
    // Schedulers come first and the wallet second, as the constructor takes them.
    return new UpreadRepositoryImpl(appSchedulers, wallet);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * No scope annotation, so the repository is not bound to one scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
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

  /**
   * False: Toothpick keeps no cached repository.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
