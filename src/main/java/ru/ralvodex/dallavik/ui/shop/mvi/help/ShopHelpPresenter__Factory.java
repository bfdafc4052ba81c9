/*
 * Creates a ShopHelpPresenter for Toothpick by resolving a Router, AppSchedulers,
 * ConnectivityService and ResourceReader from the scope it is given, then passing them to the
 * constructor in that order. No annotation flag is set, so nothing ties the presenter to a scope,
 * and each createInstance call builds a new one.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopHelpPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpPresenter> {
	@Override
	public ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpPresenter createInstance(Scope scope) {
		// getTargetScope returns its argument unchanged, so every dependency below is looked up in
		// the caller's scope, or in its parents under Toothpick's lookup rules.
		scope = getTargetScope(scope);
		Router argRouter = (ru.ralvodex.base.ui.mvi.core.routing.Router) scope.getInstance(Router.class);
		ru.ralvodex.base.core.util.AppSchedulers argSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) scope.getInstance(AppSchedulers.class);
		ru.ralvodex.base.core.util.ConnectivityService argConnectivityService = (ru.ralvodex.base.core.util.ConnectivityService) scope.getInstance(ConnectivityService.class);
		ru.ralvodex.base.domain.core.util.resources.ResourceReader argResourceReader = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) scope.getInstance(ResourceReader.class);
		return new ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpPresenter(argRouter, argSchedulers, argConnectivityService, argResourceReader);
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
}
