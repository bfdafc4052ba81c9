/*
 * Declares the chained setters a caller uses to configure a balance placeholder list item, each
 * returning the builder so calls can be strung together. The id overloads supply the identity
 * Epoxy uses to match items across list updates. The four listener setters register bind, unbind
 * and visibility callbacks typed on the placeholder model and view. The balanceTitle setters take
 * a string resource, a formatted resource, literal text or a plural resource with a quantity.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BalancePlaceholderViewModelBuilder {
  BalancePlaceholderViewModelBuilder id(long id);

  BalancePlaceholderViewModelBuilder id(@Nullable Number... ids);

  BalancePlaceholderViewModelBuilder id(long id1, long id2);

  BalancePlaceholderViewModelBuilder id(@Nullable CharSequence key);

  BalancePlaceholderViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  BalancePlaceholderViewModelBuilder id(@Nullable CharSequence key, long id);

  BalancePlaceholderViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  BalancePlaceholderViewModelBuilder onBind(
      OnModelBoundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener);

  BalancePlaceholderViewModelBuilder onUnbind(
      OnModelUnboundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener);

  BalancePlaceholderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener);

  BalancePlaceholderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener);

  BalancePlaceholderViewModelBuilder balanceTitle(@StringRes int stringRes);

  BalancePlaceholderViewModelBuilder balanceTitle(@StringRes int stringRes, Object... formatArgs);

  BalancePlaceholderViewModelBuilder balanceTitle(@Nullable CharSequence charSequence);

  /**
   * The plural variant takes a quantity so the matching plural form can be chosen, for example 1
   * versus 5, before formatArgs are applied.
   */
  BalancePlaceholderViewModelBuilder balanceTitleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);
}
