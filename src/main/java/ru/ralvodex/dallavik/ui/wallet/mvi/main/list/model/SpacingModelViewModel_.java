/*
 * Holds one dimension resource id for a spacer row in an Epoxy list and applies it to a
 * SpacingModelView built in code. Setters call onMutation, store the value and return this, so
 * calls chain. bind always pushes spacingResId, while the partial bind against a previous model of
 * the same type pushes it only when it changed. equals and hashCode use the resource id by value
 * but listeners only by whether they are set, and the pre- and post-bind checks report changes
 * made after the model was added.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

public class SpacingModelViewModel_ extends EpoxyModel<SpacingModelView>
  implements GeneratedModel<SpacingModelView>, SpacingModelViewModelBuilder {
  public OnModelBoundListener<SpacingModelViewModel_, SpacingModelView> boundListener;

  public OnModelUnboundListener<SpacingModelViewModel_, SpacingModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<SpacingModelViewModel_, SpacingModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SpacingModelViewModel_, SpacingModelView> visibilityListener;

  /**
   * 0 stands for no resource chosen; it is the start value, what reset restores, and is passed to
   * the view as is.
   */
  @DimenRes
  public int spacingResId = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpacingModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    SpacingModelViewModel_ that = (SpacingModelViewModel_) o;
    // Listeners count only by being null or not, so a new listener instance on each rebuild does
    // not make the model differ.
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
    // The resource id is the only attribute compared by value, so it alone decides whether a
    // rebuilt spacer has changed.
    if (spacingResId != that.spacingResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // The id is added as is: for a running result r and spacingResId 7 this step gives 31 * r + 7,
    // matching equals, which compares the same id.
    _result = 31 * _result + spacingResId;
    return _result;
  }

  @Override
  public String toString() {
    // Only the spacing id is printed, followed by the base model's text; listeners are left out.
    return "SpacingModelViewModel_{"
        + "spacingRes_Int=" + spacingResId
        + "}"
        + super.toString();
  }

  @Override
  public SpacingModelView buildView(ViewGroup parent) {
    SpacingModelView view = new SpacingModelView(parent.getContext());
    // Both sides wrap content, so the view's own measurement decides its size.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final SpacingModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model is reported
    // with the during-bind message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacingModelView object,
      final int position) {
    // Catches a change made after the model was added to the controller but before it reached the
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SpacingModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SpacingModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView, so no layout resource applies; getDefaultLayout throws for
    // the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SpacingModelViewModel_ onBind(
      OnModelBoundListener<SpacingModelViewModel_, SpacingModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SpacingModelViewModel_ onUnbind(
      OnModelUnboundListener<SpacingModelViewModel_, SpacingModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SpacingModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // Restores the unset value 0 before the base reset runs.
    spacingResId = 0;
    super.reset();
    return this;
  }

  @Override
  public SpacingModelViewModel_ spacingRes(@DimenRes int spacingRes) {
    onMutation();
    this.spacingResId = spacingRes;
    return this;
  }

  @Override
  public void unbind(SpacingModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      // Only the unbind listener is told; the view keeps the spacing it was last given.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final SpacingModelView object) {
    super.bind(object);
    // A full bind passes the resource id straight to the view, which does any resolving itself.
    object.setSpacingRes(spacingResId);
  }

  @Override
  public void bind(final SpacingModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so it falls back to the full
    // bind.
    if (!(previousModel instanceof SpacingModelViewModel_)) {
      bind(object);
      return;
    }
    SpacingModelViewModel_ that = (SpacingModelViewModel_) previousModel;
    super.bind(object);
    // Only push the spacing when it differs from the previously bound model
    if (spacingResId != that.spacingResId) {
      object.setSpacingRes(spacingResId);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, SpacingModelView view) {
    if (visibilityListener != null) {
      // The model's own listener is told first, then the base class handles the same event.
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpacingModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SpacingModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacingModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacingModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @DimenRes
  public int spacingRes() {
    // Returns the raw resource id, 0 when none was set.
    return spacingResId;
  }

  @Override
  public SpacingModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacingModelViewModel_, SpacingModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public SpacingModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacingModelViewModel_, SpacingModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacingModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed 0 is returned in place of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full grid row: with 4 total spans it returns 4.
    return totalSpanCount;
  }
}
