/*
 * Declares the fluent setup calls for an Epoxy model that shows an INotification in an
 * InformationNotificationView. The calls cover identity, span size, a callback relay, the
 * notification itself and four lifecycle listeners. Every method returns the builder, so the calls
 * chain. InformationNotificationViewModel_ implements it and returns itself from each call.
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

public interface InformationNotificationViewModelBuilder {

  /**
   * The id overloads accept longs, char sequences, a mix of the two, or numbers. The
   * implementation hands each one straight to the matching EpoxyModel.id.
   */
  InformationNotificationViewModelBuilder id(long id);

  InformationNotificationViewModelBuilder id(long id1, long id2);

  InformationNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  InformationNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  InformationNotificationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  InformationNotificationViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  InformationNotificationViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The relay carries Integer–Object pairs. Only whether it is null, not which relay it is, counts
   * in the implementing model's equality.
   */
  InformationNotificationViewModelBuilder callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  /**
   * The implementing model compares notifications with equals, so the view gets a new one only
   * when it differs by value.
   */
  InformationNotificationViewModelBuilder model(@Nullable INotification model);

  /**
   * Listeners are typed to the concrete model and view, so each callback receives both without
   * casts.
   */
  InformationNotificationViewModelBuilder onBind(
      OnModelBoundListener<InformationNotificationViewModel_, InformationNotificationView> listener
  );

  InformationNotificationViewModelBuilder onUnbind(
      OnModelUnboundListener<InformationNotificationViewModel_, InformationNotificationView> listener
  );

  InformationNotificationViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InformationNotificationViewModel_, InformationNotificationView> listener
  );

  InformationNotificationViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InformationNotificationViewModel_, InformationNotificationView> listener
  );
}
