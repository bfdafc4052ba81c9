/*
 * Describes one full-width list row for the Epoxy library. The row holds a single expanded flag
 * and pushes it onto a SettingsButtonLoadingModelView that is built in code rather than from a
 * layout. Each fluent setter calls onMutation before writing and returns the model for chaining.
 * The controller adds the model, the library checks its hashCode before and after binding, and
 * bind copies the flag to the view. When the previously bound model is given, bind copies the flag
 * only if it differs. Optional bound, unbound and visibility listeners are called at the matching
 * lifecycle points.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

public class SettingsButtonLoadingModelViewModel_ extends EpoxyModel<SettingsButtonLoadingModelView>
    implements GeneratedModel<SettingsButtonLoadingModelView>, SettingsButtonLoadingModelViewModelBuilder {
  /**
   * Optional callbacks stored by onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each is null until set and is cleared again by reset.
   */
  public OnModelBoundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> boundListener;

  public OnModelUnboundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> visibilityListener;

  /**
   * Value that bind pushes to the view; false until expanded(boolean) is called, and false again
   * after reset.
   */
  public boolean expanded_Boolean = false;

  /**
   * Adding through addWithDebugValidation lets the library record the model's state at add time,
   * which handlePreBind and handlePostBind later compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Listeners count only by whether they are set, not by identity, so replacing one non-null
   * listener with another keeps two models equal; the expanded flag is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingsButtonLoadingModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsButtonLoadingModelViewModel_ that = (SettingsButtonLoadingModelViewModel_) o;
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
    if (expanded_Boolean != that.expanded_Boolean) {
      return false;
    }
    return true;
  }

  /**
   * Mixes in the same facts equals compares, so the two stay consistent. Calling expanded(true) on
   * an added model that held false yields a different value, and that difference is what the
   * bind-time state checks detect.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (expanded_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsButtonLoadingModelViewModel_{"
        + "expanded_Boolean=" + expanded_Boolean
        + "}" + super.toString();
  }

  /**
   * Creates the view with the parent's context; the MarginLayoutParams make it as wide as the
   * parent and as tall as its content.
   */
  @Override
  public SettingsButtonLoadingModelView buildView(ViewGroup parent) {
    SettingsButtonLoadingModelView v = new SettingsButtonLoadingModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before binding and reports any change made to the model after it was added to the
   * controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsButtonLoadingModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the state check, so a listener that mutates this model is
   * reported as well.
   */
  @Override
  public void handlePostBind(final SettingsButtonLoadingModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * There is no layout resource because buildView creates the view, so asking for one throws;
   * layout(int) throws for the same reason.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each listener setter calls onMutation before storing, so a change to an already added model
   * can be flagged; passing null clears that listener.
   */
  @Override
  public SettingsButtonLoadingModelViewModel_ onBind(
      OnModelBoundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ onUnbind(
      OnModelUnboundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * The custom visibility listener receives the sizes before the base class handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      SettingsButtonLoadingModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsButtonLoadingModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Puts every field back to its default, then lets the base class reset its own state, and
   * returns this so the model can be reconfigured.
   */
  @Override
  public SettingsButtonLoadingModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    expanded_Boolean = false;
    super.reset();
    return this;
  }

  /**
   * Base cleanup runs before the unbound listener is told the view has been released.
   */
  @Override
  public void unbind(SettingsButtonLoadingModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returning the whole span count makes the row take a full line in a grid layout.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    return spanCount;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SettingsButtonLoadingModelViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public boolean expanded() {
    return expanded_Boolean;
  }

  /**
   * Stores the flag for the next bind, after onMutation has had a chance to flag a change to an
   * added model.
   */
  @Override
  public SettingsButtonLoadingModelViewModel_ expanded(boolean expanded) {
    onMutation();
    this.expanded_Boolean = expanded;
    return this;
  }

  /**
   * Full bind: always pushes the flag, whatever the view showed before.
   */
  @Override
  public void bind(SettingsButtonLoadingModelView object) {
    super.bind(object);
    object.setExpanded(expanded_Boolean);
  }

  /**
   * Partial rebind against the previously bound model. Another model type falls back to a full
   * bind. Otherwise setExpanded runs only when the flag changed, so false to true calls it once
   * and true to true calls nothing.
   */
  @Override
  public void bind(SettingsButtonLoadingModelView object, EpoxyModel<?> other) {
    if (!(other instanceof SettingsButtonLoadingModelViewModel_)) {
      bind(object);
      return;
    }
    SettingsButtonLoadingModelViewModel_ that = (SettingsButtonLoadingModelViewModel_) other;
    super.bind(object);
    if (expanded_Boolean != that.expanded_Boolean) {
      object.setExpanded(expanded_Boolean);
    }
  }

  /**
   * Returns 0 rather than a layout id, because this model has no layout resource.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
