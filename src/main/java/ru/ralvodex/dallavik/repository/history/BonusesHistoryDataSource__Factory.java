/*
 * Supplies Toothpick with BonusesHistoryDataSource instances, each wrapping a HistoryRepository
 * taken from the requesting scope. Every flag method answers false, so this factory attaches no
 * scope, singleton or release rule.
 */
package ru.ralvodex.dallavik.repository.history;

import toothpick.Factory;
import toothpick.Scope;

public final class BonusesHistoryDataSource__Factory implements Factory<BonusesHistoryDataSource> {
  @Override
  @SuppressWarnings("unchecked")
  public BonusesHistoryDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup goes through the scope chain. If nothing there can supply a HistoryRepository,
    // the call fails before the constructor runs.
    HistoryRepository historyRepository = (HistoryRepository) targetScope.getInstance(HistoryRepository.class);
    return new BonusesHistoryDataSource(historyRepository);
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
