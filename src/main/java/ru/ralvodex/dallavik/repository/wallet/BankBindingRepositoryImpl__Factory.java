/*
 * Constructs a BankBindingRepositoryImpl from the WalletRx client, the schedulers, the wallet
 * phone and bank account stores, and the AppDatabase. Each is fetched from the scope Toothpick
 * passes in. The lookups run in the constructor's argument order, and any one that throws aborts
 * creation before the repository exists. With every annotation query false, the factory adds no
 * caching or scope pinning, so sharing one instance depends on how the repository is bound.
 */
package ru.ralvodex.dallavik.repository.wallet;

import com.galnedex.wallet.rx.WalletRx;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.storage.persistence.WalletBankAccountPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires BankBindingRepositoryImpl with its 5 constructor dependencies from the caller's scope. A
 * new instance is returned per call.
 */
public final class BankBindingRepositoryImpl__Factory implements Factory<BankBindingRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public BankBindingRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WalletRx wallet = (WalletRx) targetScope.getInstance(WalletRx.class);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    WalletPhonePersistence walletPhonePersistence = (WalletPhonePersistence) targetScope.getInstance(WalletPhonePersistence.class);
    WalletBankAccountPersistence walletBankAccountPersistence = (WalletBankAccountPersistence) targetScope.getInstance(WalletBankAccountPersistence.class);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    // Argument order mirrors the constructor's parameters, so a change there must be repeated in
    // these lookups and in this call.
    return new BankBindingRepositoryImpl(wallet, appSchedulers, walletPhonePersistence, walletBankAccountPersistence, appDatabase);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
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
