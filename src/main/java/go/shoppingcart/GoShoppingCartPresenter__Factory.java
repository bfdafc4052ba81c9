/*
 * Builds a GoShoppingCartPresenter for Toothpick dependency injection. createInstance resolves
 * fourteen dependencies from the given scope, including the screen's GoShoppingCartScreen.Params,
 * and passes them to the presenter constructor. The scope must therefore hold a binding for each
 * of these types. Every annotation query returns false, so Toothpick is told the presenter has no
 * scope or singleton rules of its own.
 */
package go.shoppingcart;

import go.shoppingcart.list.GoCartItemToProductTransformer;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater;
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class GoShoppingCartPresenter__Factory implements Factory<GoShoppingCartPresenter> {
    @Override
    public GoShoppingCartPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so every lookup below goes to the scope
        // the caller passed in, not to a parent or named scope.
        scope = getTargetScope(scope);
        Router router = scope.getInstance(Router.class);
        ShoppingCartModel shoppingCartModel = scope.getInstance(ShoppingCartModel.class);
        SparGoCatalogModel catalogModel = scope.getInstance(SparGoCatalogModel.class);
        DynamicLinksCreater dynamicLinksCreater = scope.getInstance(DynamicLinksCreater.class);
        ResourceReader resourceReader = scope.getInstance(ResourceReader.class);
        DynamicResourceReader dynamicResourceReader = scope.getInstance(DynamicResourceReader.class);
        AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
        AddressSuggestModel addressSuggestModel = scope.getInstance(AddressSuggestModel.class);
        GoCartItemToProductTransformer goCartItemToProductTransformer = scope.getInstance(GoCartItemToProductTransformer.class);
        MoneyToTextTransformer moneyToTextTransformer = scope.getInstance(MoneyToTextTransformer.class);
        CartItemToUnavailableProductTransformer cartItemToUnavailableProductTransformer = scope.getInstance(CartItemToUnavailableProductTransformer.class);
        MarketPlaceConfig marketPlaceConfig = scope.getInstance(MarketPlaceConfig.class);
        // Params is resolved like any other dependency, so the screen's scope must bind its own
        // Params instance before the presenter is requested.
        GoShoppingCartScreen.Params params = scope.getInstance(GoShoppingCartScreen.Params.class);
        AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
        // Arguments follow the constructor's parameter order, so reordering the constructor means
        // reordering this call as well.
        return new GoShoppingCartPresenter(router, shoppingCartModel, catalogModel, dynamicLinksCreater, resourceReader, dynamicResourceReader, analyticsService, addressSuggestModel, goCartItemToProductTransformer, moneyToTextTransformer, cartItemToUnavailableProductTransformer, marketPlaceConfig, params, appSchedulers);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All five flags are false, so the class carries no singleton, scope or releasable annotation.
     * Toothpick therefore treats the presenter as unscoped and does not cache the instance created
     * above.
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }
}
