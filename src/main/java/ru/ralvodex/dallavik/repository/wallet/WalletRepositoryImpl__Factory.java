/*
 * Builds a WalletRepositoryImpl from seven collaborators looked up in the given scope. They are
 * the WalletRx client, the schedulers, the messaging token store, the wallet phone store, the
 * AppDatabase, the SparApiGate and the card store. Lookups run in sequence, in
 * constructor-argument order, and a lookup that throws leaves the constructor uncalled. No
 * annotation query returns true, so this factory neither keeps nor scopes the instance it returns.
 */
package ru.ralvodex.dallavik.repository.wallet;

import com.galnedex.wallet.rx.WalletRx;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletRepositoryImpl with its 7 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class WalletRepositoryImpl__Factory implements Factory<WalletRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WalletRx wallet = (WalletRx) targetScope.getInstance(WalletRx.class);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    // The MessagingTokenPersistence instance travels under the local name
    // firebaseTokenPersistence. The type, not that name, drives the lookup.
    MessagingTokenPersistence firebaseTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    WalletPhonePersistence walletPhonePersistence = (WalletPhonePersistence) targetScope.getInstance(WalletPhonePersistence.class);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    SparApiGate sparApiGate = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    CardPersistence cardPersistence = (CardPersistence) targetScope.getInstance(CardPersistence.class);
    // The seven arguments follow the constructor's parameter order, so adding or reordering a
    // parameter there needs the same change in the lookups above.
    return new WalletRepositoryImpl(wallet, appSchedulers, firebaseTokenPersistence, walletPhonePersistence, appDatabase, sparApiGate, cardPersistence);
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
