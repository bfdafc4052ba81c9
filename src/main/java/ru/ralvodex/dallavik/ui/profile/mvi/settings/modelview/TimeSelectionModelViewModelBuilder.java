package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalTime;

/**
 * Chainable setup for a time selection row. Each call returns the builder, so calls can be
 * chained.
 */
public interface TimeSelectionModelViewModelBuilder {
  TimeSelectionModelViewModelBuilder id(long id);

  TimeSelectionModelViewModelBuilder id(long id1, long id2);

  TimeSelectionModelViewModelBuilder id(@Nullable CharSequence key);

  TimeSelectionModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  TimeSelectionModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The id may be built from several numbers.
   */
  TimeSelectionModelViewModelBuilder id(@Nullable Number... otherIds);

  TimeSelectionModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Register a listener that will be called when an item with this id is bound.<br>
   */
  TimeSelectionModelViewModelBuilder onBind(
      OnModelBoundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener);

  /**
   * Register a listener that will be called when an item with this id is unbound.<br>
   */
  TimeSelectionModelViewModelBuilder onUnbind(
      OnModelUnboundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener);

  /**
   * Register a listener that will be called when the visibility of an item with this id changes.
   */
  TimeSelectionModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener);

  /**
   * Register a listener that will be called when the visibility of an item with this id changes.
   */
  TimeSelectionModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener);

  /**
   * The title may be given as a string resource id or as text.
   */
  TimeSelectionModelViewModelBuilder title(@StringRes int title);

  TimeSelectionModelViewModelBuilder title(@NotNull CharSequence title);

  /**
   * Null is accepted for the time.
   */
  TimeSelectionModelViewModelBuilder time(@org.jetbrains.annotations.Nullable LocalTime time);

  /**
   * Either a model-aware click listener or a plain View listener can be set. Both overloads accept
   * null.
   */
  TimeSelectionModelViewModelBuilder onTimeClicked(@org.jetbrains.annotations.Nullable OnModelClickListener<TimeSelectionModelViewModel_, TimeSelectionModelView> onTimeClicked);

  TimeSelectionModelViewModelBuilder onTimeClicked(@org.jetbrains.annotations.Nullable View.OnClickListener onTimeClicked);
}
