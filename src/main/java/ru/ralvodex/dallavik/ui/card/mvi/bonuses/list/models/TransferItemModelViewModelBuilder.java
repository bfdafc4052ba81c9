/*
 * Declares the chainable setters for one transfer row in an Epoxy list; each returns the builder
 * so calls can follow one another. They cover the row's id, its bind, unbind and visibility
 * listeners, a span-size override, and four values: a name, an amount pair, a date and a type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDateTime;

import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem;

public interface TransferItemModelViewModelBuilder {

  TransferItemModelViewModelBuilder id(long id);

  TransferItemModelViewModelBuilder id(@Nullable CharSequence id);

  TransferItemModelViewModelBuilder id(long id, long otherIds);

  TransferItemModelViewModelBuilder id(@Nullable CharSequence id, long otherIds);

  /**
   * Builds the id from one key plus any number of further keys. The Number varargs form below does
   * the same for numbers.
   */
  TransferItemModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  TransferItemModelViewModelBuilder id(@Nullable Number... key);

  TransferItemModelViewModelBuilder onBind(OnModelBoundListener<TransferItemModelViewModel_, TransferItemModelView> listener);

  TransferItemModelViewModelBuilder onUnbind(OnModelUnboundListener<TransferItemModelViewModel_, TransferItemModelView> listener);

  TransferItemModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferItemModelViewModel_, TransferItemModelView> listener);

  TransferItemModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferItemModelViewModel_, TransferItemModelView> listener);

  TransferItemModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TransferItemModelViewModelBuilder name(@NotNull String name);

  /**
   * amount pairs a string with a TransferItem.Type. It is set separately from the value passed to
   * type().
   */
  TransferItemModelViewModelBuilder amount(@NotNull Pair<String, ? extends TransferItem.Type> amount);

  TransferItemModelViewModelBuilder date(@NotNull LocalDateTime date);

  TransferItemModelViewModelBuilder type(@NotNull TransferItem.Type type);
}
