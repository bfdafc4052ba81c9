/*
 * Toothpick factory that builds a new TicketPresenter on each createInstance call. It takes all
 * nine constructor arguments from the given scope, including the screen's TicketScreen.Params, so
 * each must be bound there or in a parent scope before creation. It reports no scope, singleton or
 * releasable annotation.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.tickets.ModelTickets;
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketPresenter__Factory implements Factory<TicketPresenter> {
  @Override
  public TicketPresenter createInstance(Scope scope) {
    // The scope is returned unchanged, so lookups start in the caller's scope.
    scope = getTargetScope(scope);
    return new TicketPresenter(
       scope.getInstance(AppSchedulers.class)
      ,scope.getInstance(ResourceReader.class)
      ,scope.getInstance(ModelTickets.class)
      ,scope.getInstance(ProfileModel.class)
      ,scope.getInstance(BarcodeRenderer.class)
      ,scope.getInstance(DynamicResourceReader.class)
      ,scope.getInstance(Router.class)
      ,scope.getInstance(DeeplinksModel.class)
      ,scope.getInstance(TicketScreen.Params.class)
    );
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
