/*
 * Declares the chained setters that callers use to configure a card info row before adding it to
 * an Epoxy controller. Each setter returns the builder itself, so calls can be strung together.
 * The setters cover ids, the card's display values and flags, the user status text, a details
 * button click listener, lifecycle and visibility listeners, and span size.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardInfoModelViewModelBuilder {
  /**
   * These six id overloads give the row a stable identity built from numbers, strings or a mix of
   * both.
   */
  CardInfoModelViewModelBuilder id(long id);

  CardInfoModelViewModelBuilder id(long id1, long id2);

  CardInfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CardInfoModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  CardInfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  CardInfoModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * The plain string values here are marked not-null, while nextStatusTitle further down is marked
   * nullable.
   */
  CardInfoModelViewModelBuilder amountUntilNext(@NotNull String amountUntilNext);

  CardInfoModelViewModelBuilder cardEnabled(boolean cardEnabled);

  CardInfoModelViewModelBuilder details(@NotNull String details);

  CardInfoModelViewModelBuilder isKdPremium(boolean isKdPremium);

  CardInfoModelViewModelBuilder month(@NotNull String month);

  CardInfoModelViewModelBuilder progress(int progress);

  CardInfoModelViewModelBuilder statusGroupIsVisible(boolean statusGroupIsVisible);

  /**
   * There are four ways to supply userStatus: direct text, a string resource, a format resource
   * with arguments, or a plurals resource picked by quantity, where quantity 1 and quantity 5 can
   * select different plural forms.
   */
  CardInfoModelViewModelBuilder userStatus(@androidx.annotation.Nullable CharSequence userStatus);

  CardInfoModelViewModelBuilder userStatus(@StringRes int userStatusRes);

  CardInfoModelViewModelBuilder userStatus(@StringRes int userStatusRes, Object... userStatusArgs);

  CardInfoModelViewModelBuilder userStatusQuantityRes(@PluralsRes int userStatusQuantityRes,
      int quantity, Object... userStatusQuantityArgs);

  CardInfoModelViewModelBuilder userStatusIcon(@NotNull CardInfoModelView.Status userStatusIcon);

  CardInfoModelViewModelBuilder vipStatus(boolean vipStatus);

  CardInfoModelViewModelBuilder nextStatusTitle(@Nullable String nextStatusTitle);

  /**
   * The details button listener comes in two forms: one receives the model and its view, the other
   * is a plain View click listener. Both accept null.
   */
  CardInfoModelViewModelBuilder detailsButtonClickListener(
      @Nullable OnModelClickListener<CardInfoModelViewModel_, CardInfoModelView> detailsButtonClickListener);

  CardInfoModelViewModelBuilder detailsButtonClickListener(
      @Nullable View.OnClickListener detailsButtonClickListener);

  CardInfoModelViewModelBuilder onBind(
      OnModelBoundListener<CardInfoModelViewModel_, CardInfoModelView> onModelBoundListener);

  CardInfoModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CardInfoModelViewModel_, CardInfoModelView> onModelUnboundListener);

  CardInfoModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardInfoModelViewModel_, CardInfoModelView> onModelVisibilityStateChangedListener);

  CardInfoModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardInfoModelViewModel_, CardInfoModelView> onModelVisibilityChangedListener);

  /**
   * Lets a caller choose the row's span size per grid layout instead of relying on the model's own
   * span size.
   */
  CardInfoModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
