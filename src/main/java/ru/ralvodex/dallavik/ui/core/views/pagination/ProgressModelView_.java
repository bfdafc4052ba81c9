/*
 * Extends ProgressModelView into a concrete Epoxy model for the pagination progress row. It adds
 * four optional lifecycle listeners (bind, unbind, visibility, visibility state) and fluent
 * setters that return this type. Each listener setter calls onMutation before storing, and equals
 * and hashCode count each listener's presence, so attaching or removing one after the model was
 * added changes its state. addTo records a baseline, and the pre- and post-bind hooks compare
 * against it, failing when the model changed between adding and binding. Bind, unbind and
 * visibility events are passed to whichever listeners are set.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination;

import android.view.ViewParent;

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

public class ProgressModelView_ extends ProgressModelView
    implements GeneratedModel<ProgressModelView.Holder>, ProgressModelViewBuilder {
  /**
   * Each listener is null until set through its setter, and reset clears all four. Only whether a
   * listener is null takes part in equality.
   */
  public OnModelBoundListener<ProgressModelView_, ProgressModelView.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProgressModelView_, ProgressModelView.Holder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProgressModelView_, ProgressModelView.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProgressModelView_, ProgressModelView.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller. The next call records the model's state,
    // which gives the later bind checks their baseline.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressModelView_)) return false;
    // The base comparison runs first, and a mismatch there ends the check early.
    if (!super.equals(o)) return false;
    ProgressModelView_ that = (ProgressModelView_) o;
    // Listeners are compared by presence only. Two models holding different listener instances,
    // such as a new lambda on each build, still count as equal. A model with a listener and one
    // without differ.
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
    // Matches equals: each listener adds 1 if set and 0 if not. With a base hash of 0 and only the
    // bind listener set, the steps give 1, 31, 961 and 29791.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The empty braces show that no fields of this class are printed, and the base text follows.
    return "ProgressModelView_{}" + super.toString();
  }

  @Override
  public ProgressModelView.Holder createNewHolder(ViewParent parent) {
    // The holder is built without using the parent.
    return new ProgressModelView.Holder();
  }

  @Override
  public void handlePostBind(final ProgressModelView.Holder holder, int position) {
    // The bind listener runs before the check, so a listener that changes the model during bind is
    // caught by it.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProgressModelView.Holder object,
      final int position) {
    // Runs before the view is bound and catches changes made after addTo, such as a setter called
    // once the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProgressModelView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public ProgressModelView_ onBind(
      OnModelBoundListener<ProgressModelView_, ProgressModelView.Holder> listener) {
    // onMutation comes before the assignment, so a change after adding is reported before the
    // field is touched.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public ProgressModelView_ onUnbind(
      OnModelUnboundListener<ProgressModelView_, ProgressModelView.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressModelView_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // The listeners are cleared first, then the base resets its own state. The same instance is
    // returned so calls can chain.
    super.reset();
    return this;
  }

  @Override
  public ProgressModelView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProgressModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public ProgressModelView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(ProgressModelView.Holder holder) {
    // The base unbind runs first, so the listener sees the holder after the model's own teardown.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProgressModelView.Holder holder) {
    // The listener runs before the base handler here, the opposite order to unbind.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProgressModelView.Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProgressModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressModelView_, ProgressModelView.Holder> listener) {
    // Passing null removes the listener. That still changes hashCode, so it counts as a mutation.
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressModelView_, ProgressModelView.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressModelView_ id(long id) {
    // Each id overload delegates to the base and narrows the return type so calls chain on this
    // class.
    super.id(id);
    return this;
  }

  @Override
  public ProgressModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressModelView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProgressModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressModelView_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProgressModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
