/*
 * Builds a GoOrderDetailPresenter for Toothpick by pulling its 16 dependencies from the given
 * scope in constructor order. Two dependencies, the wallet and wallet settings models, are looked
 * up by name, so only bindings registered under those names resolve. All annotation flags return
 * false and getTargetScope hands back the caller's scope. Each createInstance call therefore
 * builds a new presenter in the scope it is called with, and the factory itself keeps no instance.
 */
package go.orderdetail;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

import utils.PriceCalculator;

public final class GoOrderDetailPresenter__Factory implements Factory<GoOrderDetailPresenter> {
  @Override
  public GoOrderDetailPresenter createInstance(Scope scope) {
    // Resolves to the passed scope itself, so every dependency must be reachable from that scope
    // or its parents.
    Scope targetScope = this.getTargetScope(scope);
    // The screen params and order are resolved like any other binding, so the scope must have them
    // installed before the presenter is requested.
    GoOrderDetailScreen.Params params = targetScope.getInstance(GoOrderDetailScreen.Params.class);
    GoOrderHistoryModel order = targetScope.getInstance(GoOrderHistoryModel.class);
    Router router = targetScope.getInstance(Router.class);
    PaymentMethodToUiTransformer paymentMethodToUiTransformer = targetScope.getInstance(PaymentMethodToUiTransformer.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(MarketPlaceConfig.class);
    MoneyToTextTransformer moneyToTextTransformer = targetScope.getInstance(MoneyToTextTransformer.class);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = targetScope.getInstance(ProductQuantityToStringTransformer.class);
    PriceCalculator priceCalculator = targetScope.getInstance(PriceCalculator.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    QrToEncryptedSign qrToEncryptedSign = targetScope.getInstance(QrToEncryptedSign.class);
    BiometricModel biometricModel = targetScope.getInstance(BiometricModel.class);
    // The name is part of the key: an unnamed WalletModel binding does not satisfy this lookup,
    // and neither does one under another name.
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    WalletSettingsModel walletSettingsModel = targetScope.getInstance(WalletSettingsModel.class, "wallet_settings");
    AppSchedulers schedulers = targetScope.getInstance(AppSchedulers.class);
    // Arguments are positional and must follow the constructor's parameter order. Swapping two of
    // the same type would compile but wire them wrongly.
    return new GoOrderDetailPresenter(params, order, router, paymentMethodToUiTransformer, resourceReader, dynamicResourceReader, marketPlaceConfig, moneyToTextTransformer, productQuantityToStringTransformer, priceCalculator, profileModel, qrToEncryptedSign, biometricModel, walletModel, walletSettingsModel, schedulers);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // With no releasable, scope or singleton flags set, nothing ties the presenter's lifetime to a
    // scope.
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

  @Override
  public Scope getTargetScope(Scope scope) {
    // No parent scope is chosen, so lookups start from the caller's own scope.
    return scope;
  }
}
