package ru.ralvodex.dallavik.ui.core.views;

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
 * A builder interface to set attributes on an instance of {@link SelectableItemViewModel_} by calling methods on
 * it, then adding to Epoxy.
 * <p>
 *     You don't need an instance of this interface; instead, {@link SelectableItemViewModel_} implements it so that
 *     you can call the methods directly on that model.
 * </p>
 *
 * @see SelectableItemViewModel_
 */
public interface SelectableItemViewModelBuilder {
  /**
   * Method to set EpoxyModel attribute &quot;title&quot;.
   *
   * @param title Will be set as {@code view.setTitle(title)} on the underlying view.
   */
  SelectableItemViewModelBuilder title(@NotNull String title);

  /**
   * Method to set EpoxyModel attribute &quot;description&quot;.
   *
   * @param description Will be set as {@code view.setDescription(description)} on the underlying view.
   */
  SelectableItemViewModelBuilder description(@Nullable String description);

  /**
   * Method to set EpoxyModel attribute &quot;selected&quot;.
   *
   * @param selected Will be set as {@code view.setSelected(selected)} on the underlying view.
   */
  SelectableItemViewModelBuilder selected(@Nullable Boolean selected);

  /**
   * Method to set listener for model clicks.
   *
   * @param clickListener Will be set as {@code view.setClickListener(clickListener)} on the underlying view when it is bound.
   */
  SelectableItemViewModelBuilder clickListener(
      @Nullable OnModelClickListener<SelectableItemViewModel_, SelectableItemView> clickListener);

  /**
   * Method to set the click listener.
   *
   * @param clickListener Will be set as {@code view.setClickListener(clickListener)} on the underlying view when it is bound.
   */
  SelectableItemViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Sets a listener to be called when this model is bound to a view.
   */
  SelectableItemViewModelBuilder onBind(
      OnModelBoundListener<SelectableItemViewModel_, SelectableItemView> onBind);

  /**
   * Sets a listener to be called when this model is unbound from a view.
   */
  SelectableItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SelectableItemViewModel_, SelectableItemView> onUnbind);

  /**
   * Sets a listener to be called when the visible state of the model has changed, either to
   * visible or invisible.
   */
  SelectableItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityStateChanged);

  /**
   * Sets a listener to be called when the visible part of the model has changed.
   */
  SelectableItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityChanged);

  /**
   * Sets a callback that decides how many spans this model takes in a grid. When it is set, it
   * takes the place of the value from getSpanSize, which for SelectableItemViewModel_ is the full
   * span count. Pass null to go back to that value. The builder is returned so calls can be
   * chained.
   */
  SelectableItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param key           The key used to override the generated ID for this model.
   * @param otherKeyParts any additional keys that will be used to compute the id.
   */
  SelectableItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts);

  /**
   * @param key The key used to override the generated ID for this model.
   * @param id  any additional part of a key that will be used to compute the id.
   */
  SelectableItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * @param key The key used to override the generated ID for this model.
   */
  SelectableItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * @param id The id used for the model
   */
  SelectableItemViewModelBuilder id(long id);

  /**
   * @param id1 The first part of an id that will be combined with the other part to compute the
   *            model id.
   * @param id2 The second part of an id that will be combined with the other part to compute the
   *            model id.
   */
  SelectableItemViewModelBuilder id(long id1, long id2);

  /**
   * @param ids The numbers used to compute the model id.
   */
  SelectableItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);
}
