/*
 * Extends the divider model with four optional lifecycle listeners for bind, unbind, visibility
 * state and visibility change. Callers set them through fluent methods, and they fire around the
 * superclass's own callbacks. Each setter calls onMutation before storing, so the Epoxy base class
 * can report a change made after the model joined a controller. handlePreBind and handlePostBind
 * repeat that check around binding. equals and hashCode add only whether each listener is set to
 * the superclass result, and reset clears all four listeners before delegating.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

public class LineDividerModel_ extends LineDividerModel implements GeneratedModel<LineDividerModel.Holder>, LineDividerModelBuilder {
  /**
   * Invoked from handlePostBind once the holder is bound; null means no bind callback.
   */
  public OnModelBoundListener<LineDividerModel_, Holder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<LineDividerModel_, Holder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<LineDividerModel_, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<LineDividerModel_, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation registers it for Epoxy's
    // debug checks, which the validateStateHasNotChangedSinceAdded calls in the bind hooks compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LineDividerModel_)) {
      return false;
    }
    // Superclass state is compared first, so a difference there ends the check before any listener
    // is looked at.
    if (!super.equals(o)) {
      return false;
    }
    LineDividerModel_ that = (LineDividerModel_) o;
    // Listeners count only by presence: two models holding different non-null bind listeners still
    // compare equal, while set versus unset makes them differ.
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
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 after scaling by 31, in step with equals; for example, a
    // superclass hash h with only the bind listener set gives (31h + 1) * 31 * 31 * 31.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Adds no fields of its own; the superclass text follows the empty braces.
    return "LineDividerModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public LineDividerModel.Holder createNewHolder(ViewParent parent) {
    // A fresh holder is made on each call; the parent argument is not used.
    return new LineDividerModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final LineDividerModel.Holder holder, final int position) {
    // Runs before the holder is bound, so a change made between addTo and binding is reported with
    // this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LineDividerModel.Holder object, int position) {
    // The bind listener runs before the mutation check, so a listener that changes this model
    // during binding is caught.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineDividerModel_ onBind(OnModelBoundListener<LineDividerModel_, Holder> listener) {
    // Each listener setter calls onMutation first, letting the base model report a change made
    // after it was added to a controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // Superclass unbind runs before the listener, so the listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineDividerModel_ onUnbind(OnModelUnboundListener<LineDividerModel_, Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is told about the new state before the superclass handles it; the same order
    // holds for onVisibilityChanged.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineDividerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineDividerModel_, Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineDividerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineDividerModel_, Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineDividerModel_ reset() {
    // All four listeners are cleared before super.reset, returning the model to its unset state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public LineDividerModel_ id(@Nullable Number... id) {
    // The id overloads only delegate and return this typed as LineDividerModel_, so a chain of
    // calls keeps the concrete type; layout, spanSizeOverride, show and hide below follow the same
    // pattern.
    super.id(id);
    return this;
  }

  @Override
  public LineDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineDividerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineDividerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineDividerModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public LineDividerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineDividerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineDividerModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineDividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineDividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineDividerModel_ hide() {
    super.hide();
    return this;
  }
}
