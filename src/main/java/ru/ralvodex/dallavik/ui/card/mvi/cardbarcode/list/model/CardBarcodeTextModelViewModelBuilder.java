/*
 * Chained builder contract for a text row model, to be used in an Epoxy controller. Each method
 * returns the builder, so calls can be linked before the model is added. It covers ids, lifecycle
 * and visibility listeners, span sizing and the text itself.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CardBarcodeTextModelViewModelBuilder {
  /**
   * The id overloads accept one or two longs, string keys, a key with a number, or a list of
   * numbers. This lets rows be keyed by whatever identifies them.
   */
  CardBarcodeTextModelViewModelBuilder id(long id);

  CardBarcodeTextModelViewModelBuilder id(long id1, long id2);

  CardBarcodeTextModelViewModelBuilder id(@Nullable CharSequence key);

  CardBarcodeTextModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  CardBarcodeTextModelViewModelBuilder id(@Nullable CharSequence key, long id);

  CardBarcodeTextModelViewModelBuilder id(@Nullable Number... ids);

  CardBarcodeTextModelViewModelBuilder onBind(
      OnModelBoundListener<CardBarcodeTextModelViewModel_, CardBarcodeTextModelView> listener);

  CardBarcodeTextModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CardBarcodeTextModelViewModel_, CardBarcodeTextModelView> listener);

  CardBarcodeTextModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardBarcodeTextModelViewModel_, CardBarcodeTextModelView> listener);

  CardBarcodeTextModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardBarcodeTextModelViewModel_, CardBarcodeTextModelView> listener);

  CardBarcodeTextModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The literal form takes a non-null CharSequence. The resource forms below defer resolving text
   * until a Context is available.
   */
  CardBarcodeTextModelViewModelBuilder text(@NonNull CharSequence text);

  /**
   * The quantity picks the plural form, and the args fill its format placeholders.
   */
  CardBarcodeTextModelViewModelBuilder textQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... args);

  CardBarcodeTextModelViewModelBuilder text(@StringRes int stringRes, Object... args);

  CardBarcodeTextModelViewModelBuilder text(@StringRes int stringRes);
}
