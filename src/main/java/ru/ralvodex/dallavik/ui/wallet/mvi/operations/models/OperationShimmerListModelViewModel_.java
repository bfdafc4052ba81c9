/*
 * Describes one full-width list row whose view is an OperationShimmerListModelView built in code
 * rather than inflated, with no properties of its own beyond optional bind, unbind and visibility
 * listeners. The setters fill these listeners in and reset clears them. addTo records the model's
 * state when a controller adds it, and handlePreBind and handlePostBind check that the state has
 * not changed since. Equality and hashing consider only whether each listener is set, so binding
 * does nothing to the view beyond the base class.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OperationShimmerListModelViewModel_ extends EpoxyModel<OperationShimmerListModelView> implements GeneratedModel<OperationShimmerListModelView>, OperationShimmerListModelViewModelBuilder {
  /**
   * Called after each bind with this model, the view and the adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> boundListener;

  /**
   * Called at the end of unbind, after the base unbind.
   */
  public OnModelUnboundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> unboundListener;

  /**
   * Both visibility listeners run before the base class handles the same event.
   */
  public OnModelVisibilityStateChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> visibilityListener;


  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the state used by the
    // bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OperationShimmerListModelViewModel_)) return false;
    // The base fields must match before listener presence is compared.
    if (!super.equals(o)) return false;
    OperationShimmerListModelViewModel_ that = (OperationShimmerListModelViewModel_) o;
    // Only presence is compared: different non-null listeners still make the models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if not, which mirrors equals. For a base hash h with only
    // visibilityListener set, the result is 31^4 * h + 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no fields of its own to print.
    return "OperationShimmerListModelViewModel_{"
        + "}" + super.toString();
  }

  @Override
  public OperationShimmerListModelView buildView(ViewGroup parent) {
    // The view takes its context from the parent and is given full parent width and content
    // height; no layout resource is involved, which is why both layout methods throw.
    OperationShimmerListModelView v = new OperationShimmerListModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePostBind(final OperationShimmerListModelView object, int position) {
    // The bound listener runs before the check, so any change it makes to this model is reported
    // at the given position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationShimmerListModelView object,
      final int position) {
    // Catches setter calls made after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OperationShimmerListModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws: this model's view is created programmatically.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always throws: this model's view is created programmatically.
   */
  @Override
  public OperationShimmerListModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationShimmerListModelViewModel_ onBind(
      OnModelBoundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> listener) {
    // onMutation runs before every field write so the base model can reject a change to a model
    // that is already added; every setter here keeps the same order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ reset() {
    // Every listener is cleared before super.reset, and returning this keeps calls chainable.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void unbind(OperationShimmerListModelView object) {
    super.unbind(object);
    // Runs after the base unbind; there is no click listener on this view to remove.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OperationShimmerListModelView object) {
    // With no properties of its own, binding consists only of the base bind.
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationShimmerListModelView view) {
    // The listener is told first, then the base class handles the event; onVisibilityStateChanged
    // below keeps the same order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationShimmerListModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public OperationShimmerListModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; for example, in a 4-span grid this returns 4. A callback set
    // through spanSizeOverride takes precedence.
    return totalSpanCount;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(final OperationShimmerListModelView object, EpoxyModel<?> other) {
    // A previous model of another type falls back to the full bind.
    if (!(other instanceof OperationShimmerListModelViewModel_)) {
      bind(object);
      return;
    }
    OperationShimmerListModelViewModel_ that = (OperationShimmerListModelViewModel_) other;
    // With no fields of its own to compare, a same-type previous model leads only to the base
    // bind.
    super.bind(object);
  }

  @Override
  public OperationShimmerListModelViewModel_ id(long id) {
    // Each id overload forwards to the base class and only narrows the return type, so chained
    // calls keep this model type.
    super.id(id);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public OperationShimmerListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }
}
