/*
 * Declares the chained setters for a list model that shows a TransactionalNotificationView: the id
 * overloads, a nullable relay of (Integer, Object) pairs, a nullable INotification, and the bind,
 * unbind and visibility listener hooks. Every method returns the builder, so calls can be strung
 * together before the model is added to a controller.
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

public interface TransactionalNotificationViewModelBuilder {
  /**
   * The id overloads take numbers, strings or both, and Epoxy matches the item across list updates
   * by the id they produce.
   */
  TransactionalNotificationViewModelBuilder id(long id);

  TransactionalNotificationViewModelBuilder id(long id1, long id2);

  TransactionalNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  TransactionalNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  TransactionalNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  TransactionalNotificationViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * callbackRelay and model both accept null, and the relay carries pairs of an Integer and an
   * Object.
   */
  TransactionalNotificationViewModelBuilder callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  TransactionalNotificationViewModelBuilder model(@Nullable INotification model);

  /**
   * The listeners are typed on TransactionalNotificationViewModel_ and
   * TransactionalNotificationView, so each one receives that concrete model and view.
   */
  TransactionalNotificationViewModelBuilder onBind(
      OnModelBoundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener);

  TransactionalNotificationViewModelBuilder onUnbind(
      OnModelUnboundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener);

  TransactionalNotificationViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener);

  TransactionalNotificationViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener);

  TransactionalNotificationViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
