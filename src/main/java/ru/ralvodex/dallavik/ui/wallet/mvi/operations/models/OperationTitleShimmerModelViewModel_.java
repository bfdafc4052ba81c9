/*
 * Describes one full-width list item that shows an OperationTitleShimmerModelView and carries no
 * data of its own, only optional bind, unbind and visibility listeners. A controller adds the
 * model through addTo, which records its state. handlePreBind and handlePostBind then check that
 * the state has not changed since. Each listener setter calls onMutation before writing, so edits
 * made after the model was added are caught. equals and hashCode add only the presence of each
 * listener to the base comparison, so rebinding is driven by the base state alone.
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

public class OperationTitleShimmerModelViewModel_ extends EpoxyModel<OperationTitleShimmerModelView> implements GeneratedModel<OperationTitleShimmerModelView>, OperationTitleShimmerModelViewModelBuilder {
  /**
   * Optional listener slots, null when unset. Each is called only from its matching lifecycle
   * method below, is set through a chainable setter, and is cleared by reset.
   */
  public OnModelBoundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model with the controller. addWithDebugValidation then records
    // the current state, which validateStateHasNotChangedSinceAdded later compares against to spot
    // edits made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OperationTitleShimmerModelViewModel_)) return false;
    // The base class compares its own state, so this override only adds the listener checks below.
    if (!super.equals(o)) return false;
    // Because listeners count only by presence, a model with an onBind listener and one without
    // are unequal. Replacing one lambda with another leaves the models equal.
    OperationTitleShimmerModelViewModel_ that = (OperationTitleShimmerModelViewModel_) o;
    // Listeners are compared by presence only.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if present and 0 if not, in a fixed order. Worked example with a base
    // hash of 0 and only the onBind listener set: 1, then 31, 961 and 29791.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no attributes to print, the braces stay empty and the base description follows.
    return "OperationTitleShimmerModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public OperationTitleShimmerModelView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, so no layout resource is ever
    // inflated.
    OperationTitleShimmerModelView v = new OperationTitleShimmerModelView(parent.getContext());
    // Full width and wrapped height, which agrees with getSpanSize claiming every span of the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationTitleShimmerModelView object, final int position) {
    // Runs before binding. It fails if the model was edited between addTo and this bind, with the
    // position passed along for the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationTitleShimmerModelView object, int position) {
    // The bind listener runs first and the check comes after it, so a listener that edits the
    // model during bind is reported.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OperationTitleShimmerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ layout(@LayoutRes @SuppressWarnings("unused") int layoutRes) {
    // Views come only from buildView, so any layout resource id is refused outright instead of
    // being silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationTitleShimmerModelViewModel_ onBind(
      OnModelBoundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener) {
    // Runs before the write so that setting a listener on a model already added to a controller is
    // caught.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ reset() {
    // All four listener slots go back to null before the base state is reset, leaving the model as
    // if newly created.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OperationTitleShimmerModelView object) {
    // The base unbind runs before the unbind listener, so the listener sees the view after the
    // base has finished with it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OperationTitleShimmerModelView object) {
    // No attributes exist to push onto the view, so binding is only the base step.
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationTitleShimmerModelView object) {
    // The caller's listener is notified before the base handling, and only when one was set.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationTitleShimmerModelView object) {
    // Same order as above: the caller's listener first, then the base class.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OperationTitleShimmerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void bind(final OperationTitleShimmerModelView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed against, so the full bind runs instead.
    if (!(previousModel instanceof OperationTitleShimmerModelViewModel_)) {
      bind(object);
      return;
    }
    OperationTitleShimmerModelViewModel_ that = (OperationTitleShimmerModelViewModel_) previousModel;
    // With no attributes to compare, the path for a previous model of the same class does the same
    // base bind as the full path.
    super.bind(object);
  }

  @Override
  public OperationTitleShimmerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OperationTitleShimmerModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this model, so asking for one fails instead of returning a
    // meaningless id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. With a grid of 3 spans, the item reports a span size of 3,
    // whatever its position or the item count.
    return 0 + totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since the view is not built from a layout resource.
    return 0;
  }
}
