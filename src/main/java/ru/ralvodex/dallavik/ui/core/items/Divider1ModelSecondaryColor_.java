/*
 * Wraps a Divider1ModelSecondaryColor as an Epoxy model whose setters return the same instance so
 * calls can be chained, and adds four optional listeners for bind, unbind, visibility and
 * visibility-state events. A controller adds it through addTo, Epoxy then runs handlePreBind, the
 * parent's bind and handlePostBind, and later unbind, while the visibility callbacks arrive
 * separately. Listener setters call onMutation before writing, and equals and hashCode count only
 * whether each listener is set, so the state captured at add time can be checked again before and
 * after binding.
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

public class Divider1ModelSecondaryColor_ extends Divider1ModelSecondaryColor implements GeneratedModel<Divider1ModelSecondaryColor.Holder>, Divider1ModelSecondaryColorBuilder {
  /**
   * Invoked from handlePostBind with the bound holder and adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> boundListener;

  /**
   * Invoked from unbind after the parent's unbind has run; null means no callback.
   */
  public OnModelUnboundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> unboundListener;

  /**
   * Receives the visibility state integer before the parent's own handler sees it.
   */
  public OnModelVisibilityStateChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> visibilityStateListener;

  /**
   * Receives visible percentages and pixel sizes before the parent's handler runs.
   */
  public OnModelVisibilityChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's add runs first, then addWithDebugValidation ties the model to this controller
    // and records its state for the later validateStateHasNotChangedSinceAdded checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder holder,
      final int position) {
    // Fails with this message if hashCode now differs from the value recorded at add time, which
    // catches setters called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public Divider1ModelSecondaryColor_ hide() {
    super.hide();
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ onBind(
      OnModelBoundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener
      ) {
    // onMutation runs before the field is written, so a change to a model that is already added is
    // rejected before the listener is stored.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ onUnbind(
      OnModelUnboundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener
      ) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ reset() {
    // All four listeners are cleared before the parent resets its own state, so a reset model
    // compares and hashes as one with no listeners.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ layout(@LayoutRes int layoutRedId) {
    super.layout(layoutRedId);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ show() {
    super.show();
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public void unbind(Divider1ModelSecondaryColor.Holder holder) {
    // The parent's unbind finishes first, so the listener is called only after that work on the
    // holder is done.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Divider1ModelSecondaryColor.Holder holder) {
    // The listener is told first and the parent's handler second; both get the same four
    // measurements and holder.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Divider1ModelSecondaryColor.Holder holder) {
    // Same order as the other visibility callback: listener first, then the parent.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public Divider1ModelSecondaryColor_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ onVisibilityChanged(
      OnModelVisibilityChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public Divider1ModelSecondaryColor_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A model of another class is never equal, even if the parent's fields match.
    if (!(o instanceof Divider1ModelSecondaryColor_)) return false;
    if (!super.equals(o)) return false;
    Divider1ModelSecondaryColor_ that = (Divider1ModelSecondaryColor_) o;
    // Only presence is compared: two models holding different listener instances are equal, so a
    // fresh listener object on each rebuild does not count as a change, but adding or removing one
    // does.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds one bit of presence; with parent hash h and only boundListener set, the
    // result is h*31^4 + 31^3 = h*923521 + 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class adds no printable fields, so its braces stay empty and the parent's text follows.
    return "Divider1ModelSecondaryColor_{"
        + "}" + super.toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The view parent is not used; Epoxy attaches the new holder to its view afterwards.
    return new Holder();
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so any change it makes to the model's state is caught
      // as a change during bind.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
