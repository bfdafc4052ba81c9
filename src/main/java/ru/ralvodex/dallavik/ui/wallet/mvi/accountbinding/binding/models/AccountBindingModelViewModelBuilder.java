/*
 * Declares the chainable setters for a bank row model in an Epoxy list; each method returns the
 * builder so calls can be strung together. The bank name and the header description can each be
 * set four ways: from a string resource, from a string resource with format arguments, from a
 * literal CharSequence, or from a plurals resource with a quantity. The implementing model turns
 * these into text later, against a Context. The image is a nullable String. The id overloads give
 * the model its identity in the list, and the listener setters attach handlers for bind, unbind
 * and visibility events.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.models;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link AccountBindingModelViewModel_}.
 */
public interface AccountBindingModelViewModelBuilder {

  AccountBindingModelViewModelBuilder bankName(@StringRes int bankNameRes);

  AccountBindingModelViewModelBuilder bankName(@StringRes int bankNameRes, Object... bankNameArgs);

  AccountBindingModelViewModelBuilder bankName(@Nullable CharSequence bankName);

  /**
   * The quantity selects the plural form and the args fill its placeholders. For example, quantity
   * 1 and quantity 5 can pick different wordings from the same resource.
   */
  AccountBindingModelViewModelBuilder bankNameQuantityRes(@PluralsRes int bankNameRes,
      int quantity, Object... bankNameArgs);

  AccountBindingModelViewModelBuilder headerDescription(@StringRes int headerDescriptionRes);

  AccountBindingModelViewModelBuilder headerDescription(@StringRes int headerDescriptionRes,
      Object... headerDescriptionArgs);

  AccountBindingModelViewModelBuilder headerDescription(
      @Nullable CharSequence headerDescription);

  AccountBindingModelViewModelBuilder headerDescriptionQuantityRes(
      @PluralsRes int headerDescriptionRes, int quantity, Object... headerDescriptionArgs);

  AccountBindingModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

  /**
   * Each id overload turns numbers or strings into one model id. Rows need distinct ids so the
   * list can tell them apart across updates.
   */
  public AccountBindingModelViewModelBuilder id(long id);

  public AccountBindingModelViewModelBuilder id(long id1, long id2);

  public AccountBindingModelViewModelBuilder id(@Nullable CharSequence key);

  public AccountBindingModelViewModelBuilder id(@Nullable CharSequence key, long id);

  public AccountBindingModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  public AccountBindingModelViewModelBuilder id(@Nullable Number... keys);

  public AccountBindingModelViewModelBuilder onBind(
      OnModelBoundListener<AccountBindingModelViewModel_, AccountBindingModelView> listener);

  public AccountBindingModelViewModelBuilder onUnbind(
      OnModelUnboundListener<AccountBindingModelViewModel_, AccountBindingModelView> listener);

  public AccountBindingModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> listener);

  public AccountBindingModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountBindingModelViewModel_, AccountBindingModelView> listener);

  public AccountBindingModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
