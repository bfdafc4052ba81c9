/*
 * Tells Toothpick how to build an OperationsDataSource: createInstance fetches a
 * WalletHistoryRepository from the requesting scope and passes it to the constructor. Every
 * annotation flag is false, so the class is treated as unscoped and not singleton, and each
 * request gets a new data source.
 */
package ru.ralvodex.dallavik.repository.wallet.datasource;

import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class OperationsDataSource__Factory implements Factory<OperationsDataSource> {
  @Override
  public OperationsDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WalletHistoryRepository walletHistoryRepository = targetScope.getInstance(WalletHistoryRepository.class);
    // The factory keeps no reference to the repository or the result once it has built the data
    // source.
    return new OperationsDataSource(walletHistoryRepository);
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
  public boolean hasProvidesReleasableAnnotation() {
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
}
