/*
 * Creates WalletHistoryRepositoryImpl for Toothpick, taking the WalletRx instance and the app
 * schedulers from the scope and passing them to the constructor.
 */
package ru.ralvodex.dallavik.repository.wallet;

import com.galnedex.wallet.rx.WalletRx;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletHistoryRepositoryImpl with its 2 constructor dependencies from the caller's scope. A
 * new instance is returned per call.
 */
public final class WalletHistoryRepositoryImpl__Factory implements Factory<WalletHistoryRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletHistoryRepositoryImpl createInstance(Scope scope) {
    // The target scope is the caller's own, so both lookups happen there.
    Scope targetScope = getTargetScope(scope);
    WalletRx wallet = (WalletRx) targetScope.getInstance(WalletRx.class);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    // Here the wallet precedes the schedulers, the reverse of the upread repository factory's
    // constructor call.
    return new WalletHistoryRepositoryImpl(wallet, appSchedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation check returns false, so this repository is neither scoped, released nor
   * cached by Toothpick.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
