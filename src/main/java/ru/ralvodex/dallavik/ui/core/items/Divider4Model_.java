/*
 * Wraps Divider4Model as an Epoxy model with chainable setters and four optional listeners for
 * bind, unbind and visibility events. The controller calls addTo, and Epoxy runs handlePreBind,
 * the parent's bind and handlePostBind, then unbind when the view leaves. Listener setters pass
 * through onMutation, and equals and hashCode include only whether each listener is present, which
 * lets the state recorded at add time be compared at each bind stage.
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

public class Divider4Model_ extends Divider4Model implements GeneratedModel<Divider4Model.Holder>, Divider4ModelBuilder {
  /**
   * Set through onBind; handlePostBind calls it after the holder has been bound.
   */
  public OnModelBoundListener<Divider4Model_, Divider4Model.Holder> boundListener;

  /**
   * Set through onUnbind; unbind calls it after the parent has finished.
   */
  public OnModelUnboundListener<Divider4Model_, Divider4Model.Holder> unboundListener;

  /**
   * Set through onVisibilityStateChanged; gets the state integer ahead of the parent.
   */
  public OnModelVisibilityStateChangedListener<Divider4Model_, Divider4Model.Holder> visibilityStateListener;

  /**
   * Set through onVisibilityChanged; gets the visible sizes ahead of the parent.
   */
  public OnModelVisibilityChangedListener<Divider4Model_, Divider4Model.Holder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller via the parent, then records the add-time state that
    // handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder holder,
      final int position) {
    // If any setter ran after addTo, hashCode differs from the recorded one and this check fails,
    // naming the gap between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public Divider4Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public Divider4Model_ onBind(
      OnModelBoundListener<Divider4Model_, Divider4Model.Holder> listener) {
    // Checked before the assignment so an added model rejects the change with the listener left
    // unchanged.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public Divider4Model_ onUnbind(
      OnModelUnboundListener<Divider4Model_, Divider4Model.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public Divider4Model_ reset() {
    // Clearing listeners first means that after the parent's reset this model hashes as though
    // freshly created without listeners.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public Divider4Model_ layout(@LayoutRes int layoutRedId) {
    super.layout(layoutRedId);
    return this;
  }

  @Override
  public Divider4Model_ show() {
    super.show();
    return this;
  }

  @Override
  public Divider4Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public void unbind(Divider4Model.Holder holder) {
    // Parent unbind first, then the optional listener.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Divider4Model.Holder holder) {
    // The listener sees the visibility values before the parent's handler.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Divider4Model.Holder holder) {
    // The state listener is notified before the parent.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public Divider4Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Divider4Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<Divider4Model_, Divider4Model.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public Divider4Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<Divider4Model_, Divider4Model.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public Divider4Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Divider4Model_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Divider4Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public Divider4Model_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Divider4Model_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public Divider4Model_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equality requires the same class and equal parent fields before listeners are looked at.
    if (!(o instanceof Divider4Model_)) return false;
    if (!super.equals(o)) return false;
    Divider4Model_ that = (Divider4Model_) o;
    // Compares only whether each listener exists, so swapping one instance for another leaves the
    // models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Every set listener adds 1 at its step; parent hash 0 with all four set gives 31^3 + 31^2 +
    // 31 + 1 = 30784.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Empty braces because the class adds no fields to print, followed by the parent's text.
    return "Divider4Model_{"
        + "}" + super.toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The parent view is unused; a new empty holder is returned each time.
    return new Holder();
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (boundListener != null) {
      // Listener before validation, so a state change inside the listener is reported as a change
      // during bind.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
