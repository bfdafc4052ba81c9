/*
 * Builds HistoryTabsPresenter instances for the Toothpick dependency injector. createInstance
 * takes each constructor argument from the scope it is given and passes them in constructor order.
 * The remaining methods tell Toothpick that the presenter has no scope, singleton or releasable
 * annotations, so nothing here keeps an instance between calls.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.history.HistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryTabsPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsPresenter> {
	@Override
	public ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsPresenter createInstance(Scope scope) {
		// getTargetScope returns its argument unchanged, so every lookup below runs against the
		// requesting scope itself.
		scope = getTargetScope(scope);
		AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
		DeeplinksModel deeplinksModel = scope.getInstance(DeeplinksModel.class);
		AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
		HistoryTabsScreen.Params params = scope.getInstance(HistoryTabsScreen.Params.class);
		HistoryModel historyModel = scope.getInstance(HistoryModel.class);
		DynamicResourceReader dynamicResourceReader = scope.getInstance(DynamicResourceReader.class);
		Router router = scope.getInstance(Router.class);
		// The scope is asked for its own Scope binding, and that object goes to the presenter as
		// the last argument.
		Scope scope2 = scope.getInstance(Scope.class);
		// A new presenter is constructed on every call.
		return new ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsPresenter(appSchedulers, deeplinksModel, analyticsService, params, historyModel, dynamicResourceReader, router, scope2);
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
	public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation() {
		return false;
	}
}
