/*
 * Creates a WalletHistoryModelImpl from the scope handed in. createInstance draws the schedulers,
 * the wallet history repository and the operations data source from it by type, then calls the
 * constructor. Since each flag method says false, the class counts as carrying no scope, singleton
 * or releasable annotation.
 */
package ru.ralvodex.dallavik.domain.wallet;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository;
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletHistoryModelImpl with its 3 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class WalletHistoryModelImpl__Factory implements Factory<WalletHistoryModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletHistoryModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    WalletHistoryRepository walletHistoryRepository = (WalletHistoryRepository) targetScope.getInstance(WalletHistoryRepository.class);
    // The operations data source is fetched last; if it cannot be resolved, the two earlier
    // lookups have already run.
    OperationsDataSource operationsDataSource = (OperationsDataSource) targetScope.getInstance(OperationsDataSource.class);
    return new WalletHistoryModelImpl(schedulers, walletHistoryRepository, operationsDataSource);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Constant answers: they describe the class to the container and do not depend on the scope
   * passed in.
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
