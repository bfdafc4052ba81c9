package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link OperationErrorModelViewModel_}.
 */
public interface OperationErrorModelViewModelBuilder {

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
  OperationErrorModelViewModelBuilder id(long attributedId);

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
  OperationErrorModelViewModelBuilder id(long firstAttributedId, long secondAttributedId);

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
  OperationErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence attributedId);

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
  OperationErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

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
  OperationErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... idObjects);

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
  OperationErrorModelViewModelBuilder id(@androidx.annotation.Nullable Number... idNumbers);

  /**
   * Set an {@link OnModelVisibilityStateChangedListener} that will be called when the model's view visibility state
   * changes.
   */
  OperationErrorModelViewModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> listener);

  /**
   * Set an {@link OnModelVisibilityChangedListener} that will be called when the model's view visibility
   * changes.
   */
  OperationErrorModelViewModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> listener);

  /**
   * Set a listener that is called after the model is bound to its view.
   */
  OperationErrorModelViewModelBuilder onBind(
      OnModelBoundListener<OperationErrorModelViewModel_, OperationErrorModelView> listener);

  /**
   * Set a listener that is called when the model is unbound from its view.
   */
  OperationErrorModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OperationErrorModelViewModel_, OperationErrorModelView> listener);

  /**
   * Set a ClickListener on the view in this model.
   *
   * @param listener A listener that will be bound to the view in the model.
   */
  OperationErrorModelViewModelBuilder clickListener(@Nullable View.OnClickListener listener);

  /**
   * Set a model-aware ClickListener on the view in this model.
   *
   * @param listener A listener that will be bound to the view in the model.
   */
  OperationErrorModelViewModelBuilder clickListener(
          @Nullable OnModelClickListener<OperationErrorModelViewModel_, OperationErrorModelView> listener);

  /**
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  OperationErrorModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
