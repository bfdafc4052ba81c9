/*
 * Lets Toothpick create PurchasesHistoryDataSource from a HistoryRepository taken out of the
 * requesting scope. The annotation flags are all false, so creation follows no scope or singleton
 * rule declared by this class.
 */
package ru.ralvodex.dallavik.repository.history;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchasesHistoryDataSource__Factory implements Factory<PurchasesHistoryDataSource> {
  @Override
  @SuppressWarnings("unchecked")
  public PurchasesHistoryDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fails the whole call if neither this scope nor a parent can provide a HistoryRepository.
    HistoryRepository historyRepository = (HistoryRepository) targetScope.getInstance(HistoryRepository.class);
    return new PurchasesHistoryDataSource(historyRepository);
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
