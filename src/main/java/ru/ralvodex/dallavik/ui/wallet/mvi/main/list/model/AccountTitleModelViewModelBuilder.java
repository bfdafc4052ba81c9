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
 * Fluent setters for an account title row. Every method returns the builder, so calls can be
 * chained before the model is added to a controller.
 */
public interface AccountTitleModelViewModelBuilder {
  /**
   * Sets the id Epoxy uses to match this row between builds. The other overloads fold several keys
   * into one id.
   */
  AccountTitleModelViewModelBuilder id(long id);

  AccountTitleModelViewModelBuilder id(long key1, long key2);

  AccountTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  AccountTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  AccountTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  AccountTitleModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Override the default span size this model will use when added to a grid. You can use this for
   * spans which change dynamically
   */
  AccountTitleModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The title accepts a literal, a string resource with optional format arguments, or a plural
   * resource chosen by count.
   */
  AccountTitleModelViewModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  AccountTitleModelViewModelBuilder title(@StringRes int stringRes);

  /**
   * @param stringRes Resource to use for String building.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountTitleModelViewModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  /**
   * @param pluralRes Resource to use for String building.
   * @param count The count of the quantity to find the appropriate string.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountTitleModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int count,
      Object... formatArgs);

  /**
   * countText takes the same forms as title and is set separately from it.
   */
  AccountTitleModelViewModelBuilder countText(@androidx.annotation.Nullable CharSequence countText);

  AccountTitleModelViewModelBuilder countText(@StringRes int stringRes);

  /**
   * @param stringRes Resource to use for String building.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountTitleModelViewModelBuilder countText(@StringRes int stringRes, Object... formatArgs);

  /**
   * @param pluralRes Resource to use for String building.
   * @param count The count of the quantity to find the appropriate string.
   * @param formatArgs Additional formatting args for the String.
   */
  AccountTitleModelViewModelBuilder countTextQuantityRes(@PluralsRes int pluralRes, int count,
      Object... formatArgs);

  /**
   * Null is accepted for the count click listener.
   */
  AccountTitleModelViewModelBuilder countClickListener(@Nullable View.OnClickListener countClickListener);

  /**
   * This overload lets the callback receive the model and its view, not just the clicked view.
   */
  AccountTitleModelViewModelBuilder countClickListener(@Nullable OnModelClickListener<AccountTitleModelViewModel_, AccountTitleModelView> countClickListener);

  /**
   * Set a hook that will be called when this model's view is bound.
   */
  AccountTitleModelViewModelBuilder onBind(OnModelBoundListener<AccountTitleModelViewModel_, AccountTitleModelView> listener);

  /**
   * Set a hook that will be called when this model's view is unbound.
   * <p>
   * This may pair with {@link #onBind}, but may not always be used in a given class.
   */
  AccountTitleModelViewModelBuilder onUnbind(OnModelUnboundListener<AccountTitleModelViewModel_, AccountTitleModelView> listener);

  /**
   * Set a hook that will be called when the visibility state of this model's view changes.
   */
  AccountTitleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> listener);

  /**
   * Set a hook that will be called when the visible part of this model's view changes.
   */
  AccountTitleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> listener);
}
