/*
 * Declares the chainable setters for an Epoxy list item that shows an error title, an error text
 * and an optional click handler. WalletErrorModelViewModel_ implements it and returns itself from
 * each call, so a caller can chain the id, texts and listeners in any order before adding the
 * model to a controller. The id overloads accept numbers, strings or a mix. Each text can be given
 * as a string resource, a formatted string resource, a plain CharSequence or a plurals resource
 * with a quantity.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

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

public interface WalletErrorModelViewModelBuilder {
  WalletErrorModelViewModelBuilder id(long id);

  WalletErrorModelViewModelBuilder id(long id1, long id2);

  WalletErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  WalletErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id1);

  WalletErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... otherIds);

  WalletErrorModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The four errorTitle forms all write to the same stored title held by the implementing model.
   */
  WalletErrorModelViewModelBuilder errorTitle(@StringRes int errorTitleRes);

  WalletErrorModelViewModelBuilder errorTitle(@StringRes int errorTitleRes,
      Object... errorTitleRes_StringArgs);

  WalletErrorModelViewModelBuilder errorTitle(@androidx.annotation.Nullable CharSequence errorTitle);

  /**
   * Selects the plural form of the resource for quantity, then formats it with the args. For
   * example, quantity 3 with the arg 3 picks the form for three and fills in the number.
   */
  WalletErrorModelViewModelBuilder errorTitleQuantityRes(@PluralsRes int errorTitleRes, 
      int quantity, Object... errorTitleRes_StringArgs);

  WalletErrorModelViewModelBuilder errorText(@StringRes int errorTextRes);

  WalletErrorModelViewModelBuilder errorText(@StringRes int errorTextRes,
      Object... errorTextRes_StringArgs);

  WalletErrorModelViewModelBuilder errorText(@androidx.annotation.Nullable CharSequence errorText);

  WalletErrorModelViewModelBuilder errorTextQuantityRes(@PluralsRes int errorTextRes, int quantity,
      Object... errorTextRes_StringArgs);

  /**
   * Both clickListener overloads fill one slot in the implementation. The model-aware form gets
   * the model and view instead of a bare View.
   */
  WalletErrorModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  WalletErrorModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<WalletErrorModelViewModel_, WalletErrorModelView> clickListener
      );

  /**
   * The bind, unbind and visibility listeners are typed to this model and its view, so callbacks
   * receive both without casts.
   */
  WalletErrorModelViewModelBuilder onBind(
      OnModelBoundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelBoundListener);

  WalletErrorModelViewModelBuilder onUnbind(
      OnModelUnboundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelUnboundListener);

  WalletErrorModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityStateChangedListener);

  WalletErrorModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityChangedListener);

  WalletErrorModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
