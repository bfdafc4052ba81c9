/*
 * Lists the chainable setters used to configure a SolidButtonViewModel_: lifecycle listeners, ids,
 * span size, the button text and a click callback. Every method returns the builder so calls can
 * be strung together, and SolidButtonViewModel_ implements each one by returning itself.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Chainable setters for {@link SolidButtonViewModel_}.
 */
public interface SolidButtonViewModelBuilder {

  SolidButtonViewModelBuilder onBind(
      OnModelBoundListener<SolidButtonViewModel_, SolidButtonView> listener);

  SolidButtonViewModelBuilder onUnbind(
      OnModelUnboundListener<SolidButtonViewModel_, SolidButtonView> listener);

  SolidButtonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SolidButtonViewModel_, SolidButtonView> listener);

  SolidButtonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SolidButtonViewModel_, SolidButtonView> listener);

  /**
   * The id overloads give the model a stable identity, built from numbers, strings or a mix of
   * both.
   */
  SolidButtonViewModelBuilder id(long id);

  SolidButtonViewModelBuilder id(long id1, long id2);

  SolidButtonViewModelBuilder id(@Nullable CharSequence key);

  SolidButtonViewModelBuilder id(@Nullable CharSequence key1, long key2);

  SolidButtonViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SolidButtonViewModelBuilder id(@Nullable Number... ids);

  SolidButtonViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The two text setters are exclusive: in the implementation, whichever is called last decides
   * whether text or a resource id is shown.
   */
  SolidButtonViewModelBuilder text(@Nullable CharSequence text);

  SolidButtonViewModelBuilder text(@StringRes int text);

  /**
   * Takes no arguments; it is called when the button is clicked.
   */
  SolidButtonViewModelBuilder clickListener(@Nullable Function0<Unit> clickListener);
}
