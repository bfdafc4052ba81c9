/*
 * Creates an OrderDetailPresenter for Toothpick by resolving its sixteen dependencies from the
 * scope passed in and handing them to the constructor. These are the order-detail Params, the
 * domain models (order detail, wallet, wallet settings, profile, biometric), both resource
 * readers, the router, the analytics service, four UI transformers, the connectivity service and
 * the schedulers. Each one comes from a single getInstance call. Two lookups are by name, so the
 * scope must hold those named bindings as well as unnamed bindings for every other type. Every
 * annotation flag is false, so each call returns a fresh presenter that is not bound to any scope.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderDetailPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter> {
	@Override
	public ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter createInstance(Scope scope) {
		// The target scope is the argument itself, so lookups start in the caller's scope.
		scope = getTargetScope(scope);
		// Params is resolved from the scope like any service, so the code that opens this screen
		// must make an OrderDetailScreen.Params instance available there before the presenter is
		// created.
		ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.Params argParams = (ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.Params) scope.getInstance(OrderDetailScreen.Params.class);
		ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel argInteractor = (ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel) scope.getInstance(OrderDetailModel.class);
		ru.ralvodex.base.domain.core.util.resources.ResourceReader argResourceReader = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) scope.getInstance(ResourceReader.class);
		ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader argDynamicResourceReader = (ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader) scope.getInstance(DynamicResourceReader.class);
		// This lookup uses the name "wallet", and Toothpick keeps named and unnamed bindings
		// apart. An unnamed WalletModel binding does not satisfy this call, so renaming the
		// binding means changing this string too.
		ru.ralvodex.dallavik.domain.wallet.WalletModel argWalletModel = (ru.ralvodex.dallavik.domain.wallet.WalletModel) scope.getInstance(WalletModel.class, "wallet");
		// The same rule applies to "wallet_settings": this name must match the one used where
		// WalletSettingsModel is bound.
		ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel argWalletSettingsModel = (ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel) scope.getInstance(WalletSettingsModel.class, "wallet_settings");
		ru.ralvodex.dallavik.domain.profile.ProfileModel argProfileModel = (ru.ralvodex.dallavik.domain.profile.ProfileModel) scope.getInstance(ProfileModel.class);
		ru.ralvodex.dallavik.domain.biometric.BiometricModel argBiometricModel = (ru.ralvodex.dallavik.domain.biometric.BiometricModel) scope.getInstance(BiometricModel.class);
		ru.ralvodex.base.ui.mvi.core.routing.Router argRouter = (ru.ralvodex.base.ui.mvi.core.routing.Router) scope.getInstance(Router.class);
		ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService argAnalyticsServices = (ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService) scope.getInstance(AnalyticsService.class);
		ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer argPaymentMethodToUiTransformer = (ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer) scope.getInstance(PaymentMethodToUiTransformer.class);
		ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign argQrToEncryptedSign = (ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign) scope.getInstance(QrToEncryptedSign.class);
		ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer argMoneyToTextTransformer = (ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer) scope.getInstance(MoneyToTextTransformer.class);
		ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformer argOrderInfoToComponentUiListTransformer = (ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformer) scope.getInstance(OrderInfoToComponentUiListTransformer.class);
		ru.ralvodex.base.core.util.ConnectivityService argConnectivityService = (ru.ralvodex.base.core.util.ConnectivityService) scope.getInstance(ConnectivityService.class);
		ru.ralvodex.base.core.util.AppSchedulers argSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) scope.getInstance(AppSchedulers.class);
		// Arguments are passed by position in the constructor's parameter order. Adding a
		// presenter dependency therefore means adding a lookup above and a matching argument here
		// at the same position.
		return new ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter(argParams, argInteractor, argResourceReader, argDynamicResourceReader, argWalletModel, argWalletSettingsModel, argProfileModel, argBiometricModel, argRouter, argAnalyticsServices, argPaymentMethodToUiTransformer, argQrToEncryptedSign, argMoneyToTextTransformer, argOrderInfoToComponentUiListTransformer, argConnectivityService, argSchedulers);
	}
	@Override 
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
	/**
	 * All five annotation flags return false. Toothpick therefore neither caches the presenter as
	 * a singleton nor ties it to a particular scope, and there is nothing to release.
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
	public boolean hasProvidesSingletonAnnotation() {
	    return false;
	}
	@Override 
	public boolean hasProvidesReleasableAnnotation() {
	    return false;
	}
}
