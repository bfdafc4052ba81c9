/*
 * Declares the chained setters that configure a list row for one Advantage. They cover identity
 * through the id overloads, the advantage and its expanded flag, the click listener used for
 * expanding, and lifecycle, visibility and span-size callbacks. Every setter returns the builder,
 * so calls chain in any order. AdvantageListModelViewModel_ implements it and returns itself from
 * each.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.profile.Advantage;

public interface AdvantageListModelViewModelBuilder {
  /**
   * The id overloads give the row its identity in an Epoxy controller, which matches models across
   * rebuilds by id. Long, CharSequence and Number forms are combined into that single id.
   */
  AdvantageListModelViewModelBuilder id(long id);

  AdvantageListModelViewModelBuilder id(long id1, long id2);

  AdvantageListModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  AdvantageListModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  AdvantageListModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  AdvantageListModelViewModelBuilder id(@androidx.annotation.Nullable Number... key2);

  AdvantageListModelViewModelBuilder advantage(@Nullable Advantage advantage);

  /**
   * expanded is a nullable Boolean, so null is a third value distinct from true and false, and it
   * is stored and compared as such.
   */
  AdvantageListModelViewModelBuilder expanded(@Nullable Boolean expanded);

  /**
   * There are two overloads. One takes a model-aware listener that receives the model and its
   * view; the other takes a plain View.OnClickListener.
   */
  AdvantageListModelViewModelBuilder expandedClickListener(@Nullable OnModelClickListener<AdvantageListModelViewModel_, AdvantageListModelView> expandedClickListener);

  AdvantageListModelViewModelBuilder expandedClickListener(@Nullable View.OnClickListener expandedClickListener);

  AdvantageListModelViewModelBuilder onBind(
      OnModelBoundListener<AdvantageListModelViewModel_, AdvantageListModelView> onBind);

  AdvantageListModelViewModelBuilder onUnbind(
      OnModelUnboundListener<AdvantageListModelViewModel_, AdvantageListModelView> onUnbind);

  AdvantageListModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> onVisibilityStateChanged);

  AdvantageListModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> onVisibilityChanged);

  AdvantageListModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
