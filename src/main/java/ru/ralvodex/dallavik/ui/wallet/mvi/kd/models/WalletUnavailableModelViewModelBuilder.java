/*
 * Declares the chainable setters for an Epoxy list item showing a title, an icon, a description
 * and an optional click handler. It is typed to the model WalletUnavailableModelViewModel_ and the
 * view WalletUnavailableModelView. Every method returns the builder, so calls can be chained.
 * Title and description each take a string resource, a formatted string resource, a CharSequence
 * or a plurals resource with a quantity, and ids accept numbers, strings or a mix.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface WalletUnavailableModelViewModelBuilder {
  WalletUnavailableModelViewModelBuilder id(long id);

  WalletUnavailableModelViewModelBuilder id(long id1, long id2);

  WalletUnavailableModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  WalletUnavailableModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id1);

  WalletUnavailableModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... otherIds);

  WalletUnavailableModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  WalletUnavailableModelViewModelBuilder titleText(@StringRes int titleTextRes);

  WalletUnavailableModelViewModelBuilder titleText(@StringRes int titleTextRes,
      Object... titleTextRes_StringArgs);

  WalletUnavailableModelViewModelBuilder titleText(@androidx.annotation.Nullable CharSequence titleText);

  /**
   * Chooses the plural form of the resource for quantity, then formats it with the args. For
   * example, quantity 1 selects the form for one where the locale has it.
   */
  WalletUnavailableModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextRes,
      int quantity, Object... titleTextRes_StringArgs);

  /**
   * The icon has a single form, a drawable resource id, unlike the text attributes, which also
   * accept a CharSequence.
   */
  WalletUnavailableModelViewModelBuilder iconRes(@DrawableRes int iconRes);

  WalletUnavailableModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes);

  WalletUnavailableModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes,
      Object... descriptionTextRes_StringArgs);

  WalletUnavailableModelViewModelBuilder descriptionText(
      @androidx.annotation.Nullable CharSequence descriptionText);

  /**
   * Works like titleTextQuantityRes, but for the description: the quantity picks the plural form
   * and the args fill it.
   */
  WalletUnavailableModelViewModelBuilder descriptionTextQuantityRes(
      @PluralsRes int descriptionTextRes, int quantity, Object... descriptionTextRes_StringArgs);

  /**
   * Two overloads: this one takes a plain View listener, and the next passes the model and view to
   * the callback.
   */
  WalletUnavailableModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  WalletUnavailableModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> clickListener
      );

  /**
   * The bind, unbind and visibility listeners are typed to this model and view, so callbacks
   * receive them without casts.
   */
  WalletUnavailableModelViewModelBuilder onBind(
      OnModelBoundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> onModelBoundListener
      );

  WalletUnavailableModelViewModelBuilder onUnbind(
      OnModelUnboundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> onModelUnboundListener
      );

  WalletUnavailableModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> onModelVisibilityStateChangedListener
      );

  WalletUnavailableModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> onModelVisibilityChangedListener
      );

  /**
   * The annotation allows a null callback.
   */
  WalletUnavailableModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
