/*
 * Creates RProcRepositoryImpl for Toothpick from six collaborators held in the requesting scope:
 * schedulers, SparApiGate and KdPayServer, experiments persistence, and a dynamic-text database
 * together with its persistence store. They are looked up in constructor order and the constructor
 * runs last. The false flags leave the instance without any scope, singleton or release handling
 * from this factory.
 */
package ru.ralvodex.dallavik.repository.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.network.servers.KdPayServer;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase;
import ru.ralvodex.dallavik.data.storage.persistence.ExperimentsPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.DynamicTextsPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class RProcRepositoryImpl__Factory implements Factory<RProcRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public RProcRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    SparApiGate sparApi = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    KdPayServer kdPayServer = (KdPayServer) targetScope.getInstance(KdPayServer.class);
    ExperimentsPersistence experimentsPersistence = (ExperimentsPersistence) targetScope.getInstance(ExperimentsPersistence.class);
    // DynamicTextDatabase and DynamicTextsPersistence are distinct bindings. The factory fetches
    // both and does not derive one from the other.
    DynamicTextDatabase dynamicTextDatabase = (DynamicTextDatabase) targetScope.getInstance(DynamicTextDatabase.class);
    DynamicTextsPersistence dynamicTextsPersistence = (DynamicTextsPersistence) targetScope.getInstance(DynamicTextsPersistence.class);
    // Any lookup above that fails stops execution before this line, so the repository is built
    // only when all six dependencies are available.
    return new RProcRepositoryImpl(schedulers, sparApi, kdPayServer, experimentsPersistence, dynamicTextDatabase, dynamicTextsPersistence);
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
