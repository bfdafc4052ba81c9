/*
 * Declares the chained setter set for building a RaltalixAllViewModel_, where every setter returns
 * the builder so calls can be strung together in one expression. RaltalixAllViewModel_ implements
 * it and narrows each return type to itself.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A template for a class that builds an equivalent {@link com.airbnb.epoxy.EpoxyModel} for a {@link RaltalixAllView}.
 */
public interface RaltalixAllViewModelBuilder {

  /**
   * Each id overload sets the model id from a different key shape: one long, two longs, text,
   * several numbers, text plus a long, or several text keys.
   */
  RaltalixAllViewModelBuilder id(long id);

  RaltalixAllViewModelBuilder id(long id1, long id2);

  RaltalixAllViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  RaltalixAllViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  RaltalixAllViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id);

  RaltalixAllViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
          @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * content is marked not-null; the implementing model rejects null and counts this call as the
   * one required value.
   */
  RaltalixAllViewModelBuilder content(@NotNull String content);

  /**
   * Takes a callback that receives the model and its view, as opposed to the plain
   * View.OnClickListener overload below it.
   */
  RaltalixAllViewModelBuilder clickListener(@Nullable OnModelClickListener<RaltalixAllViewModel_, RaltalixAllView> clickListener);

  RaltalixAllViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  RaltalixAllViewModelBuilder onBind(OnModelBoundListener<RaltalixAllViewModel_, RaltalixAllView> onModelBoundListener);

  RaltalixAllViewModelBuilder onUnbind(OnModelUnboundListener<RaltalixAllViewModel_, RaltalixAllView> onModelUnboundListener);

  RaltalixAllViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RaltalixAllViewModel_, RaltalixAllView> onModelVisibilityStateChangedListener);

  RaltalixAllViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RaltalixAllViewModel_, RaltalixAllView> onModelVisibilityChangedListener);

  /**
   * A null callback is accepted here.
   */
  RaltalixAllViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
