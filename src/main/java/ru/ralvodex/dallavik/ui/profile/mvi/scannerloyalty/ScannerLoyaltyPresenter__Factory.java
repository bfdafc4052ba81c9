/*
 * Builds a ScannerLoyaltyPresenter for Toothpick injection. Scheduling, routing, dynamic resources
 * and the loyalty card model are resolved from the given scope and passed to the constructor. A
 * new presenter is returned per call, and every annotation flag reports false.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ScannerLoyaltyPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyPresenter createInstance(Scope scope) {
    // Lookups use the caller's scope unchanged, because getTargetScope returns its argument.
    Scope targetScope = getTargetScope(scope);
    // The arguments are matched to the constructor by position, so this order must follow the
    // constructor's parameter order. All four dependencies are resolved unnamed.
    ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyPresenter presenter = new ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyPresenter(
        (AppSchedulers) targetScope.getInstance(AppSchedulers.class)
        ,(Router) targetScope.getInstance(Router.class)
        ,(DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class)
        ,(LoyaltyCardModel) targetScope.getInstance(LoyaltyCardModel.class)
    );
    return presenter;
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
  /**
   * There is no redirection, so the target scope is simply the scope passed to createInstance.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
