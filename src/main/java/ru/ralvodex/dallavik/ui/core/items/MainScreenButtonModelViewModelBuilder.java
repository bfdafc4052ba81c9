/*
 * Declares the fluent setters a caller uses to configure a main-screen button row: ids, four
 * lifecycle listeners, icon, title, expanded state, click handling and span size. Every method
 * returns the builder so calls can chain, and MainScreenButtonModelViewModel_ implements it.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MainScreenButtonModelViewModelBuilder {

  /**
   * The id overloads give the row its identity from a number, a pair of numbers, text keys, a key
   * plus a number, or a list of numbers.
   */
  MainScreenButtonModelViewModelBuilder id(long id);

  MainScreenButtonModelViewModelBuilder id(long id1, long id2);

  MainScreenButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  MainScreenButtonModelViewModelBuilder id(
      @androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2s);

  MainScreenButtonModelViewModelBuilder id(
      @androidx.annotation.Nullable CharSequence key1, long id2);

  MainScreenButtonModelViewModelBuilder id(
      @androidx.annotation.Nullable Number... ids);

  /**
   * Each listener is handed the concrete model and the bound view.
   */
  MainScreenButtonModelViewModelBuilder onBind(
      OnModelBoundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener);

  MainScreenButtonModelViewModelBuilder onUnbind(
      OnModelUnboundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener);

  MainScreenButtonModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener);

  MainScreenButtonModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener);

  MainScreenButtonModelViewModelBuilder iconRes(@DrawableRes int iconRes);

  /**
   * The title can be set as text or as a string resource; in the implementing model the later call
   * replaces the earlier one.
   */
  MainScreenButtonModelViewModelBuilder title(@NotNull CharSequence title);

  MainScreenButtonModelViewModelBuilder title(@StringRes int titleRes);

  /**
   * Null is accepted and is passed to the view unchanged.
   */
  MainScreenButtonModelViewModelBuilder expandedState(@Nullable Boolean expandedState);

  /**
   * Both click overloads share one stored listener in the implementing model, which wraps this
   * model-aware form into a plain View.OnClickListener; a null clears it.
   */
  MainScreenButtonModelViewModelBuilder clickListener(@Nullable OnModelClickListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> clickListener);

  MainScreenButtonModelViewModelBuilder clickListener(
          @Nullable View.OnClickListener clickListener);

  /**
   * Sets a callback that can change how many grid spans the row takes.
   */
  MainScreenButtonModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
