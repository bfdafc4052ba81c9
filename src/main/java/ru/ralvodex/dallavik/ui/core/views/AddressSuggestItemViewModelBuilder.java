/*
 * Chained setters for an Epoxy list row that shows one address suggestion: each method returns the
 * builder, so the city flag, texts, click listener, id and lifecycle listeners can be set in one
 * expression.
 */
package ru.ralvodex.dallavik.ui.core.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface AddressSuggestItemViewModelBuilder {
  AddressSuggestItemViewModelBuilder visibleCity(boolean visibleCity);

  /**
   * City and the first address line may be null, while visibleCity is set on its own, apart from
   * whether city has a value.
   */
  AddressSuggestItemViewModelBuilder city(@Nullable String city);

  AddressSuggestItemViewModelBuilder addressLine1(@Nullable String addressLine1);

  /**
   * Unlike the texts, the click listener is declared non-null.
   */
  AddressSuggestItemViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

  /**
   * Epoxy needs a stable id per model; these overloads derive it from one or two numbers, a text
   * key, or a key joined with a number or more keys, so the same suggestion should get the same id
   * on every rebuild.
   */
  AddressSuggestItemViewModelBuilder id(long id);

  AddressSuggestItemViewModelBuilder id(long id1, long id2);

  AddressSuggestItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  AddressSuggestItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  AddressSuggestItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  AddressSuggestItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  AddressSuggestItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AddressSuggestItemViewModelBuilder onBind(
      OnModelBoundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelBoundListener);

  AddressSuggestItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelUnboundListener);

  AddressSuggestItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityStateChangedListener);

  AddressSuggestItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressSuggestItemViewModel_, AddressSuggestItemView> onModelVisibilityChangedListener);
}
