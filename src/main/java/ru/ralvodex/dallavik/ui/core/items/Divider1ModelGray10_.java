/*
 * Extends Divider1ModelGray10 with chainable setters that return this subclass, four optional
 * listener hooks, and checks that the model is not changed after being added to a controller or
 * during binding. It adds no attributes of its own, so addTo makes no required-value check and
 * layout is passed through to the superclass. The listener fields are set through onBind, onUnbind
 * and the two visibility setters, called back at the matching lifecycle points, and cleared by
 * reset. Equality and hashing extend the superclass's versions with whether each listener is
 * present.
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

/**
 * Epoxy model for {@link Divider1ModelGray10} that adds listener support to its holder.
 */
public class Divider1ModelGray10_ extends Divider1ModelGray10 implements GeneratedModel<Divider1ModelGray10.Holder>, Divider1ModelGray10Builder {
  public OnModelBoundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> boundListener;

  public OnModelVisibilityStateChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> visibilityStateListener;

  public OnModelVisibilityChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> visibilityListener;

  public OnModelUnboundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> unboundListener;

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // Ignores the parent and returns a new Holder on every call.
    return new Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Only debug validation follows the add; since nothing is required, no attribute check is
    // made.
    addWithDebugValidation(controller);
  }

  @Override
  public Divider1ModelGray10_ onBind(
      OnModelBoundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener) {
    // onMutation precedes each listener assignment so the base class can report a change made
    // after the model was added.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public Divider1ModelGray10_ onUnbind(
      OnModelUnboundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public Divider1ModelGray10_ onVisibilityChanged(
      OnModelVisibilityChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public Divider1ModelGray10_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Divider1ModelGray10.Holder object) {
    // The listener, if one is set, is told before the superclass handler runs.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Divider1ModelGray10.Holder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public Divider1ModelGray10_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Divider1ModelGray10_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Divider1ModelGray10_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public Divider1ModelGray10_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Divider1ModelGray10_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public Divider1ModelGray10_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public Divider1ModelGray10_ layout(@LayoutRes int layoutRes) {
    // A layout resource is accepted here and handed to the superclass unchanged, then this
    // subclass is returned for chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public Divider1ModelGray10_ reset() {
    // Only the listeners held here are cleared; the superclass reset deals with its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public Divider1ModelGray10_ hide() {
    super.hide();
    return this;
  }

  @Override
  public Divider1ModelGray10_ show() {
    super.show();
    return this;
  }

  @Override
  public Divider1ModelGray10_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Divider1ModelGray10_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(Divider1ModelGray10.Holder object) {
    super.unbind(object);
    // Runs after the superclass unbind has finished, and only when a listener is set.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Divider1ModelGray10.Holder view,
      final int position) {
    // Fails when the model was altered after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Divider1ModelGray10.Holder object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model is caught
    // right after it returns.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // Has no fields of its own to print, so the text is the class label and empty braces followed
    // by the superclass string.
    return "Divider1ModelGray10_{"
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener in a fixed order. For example, with only visibilityListener set,
    // the result is the superclass hash times 31^4, plus exactly 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Divider1ModelGray10_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Divider1ModelGray10_ that = (Divider1ModelGray10_) o;
    // Listeners count only as present or absent, matching hashCode, so two models with different
    // listener objects can still be equal.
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
}
