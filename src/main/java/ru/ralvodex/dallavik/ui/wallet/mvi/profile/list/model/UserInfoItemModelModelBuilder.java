/*
 * Declares the chained setters for one list row that shows a title and a value. Every method
 * returns the builder, so the calls can be chained in one expression. The id overloads give the
 * row its identity in the list. The four listener hooks attach callbacks for bind, unbind and
 * visibility changes. The title forms and value set the text the row displays.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface UserInfoItemModelModelBuilder {

  /**
   * Each id overload sets the row's identity from a different kind of key: longs, char sequences,
   * mixes of the two or a list of numbers.
   */
  UserInfoItemModelModelBuilder id(long id);

  UserInfoItemModelModelBuilder id(long id1, long id2);

  UserInfoItemModelModelBuilder id(@Nullable CharSequence key);

  UserInfoItemModelModelBuilder id(@Nullable CharSequence key, long id);

  UserInfoItemModelModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  UserInfoItemModelModelBuilder id(@Nullable Number... ids);

  UserInfoItemModelModelBuilder onBind(
      OnModelBoundListener<UserInfoItemModelModel_, UserInfoItemModel> listener);

  UserInfoItemModelModelBuilder onUnbind(
      OnModelUnboundListener<UserInfoItemModelModel_, UserInfoItemModel> listener);

  UserInfoItemModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserInfoItemModelModel_, UserInfoItemModel> listener);

  UserInfoItemModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserInfoItemModelModel_, UserInfoItemModel> listener);

  UserInfoItemModelModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * In the implementing model, the three title forms and titleQuantityRes all write into the same
   * title attribute, which is resolved to text only when the row is bound.
   */
  UserInfoItemModelModelBuilder title(@StringRes int titleRes);

  UserInfoItemModelModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  UserInfoItemModelModelBuilder title(@Nullable CharSequence title);

  UserInfoItemModelModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Value is the one required attribute: the implementing model rejects null here and refuses to
   * be added to a controller if this was never called.
   */
  UserInfoItemModelModelBuilder value(@NotNull String value);
}
