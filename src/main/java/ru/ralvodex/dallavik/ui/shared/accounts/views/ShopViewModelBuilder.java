/*
 * Declares the chained setters for a ShopView list model: the id overloads, the relay, the
 * notification and the four listener hooks. Each setter returns the builder so calls can be strung
 * together.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.notifications.INotification;

public interface ShopViewModelBuilder {
  /**
   * The id overloads build an identity from numbers, strings or both, and Epoxy uses that id to
   * match this item across list updates.
   */
  ShopViewModelBuilder id(long id);

  ShopViewModelBuilder id(long id1, long id2);

  ShopViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ShopViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ShopViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  ShopViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Both callbackRelay and model accept null, and ShopViewModel_ passes whatever they hold to the
   * view on bind.
   */
  ShopViewModelBuilder callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  ShopViewModelBuilder model(@Nullable INotification model);

  /**
   * The listener types are bound to ShopViewModel_ and ShopView, so each listener receives the
   * concrete model and view.
   */
  ShopViewModelBuilder onBind(
      OnModelBoundListener<ShopViewModel_, ShopView> listener);

  ShopViewModelBuilder onUnbind(
      OnModelUnboundListener<ShopViewModel_, ShopView> listener);

  ShopViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShopViewModel_, ShopView> listener);

  ShopViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShopViewModel_, ShopView> listener);

  ShopViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
