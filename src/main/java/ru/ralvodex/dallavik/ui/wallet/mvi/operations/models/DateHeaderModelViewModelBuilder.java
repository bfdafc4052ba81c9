package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link DateHeaderModelViewModel_}.
 */
public interface DateHeaderModelViewModelBuilder {

  /**
   * @param attributedId The attribute to identify the model for diffing. This allows Epoxy to know that two
   * models are representing the same item, even if their data has changed. IDs must be unique, and consistent
   * between renders.
   * @see #id(long, long)
   * @see #id(CharSequence)
   * @see #id(CharSequence, long)
   * @see #id(CharSequence, CharSequence...)
   * @see #id(Number...)
   */
  DateHeaderModelViewModelBuilder id(long attributedId);

  /**
   * Combine two attributed IDs to uniquely identify the model. This is equivalent to {@link
   * #id(CharSequence, long) id(String, suffixId)}, but avoids string concatenation.
   *
   * @param firstAttributedId The first attribute for model diffing.
   * @param secondAttributedId The second attribute for model diffing.
   * @see #id(long)
   * @see #id(CharSequence)
   * @see #id(CharSequence, long)
   * @see #id(CharSequence, CharSequence...)
   * @see #id(Number...)
   */
  DateHeaderModelViewModelBuilder id(long firstAttributedId, long secondAttributedId);

  /**
   * @param attributedId The attribute to identify the model for diffing. This allows Epoxy to know that two
   * models are representing the same item, even if their data has changed. IDs must be unique, and consistent
   * between renders.
   * @see #id(long)
   * @see #id(long, long)
   * @see #id(CharSequence, long)
   * @see #id(CharSequence, CharSequence...)
   * @see #id(Number...)
   */
  DateHeaderModelViewModelBuilder id(@Nullable CharSequence attributedId);

  /**
   * Helper to concatenate a key and id. Equivalent to:<br>
   * <code>key.toString() + id</code>
   *
   * @param key Prefix used to namespace ids
   * @param id Unique id
   * @see #id(long)
   * @see #id(long, long)
   * @see #id(CharSequence)
   * @see #id(CharSequence, CharSequence...)
   * @see #id(Number...)
   */
  DateHeaderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Helper to concatenate several char sequences to be used as the id. This is most helpful when building composite
   * identifiers from multiple sources.
   *
   * @param key Prefix used to namespace ids
   * @param idObjects Objects to concatenate
   * @see #id(long)
   * @see #id(long, long)
   * @see #id(CharSequence)
   * @see #id(CharSequence, long)
   * @see #id(Number...)
   */
  DateHeaderModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... idObjects);

  /**
   * Helper to include multiple numbers in an attributedId.
   *
   * @param idNumbers Numbers that together identify the model.
   * @see #id(long)
   * @see #id(long, long)
   * @see #id(CharSequence)
   * @see #id(CharSequence, long)
   * @see #id(CharSequence, CharSequence...)
   */
  DateHeaderModelViewModelBuilder id(@Nullable Number... idNumbers);

  /**
   * Set an {@link OnModelVisibilityStateChangedListener} that will be called when the model's view visibility state
   * changes.
   */
  DateHeaderModelViewModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> listener);

  /**
   * Set an {@link OnModelVisibilityChangedListener} that will be called when the model's view visibility
   * changes.
   */
  DateHeaderModelViewModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> listener);

  /**
   * Set a listener that is called after the model is bound to its view.
   */
  DateHeaderModelViewModelBuilder onBind(
      OnModelBoundListener<DateHeaderModelViewModel_, DateHeaderModelView> listener);

  /**
   * Set a listener that is called when the model is unbound from its view.
   */
  DateHeaderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<DateHeaderModelViewModel_, DateHeaderModelView> listener);

  /**
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  DateHeaderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the date the header shows; it defaults to 0L. The value takes part in equals and hashCode
   * and is compared against the previous model when binding, so a new value makes the model count
   * as changed. The setter calls onMutation, so changing it after the model was added to a
   * controller is caught by the bind checks.
   */
  DateHeaderModelViewModelBuilder date(long date);
}
