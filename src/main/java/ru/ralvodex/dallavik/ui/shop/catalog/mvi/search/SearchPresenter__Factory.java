/*
 * Toothpick factory for SearchPresenter. It resolves eleven dependencies from the target scope and
 * passes them positionally to the constructor: screen Params, schedulers, profile, router, two
 * resource readers, search and shopping cart models, the response transformer, analytics and the
 * age-restriction transformer. With every flag false, each request builds a new presenter instead
 * of reusing one held by a scope.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This class represents a factory for creating instances of
 * {@link SearchPresenter}.
 * @see SearchPresenter
 */
public final class SearchPresenter__Factory implements Factory<SearchPresenter> {

  public SearchPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Params is looked up like every other dependency, so the presenter gets whatever the scope
    // binds for SearchScreen.Params.
    SearchScreen.Params params = targetScope.getInstance(SearchScreen.Params.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    SearchMainModel searchMainModel = targetScope.getInstance(SearchMainModel.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ShoppingCartCatalogModel.class);
    SearchResponseToUiTransformer searchResponseToUiTransformer = targetScope.getInstance(SearchResponseToUiTransformer.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    UserProfileAndMajorityToUiTransformer userProfileAndMajorityToUiTransformer = targetScope.getInstance(UserProfileAndMajorityToUiTransformer.class);
    // Arguments are positional, so a new constructor dependency needs both a lookup above and an
    // argument at the matching place here.
    SearchPresenter searchPresenter = new SearchPresenter(
        params,
        appSchedulers,
        profileModel,
        router,
        resourceReader,
        dynamicResourceReader,
        searchMainModel,
        shoppingCartCatalogModel,
        searchResponseToUiTransformer,
        analyticsService,
        userProfileAndMajorityToUiTransformer
);
    return searchPresenter;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies come from the same scope the injector was called with.
    return scope;
  }



}
