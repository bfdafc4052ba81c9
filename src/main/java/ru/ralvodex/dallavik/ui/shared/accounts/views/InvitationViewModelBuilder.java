/*
 * Declares the fluent setup calls for an Epoxy model that shows a Progressable in an
 * InvitationView. The calls cover identity, span size, a callback relay, the model and four
 * lifecycle listeners. Every method returns the builder so calls can be chained, and the listener
 * types name InvitationViewModel_ as the model that receives callbacks.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable;

public interface InvitationViewModelBuilder {

  /**
   * The id overloads accept longs, char sequences, a mix of the two, or a list of numbers.
   */
  InvitationViewModelBuilder id(long id);

  InvitationViewModelBuilder id(long id1, long id2);

  InvitationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  InvitationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  InvitationViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  InvitationViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  InvitationViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Relay values are Integer–Object pairs, and null is allowed.
   */
  InvitationViewModelBuilder callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  /**
   * Unlike the relay, the model is marked NotNull, so callers must always supply a Progressable.
   */
  InvitationViewModelBuilder model(@NotNull Progressable<Object> model);

  /**
   * Each listener receives the InvitationViewModel_ and the InvitationView without casting.
   */
  InvitationViewModelBuilder onBind(
      OnModelBoundListener<InvitationViewModel_, InvitationView> listener);

  InvitationViewModelBuilder onUnbind(
      OnModelUnboundListener<InvitationViewModel_, InvitationView> listener);

  InvitationViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitationViewModel_, InvitationView> listener);

  InvitationViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitationViewModel_, InvitationView> listener);
}
