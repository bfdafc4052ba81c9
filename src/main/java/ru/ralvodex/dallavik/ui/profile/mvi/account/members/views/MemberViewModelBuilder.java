/*
 * Describes the chainable setup calls for a member list item model: how its identity is formed,
 * its click callback, lifecycle and visibility listeners, span sizing, and the MemberModel it
 * displays. Each call returns the builder so configuration can be written as one chain.
 * MemberViewModel_ implements it and narrows every return type to itself.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.members.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel;

// @formatter:off
public interface MemberViewModelBuilder {

  /**
   * These id overloads are alternative ways to give the item its identity, built from strings,
   * longs or arbitrary numbers. Pick one per item and keep it stable so the same member is
   * recognised across rebuilds.
   */
  MemberViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  MemberViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  MemberViewModelBuilder id(long id);

  MemberViewModelBuilder id(long id1, long id2);

  MemberViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  MemberViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  MemberViewModelBuilder clickListener(@Nullable Function1<? super MemberModel, Unit> clickHandler);

  MemberViewModelBuilder onBind(
      OnModelBoundListener<MemberViewModel_, MemberView> listener
  );

  MemberViewModelBuilder onUnbind(
      OnModelUnboundListener<MemberViewModel_, MemberView> listener
  );

  MemberViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MemberViewModel_, MemberView> listener
  );

  MemberViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MemberViewModel_, MemberView> listener
  );

  MemberViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is the one required attribute. MemberViewModel_ rejects a null member here and throws
   * from addTo if this call was never made.
   */
  MemberViewModelBuilder model(@NotNull MemberModel member);

}
// @formatter:on
