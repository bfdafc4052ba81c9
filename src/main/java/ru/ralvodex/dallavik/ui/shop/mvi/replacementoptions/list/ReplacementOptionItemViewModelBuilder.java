/*
 * Defines the fluent setter set for one replacement-option row model: its id, span override, the
 * name, checkedLayout and clickListener values, and bind, unbind and visibility callbacks.
 * ReplacementOptionItemViewModel_ implements it, and each method there returns that same model so
 * calls can be chained.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface ReplacementOptionItemViewModelBuilder {

  /**
   * The id overloads give the row a stable Epoxy identity, built from longs, char sequences or a
   * mix of both.
   */
  ReplacementOptionItemViewModelBuilder id(long id);

  ReplacementOptionItemViewModelBuilder id(long id1, long id2);

  ReplacementOptionItemViewModelBuilder id(@Nullable CharSequence key);

  ReplacementOptionItemViewModelBuilder id(@Nullable CharSequence key,
      long id);

  ReplacementOptionItemViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeyParts);

  ReplacementOptionItemViewModelBuilder id(@Nullable Number... ids);

  ReplacementOptionItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A null name is accepted, and the model's name also starts as null.
   */
  ReplacementOptionItemViewModelBuilder name(@org.jetbrains.annotations.Nullable String name);

  ReplacementOptionItemViewModelBuilder checkedLayout(boolean checkedLayout);

  /**
   * clickListener must be non-null, and the model's addTo throws IllegalStateException if this was
   * never called.
   */
  ReplacementOptionItemViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

  /**
   * The listener's type parameters tie it to the concrete model class and view, so a callback
   * receives the real model and ReplacementOptionItemView.
   */
  ReplacementOptionItemViewModelBuilder onBind(
      OnModelBoundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onModelBoundListener
      );

  ReplacementOptionItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onModelUnboundListener
      );

  /**
   * The two visibility hooks differ: one receives an int visibility state, the other visible
   * percentages and pixel sizes.
   */
  ReplacementOptionItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onModelVisibilityStateChangedListener
      );

  ReplacementOptionItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onModelVisibilityChangedListener
      );
}
