/*
 * Builds an OrderCreationPresenter by fetching each of its thirteen constructor arguments from the
 * scope it is given. Eleven dependencies are looked up by class alone. WalletModel and
 * WalletSettingsModel are looked up by class plus the names "wallet" and "wallet_settings", so
 * bindings under those exact names must exist in the scope. Every annotation query returns false
 * and getTargetScope returns the scope passed in, so the factory declares no scope, singleton or
 * releasable binding and resolves against the caller's scope.
 */
package go.ordering;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderCreationPresenter__Factory implements Factory<OrderCreationPresenter> {
  @Override
  public OrderCreationPresenter createInstance(Scope scope) {
    // The target scope is the incoming scope itself, so each lookup below uses the caller's
    // bindings.
    Scope targetScope = getTargetScope(scope);
    // Arguments go in the constructor's parameter order; the two named lookups need bindings
    // registered under those names.
    return new OrderCreationPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(OrderCreationScreen.Params.class),
        targetScope.getInstance(OrderCreationModel.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(ResourceReader.class),
        targetScope.getInstance(DynamicResourceReader.class),
        targetScope.getInstance(PaymentMethodToUiTransformer.class),
        targetScope.getInstance(MoneyToTextTransformer.class),
        targetScope.getInstance(ProfileModel.class),
        targetScope.getInstance(QrToEncryptedSign.class),
        targetScope.getInstance(BiometricModel.class),
        targetScope.getInstance(WalletModel.class, "wallet"),
        targetScope.getInstance(WalletSettingsModel.class, "wallet_settings"));
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Every annotation query returns false.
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No narrower scope is chosen; the presenter is built in whatever scope asks for it.
    return scope;
  }
}
