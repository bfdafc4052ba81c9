/*
 * Declares the chained setters used to describe one preview item while a list is being built. Each
 * call returns the builder, so identity, content, tag, price, date, click handling and lifecycle
 * callbacks can be set in one expression. ShowcasePreviewItemModelViewModel_ implements every
 * method: it stores each value in a field, returns itself, and copies the values onto a
 * ShowcasePreviewItemModelView when the item is bound. In that class, title and dateString must be
 * set before the model is added to a controller, while the other values may stay at their
 * defaults.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to set attributes on an object that generates a model during a buildModels call.
 *
 */
public interface ShowcasePreviewItemModelViewModelBuilder {
  /**
   * Each id overload delegates to the base model's id in the implementing class and returns the
   * same builder.
   */
  ShowcasePreviewItemModelViewModelBuilder id(long id);

  ShowcasePreviewItemModelViewModelBuilder id(long id1, long id2);

  ShowcasePreviewItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ShowcasePreviewItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ShowcasePreviewItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * @param key uses the String hash code as the id
   */
  ShowcasePreviewItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * The implementing class rejects null here with IllegalArgumentException. The value is required,
   * because adding a model without a title throws.
   */
  ShowcasePreviewItemModelViewModelBuilder title(@NotNull String title);

  /**
   * tagText and tagImage replace each other: setting one clears the other, and binding shows
   * whichever was set last.
   */
  ShowcasePreviewItemModelViewModelBuilder tagText(@Nullable String tagText);

  ShowcasePreviewItemModelViewModelBuilder tagImage(@Nullable @DrawableRes Integer tagImage);

  ShowcasePreviewItemModelViewModelBuilder tagColor(@Nullable String tagColor);

  ShowcasePreviewItemModelViewModelBuilder price(int price);

  ShowcasePreviewItemModelViewModelBuilder dateString(@NotNull String dateString);

  ShowcasePreviewItemModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * This is an alternative to the View.OnClickListener form. The implementation wraps this
   * listener so both forms end up in the same field, and passing null removes any listener.
   */
  ShowcasePreviewItemModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> clickListener);

  ShowcasePreviewItemModelViewModelBuilder onBind(
      OnModelBoundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelBoundListener);

  ShowcasePreviewItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelUnboundListener);

  ShowcasePreviewItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityStateChangedListener);

  ShowcasePreviewItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityChangedListener);

  /**
   * The callback is passed straight to the base model; the implementing class's own getSpanSize
   * returns the full span count.
   */
  ShowcasePreviewItemModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
