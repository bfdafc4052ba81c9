/*
 * Creates an InformationMessagePresenter when the Toothpick injector asks for one. createInstance
 * takes eight dependencies from the given scope and passes them to the presenter's constructor.
 * Every annotation flag returns false, so the injector treats the type as unscoped and not a
 * singleton, and each request gets a new presenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class InformationMessagePresenter__Factory implements Factory<InformationMessagePresenter> {

  @Override
  public InformationMessagePresenter createInstance(Scope scope) {
    // The target scope is the caller's own. Lookups resolve through that scope and its parents,
    // and any type bound in none of them makes getInstance throw.
    Scope scope2 = getTargetScope(scope);
    AppSchedulers appSchedulers = scope2.getInstance(AppSchedulers.class);
    // InformationMessageKey is resolved like the other services, so the scope asking for the
    // presenter must have a key bound in it or in a parent.
    InformationMessageKey informationMessageKey = scope2.getInstance(InformationMessageKey.class);
    Router router = scope2.getInstance(Router.class);
    ModelSharedAccount modelSharedAccount = scope2.getInstance(ModelSharedAccount.class);
    DeeplinksModel deeplinksModel = scope2.getInstance(DeeplinksModel.class);
    ResourceReader resourceReader = scope2.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = scope2.getInstance(DynamicResourceReader.class);
    AnalyticsService analyticsService = scope2.getInstance(AnalyticsService.class);
    // Argument order follows the constructor's parameters; a change to either side needs the other
    // to match.
    return new InformationMessagePresenter(appSchedulers, informationMessageKey, router, modelSharedAccount, deeplinksModel, resourceReader, dynamicResourceReader, analyticsService);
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
