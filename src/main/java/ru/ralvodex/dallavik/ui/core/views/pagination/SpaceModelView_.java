/*
 * Extends SpaceModelView into a concrete Epoxy model for the pagination spacer row, with the same
 * four optional lifecycle listeners and fluent setters. Listener setters call onMutation first,
 * and equals and hashCode include each listener's presence. Because of this, a listener change
 * after the model is added shows up as a state change. The pre- and post-bind hooks compare the
 * model against the state recorded in addTo and fail if it differs. Bind, unbind and visibility
 * events go to whichever listeners are set.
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

public class SpaceModelView_ extends SpaceModelView
    implements GeneratedModel<SpaceModelView.Holder>, SpaceModelViewBuilder {
  /**
   * All four listeners start null and return to null on reset. Equality looks only at whether each
   * is set.
   */
  public OnModelBoundListener<SpaceModelView_, SpaceModelView.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SpaceModelView_, SpaceModelView.Holder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SpaceModelView_, SpaceModelView.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SpaceModelView_, SpaceModelView.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller. The next call then stores the state the bind
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpaceModelView_)) return false;
    // The base fields are compared first, and a mismatch there returns false.
    if (!super.equals(o)) return false;
    SpaceModelView_ that = (SpaceModelView_) o;
    // Only presence is compared, so replacing one listener with another non-null listener leaves
    // the models equal.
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
    // Each listener adds 1 if set and 0 if not, matching equals. With a base hash of 5 and only
    // the unbind listener set, the steps give 155, 4806, 148986 and 4618566.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpaceModelView_{}" + super.toString();
  }

  @Override
  public SpaceModelView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used to build the holder.
    return new SpaceModelView.Holder();
  }

  @Override
  public void handlePostBind(final SpaceModelView.Holder holder, int position) {
    // The listener runs before the validation, so any change it makes to the model during bind is
    // detected.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpaceModelView.Holder object,
      final int position) {
    // Runs before binding and fails if the model's hash no longer matches the one recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SpaceModelView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SpaceModelView_ onBind(
      OnModelBoundListener<SpaceModelView_, SpaceModelView.Holder> listener) {
    // The mutation check runs before the field is assigned, so a late change is reported while the
    // model is still unchanged.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public SpaceModelView_ onUnbind(
      OnModelUnboundListener<SpaceModelView_, SpaceModelView.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpaceModelView_ reset() {
    // The listeners are cleared before the base reset, leaving the model with no listeners and its
    // base defaults.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public SpaceModelView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpaceModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceModelView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(SpaceModelView.Holder holder) {
    // The listener is called after the base unbind finishes.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpaceModelView.Holder holder) {
    // The visibility listener runs before the base handler.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpaceModelView.Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SpaceModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceModelView_, SpaceModelView.Holder> listener) {
    // Setting null removes the listener. This changes the hash, so it is still treated as a
    // mutation.
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpaceModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceModelView_, SpaceModelView.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpaceModelView_ id(long id) {
    // The id overloads forward to the base and return this type so setters can chain.
    super.id(id);
    return this;
  }

  @Override
  public SpaceModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpaceModelView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpaceModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceModelView_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SpaceModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
