/*
 * Wraps Divider1Model as a chainable Epoxy model with optional bind, unbind, visibility and
 * visibility-state listeners. The controller calls addTo, and Epoxy later calls handlePreBind and
 * handlePostBind around the parent's bind, then unbind when the view is recycled. Each listener
 * setter goes through onMutation, and the state check compares hashCode values taken at add time
 * and at bind time, with each listener counted only by whether it is set.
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

public class Divider1Model_ extends Divider1Model implements GeneratedModel<Divider1Model.Holder>, Divider1ModelBuilder {
  /**
   * Called with the model, the holder and the position once binding is complete.
   */
  public OnModelBoundListener<Divider1Model_, Divider1Model.Holder> boundListener;

  /**
   * Called with the model and holder at the end of unbind.
   */
  public OnModelUnboundListener<Divider1Model_, Divider1Model.Holder> unboundListener;

  /**
   * Notified with the new visibility state before the parent's handler.
   */
  public OnModelVisibilityStateChangedListener<Divider1Model_, Divider1Model.Holder> visibilityStateListener;

  /**
   * Notified with visible height and width, as fractions and pixels, before the parent's handler.
   */
  public OnModelVisibilityChangedListener<Divider1Model_, Divider1Model.Holder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow the parent's add so the recorded state is the one the controller holds; the
    // bind-time checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder holder,
      final int position) {
    // Any setter called on the model after addTo changes hashCode and makes this check fail with
    // the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public Divider1Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public Divider1Model_ onBind(
      OnModelBoundListener<Divider1Model_, Divider1Model.Holder> listener) {
    // Guards the write: once the model has been added, onMutation lets Epoxy reject the change
    // before the listener is replaced.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public Divider1Model_ onUnbind(
      OnModelUnboundListener<Divider1Model_, Divider1Model.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public Divider1Model_ reset() {
    // Listener fields are nulled here and the parent clears the rest, leaving the model ready to
    // be configured again.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public Divider1Model_ layout(@LayoutRes int layoutRedId) {
    super.layout(layoutRedId);
    return this;
  }

  @Override
  public Divider1Model_ show() {
    super.show();
    return this;
  }

  @Override
  public Divider1Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public void unbind(Divider1Model.Holder holder) {
    // The parent runs its unbind logic before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Divider1Model.Holder holder) {
    // The optional listener is called before the parent's handler, with the arguments in listener
    // order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Divider1Model.Holder holder) {
    // Listener before parent, matching the other visibility callback.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public Divider1Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Divider1Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<Divider1Model_, Divider1Model.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public Divider1Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<Divider1Model_, Divider1Model.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public Divider1Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Divider1Model_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Divider1Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public Divider1Model_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Divider1Model_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public Divider1Model_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Rejects other classes first, then defers to the parent's fields before checking the
    // listeners.
    if (!(o instanceof Divider1Model_)) return false;
    if (!super.equals(o)) return false;
    Divider1Model_ that = (Divider1Model_) o;
    // Listener identity is ignored; only a change from null to set, or back, makes two models
    // unequal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence adds 1 per set listener: parent hash 2 with only visibilityListener set gives
    // ((2*31*31*31)+0)*31+1 = 1847043.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own to show, so the braces are empty before the parent's description.
    return "Divider1Model_{"
        + "}" + super.toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // Ignores the parent view; the holder starts empty and is filled in by Epoxy.
    return new Holder();
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (boundListener != null) {
      // Runs the bound listener first, so a model changed inside that callback fails the check
      // that follows.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
