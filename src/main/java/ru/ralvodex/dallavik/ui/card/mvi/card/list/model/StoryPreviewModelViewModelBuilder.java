package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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

/**
 * Chainable setters for a story preview item. Each setter returns the builder, so calls can be
 * chained.
 */
public interface StoryPreviewModelViewModelBuilder {

  /**
   * These overloads build the item's id from numbers or character sequences. Items in one list
   * need distinct ids.
   */
  StoryPreviewModelViewModelBuilder id(long key);

  StoryPreviewModelViewModelBuilder id(long key1, long key2);

  StoryPreviewModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  StoryPreviewModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  StoryPreviewModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  StoryPreviewModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Story background URL
   *
   * @param backgroundUrl Value to set for attribute backgroundUrl
   */
  StoryPreviewModelViewModelBuilder backgroundUrl(@Nullable String backgroundUrl);

  /**
   * @param isShownStory Value to set for attribute isShownStory
   */
  StoryPreviewModelViewModelBuilder isShownStory(boolean isShownStory);

  /**
   * The preview text can come from a string resource, a formatted resource, a literal, or a plural
   * resource.
   */
  StoryPreviewModelViewModelBuilder text(@StringRes int stringRes);

  /**
   * Preview text
   *
   * @param text Value to set for attribute text
   */
  StoryPreviewModelViewModelBuilder text(@androidx.annotation.Nullable CharSequence text);

  /**
   * Fills the resource's placeholders with formatArgs.
   */
  StoryPreviewModelViewModelBuilder text(@StringRes int stringRes, Object... formatArgs);

  /**
   * Preview text color
   *
   * @param textColor Value to set for attribute textColor
   */
  StoryPreviewModelViewModelBuilder textColor(@Nullable String textColor);

  /**
   * Callback called when this story is clicked
   *
   * @param clickStory Value to set for attribute clickStory
   */
  StoryPreviewModelViewModelBuilder clickStory(@Nullable OnModelClickListener<StoryPreviewModelViewModel_, StoryPreviewModelView> clickStory);

  /**
   * Click listener
   *
   * @param clickStory Value to set for attribute clickStory
   */
  StoryPreviewModelViewModelBuilder clickStory(@Nullable View.OnClickListener clickStory);

  /**
   * Picks the plural form of pluralRes for quantity, e.g. 1 and 5 may select different strings,
   * then fills in formatArgs.
   */
  StoryPreviewModelViewModelBuilder textQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

  /**
   * Lifecycle and visibility callbacks receive the model and its view.
   */
  StoryPreviewModelViewModelBuilder onBind(OnModelBoundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener);

  StoryPreviewModelViewModelBuilder onUnbind(OnModelUnboundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener);

  StoryPreviewModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener);

  StoryPreviewModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener);

  /**
   * Passing null removes any span size override.
   */
  StoryPreviewModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
