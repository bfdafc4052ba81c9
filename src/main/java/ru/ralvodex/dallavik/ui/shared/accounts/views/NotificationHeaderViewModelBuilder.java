/*
 * Lists the chained setters for a notification header row model: an id in several key forms, a
 * single boolean value, the four lifecycle listeners and a span size override. Each setter returns
 * the builder for chaining.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NotificationHeaderViewModelBuilder {
  /**
   * The overloads accept a number, a key, several keys, or a key with a number, so rows can be
   * identified by whatever the caller has.
   */
  NotificationHeaderViewModelBuilder id(long id);

  NotificationHeaderViewModelBuilder id(@Nullable CharSequence key);

  NotificationHeaderViewModelBuilder id(@Nullable Number... ids);

  NotificationHeaderViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  NotificationHeaderViewModelBuilder id(@Nullable CharSequence key, long id);

  NotificationHeaderViewModelBuilder id(long id1, long id2);

  /**
   * The only data setter takes a plain boolean, so unlike the message builder's notification it
   * can never be null.
   */
  NotificationHeaderViewModelBuilder model(boolean model);

  NotificationHeaderViewModelBuilder onBind(
      OnModelBoundListener<NotificationHeaderViewModel_, NotificationHeaderView> listener);

  NotificationHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<NotificationHeaderViewModel_, NotificationHeaderView> listener);

  NotificationHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> listener);

  NotificationHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> listener);

  NotificationHeaderViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
