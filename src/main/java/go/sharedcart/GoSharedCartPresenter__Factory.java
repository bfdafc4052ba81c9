/*
 * Builds a GoSharedCartPresenter for the Toothpick injector. It fetches the presenter's six
 * dependencies from the requesting scope and passes them to the constructor in parameter order.
 * The annotation flags all return false, so the presenter is not kept in any scope.
 */
package go.sharedcart;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GoSharedCartPresenter__Factory implements Factory<GoSharedCartPresenter> {
@Override
  public GoSharedCartPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // GoSharedCartScreen.Params must be obtainable from the scope, since it is resolved like the
    // other dependencies.
    GoSharedCartScreen.Params params = targetScope.getInstance(GoSharedCartScreen.Params.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ShoppingCartCatalogModel.class);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = targetScope.getInstance(ProductQuantityToStringTransformer.class);
    // A new dependency on the presenter needs a matching getInstance call here, placed to match
    // the constructor's parameter order.
    return new GoSharedCartPresenter(appSchedulers, params, router, resourceReader, shoppingCartCatalogModel, productQuantityToStringTransformer
    );
  }

  /**
   * Returning the given scope means lookups start at the scope that requested the presenter.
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
