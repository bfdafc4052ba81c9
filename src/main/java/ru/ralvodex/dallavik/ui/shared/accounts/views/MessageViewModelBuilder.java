/*
 * Lists the chained setters for a message row model: an id in several key forms, an optional
 * notification, an optional relay of (Integer, Object) pairs, the four lifecycle listeners and a
 * span size override. Every method returns the builder so calls can be strung together, and
 * MessageViewModel_ implements each of them.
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

public interface MessageViewModelBuilder {
  MessageViewModelBuilder id(long id);

  MessageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  MessageViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  MessageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  MessageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  MessageViewModelBuilder id(long id1, long id2);

  /**
   * Null is accepted, and the model then passes null to the view on bind.
   */
  MessageViewModelBuilder model(@Nullable INotification model);

  MessageViewModelBuilder callbackRelay(@Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  MessageViewModelBuilder onBind(
      OnModelBoundListener<MessageViewModel_, MessageView> listener);

  MessageViewModelBuilder onUnbind(
      OnModelUnboundListener<MessageViewModel_, MessageView> listener);

  MessageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageViewModel_, MessageView> listener);

  MessageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageViewModel_, MessageView> listener);

  /**
   * Unlike the other setters, this one takes a callback that picks the row's span from the total
   * span count, position and item count.
   */
  MessageViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
