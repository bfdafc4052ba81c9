package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Fluent setters for an account details row. Every method returns the builder, so calls can be
 * chained before the model is added to a controller.
 */
public interface AccountDetailsModelViewModelBuilder {
  /**
   * Sets the id Epoxy uses to match this row between builds. The other overloads fold several keys
   * into one id.
   */
  AccountDetailsModelViewModelBuilder id(long id);

  AccountDetailsModelViewModelBuilder id(long key1, long key2);

  AccountDetailsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  AccountDetailsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  AccountDetailsModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  AccountDetailsModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Override the default span size this model will use when added to a grid. You can use this for
   * spans which change dynamically
   */
  AccountDetailsModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Null is accepted and is handed to the view unchanged when bound.
   */
  AccountDetailsModelViewModelBuilder icon(@Nullable Integer icon);

  /**
   * Text can be a literal, a string resource, a formatted resource or a plural. All forms share
   * one holder, so the last call wins.
   */
  AccountDetailsModelViewModelBuilder text(@androidx.annotation.Nullable CharSequence text);

  AccountDetailsModelViewModelBuilder text(@StringRes int stringRes);

  /**
   * @param stringRes Resource to use for String building.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountDetailsModelViewModelBuilder text(@StringRes int stringRes, Object... formatArgs);

  /**
   * @param pluralRes Resource to use for String building.
   * @param count The count of the quantity to find the appropriate string.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountDetailsModelViewModelBuilder textQuantityRes(@PluralsRes int pluralRes, int count,
      Object... formatArgs);

  /**
   * Null clears the listener. Model equality only checks whether a listener is set, not which one.
   */
  AccountDetailsModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * This listener also receives the model and its view. It is wrapped into a plain click listener.
   */
  AccountDetailsModelViewModelBuilder clickListener(@Nullable OnModelClickListener<AccountDetailsModelViewModel_, AccountDetailsModelView> clickListener);

  /**
   * Set a hook that will be called when this model's view is bound.
   */
  AccountDetailsModelViewModelBuilder onBind(OnModelBoundListener<AccountDetailsModelViewModel_, AccountDetailsModelView> listener);

  /**
   * Set a hook that will be called when this model's view is unbound.
   * <p>
   * This may pair with {@link #onBind}, but may not always be used in a given class.
   */
  AccountDetailsModelViewModelBuilder onUnbind(OnModelUnboundListener<AccountDetailsModelViewModel_, AccountDetailsModelView> listener);

  /**
   * Set a hook that will be called when the visibility state of this model's view changes.
   */
  AccountDetailsModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountDetailsModelViewModel_, AccountDetailsModelView> listener);

  /**
   * Set a hook that will be called when the visible part of this model's view changes.
   */
  AccountDetailsModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountDetailsModelViewModel_, AccountDetailsModelView> listener);
}
