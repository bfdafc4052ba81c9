/*
 * Lists the chainable setters for a faded progress-button row model, each returning the builder so
 * calls can be strung together. The setters cover the row's identity through several id overloads,
 * its text, its click handling, callbacks for bind, unbind and visibility, and how many grid
 * columns it spans. The callbacks are typed with ProgressButtonFadedModelViewModel_ and
 * ProgressButtonFadedModelView, so they get the concrete model and view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface ProgressButtonFadedModelViewModelBuilder {
  /**
   * The id overloads take numbers, text keys or a mix of both; an id is how a list tells one row
   * apart from another.
   */
  ProgressButtonFadedModelViewModelBuilder id(long id);

  ProgressButtonFadedModelViewModelBuilder id(long id1, long id2);

  ProgressButtonFadedModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  ProgressButtonFadedModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... otherIds);

  ProgressButtonFadedModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long id2);

  ProgressButtonFadedModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The text can be given as a string resource, a formatted resource, a plural resource with a
   * quantity, or literal text.
   */
  ProgressButtonFadedModelViewModelBuilder text(@StringRes int text_StringId);

  ProgressButtonFadedModelViewModelBuilder text(@StringRes int text_StringId, Object... formatArgs);

  ProgressButtonFadedModelViewModelBuilder textQuantityRes(@PluralsRes int textQuantityRes_PluralsId,
      int quantity, Object... formatArgs);

  ProgressButtonFadedModelViewModelBuilder text(@androidx.annotation.Nullable CharSequence text);

  /**
   * Takes either a listener that is given the model and view, or a plain View.OnClickListener;
   * both accept null.
   */
  ProgressButtonFadedModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<ProgressButtonFadedModelViewModel_, ProgressButtonFadedModelView> clickListener);

  ProgressButtonFadedModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  ProgressButtonFadedModelViewModelBuilder onBind(
      OnModelBoundListener<ProgressButtonFadedModelViewModel_, ProgressButtonFadedModelView> onBind);

  ProgressButtonFadedModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ProgressButtonFadedModelViewModel_, ProgressButtonFadedModelView> onUnbind);

  ProgressButtonFadedModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressButtonFadedModelViewModel_, ProgressButtonFadedModelView> onVisibilityStateChanged);

  ProgressButtonFadedModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressButtonFadedModelViewModel_, ProgressButtonFadedModelView> onVisibilityChanged);

  /**
   * Lets a callback decide the row's span size instead of using a fixed value.
   */
  ProgressButtonFadedModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
