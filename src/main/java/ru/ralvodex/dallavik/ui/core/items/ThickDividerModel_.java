/*
 * Extends ThickDividerModel with four optional listeners and the debug checks Epoxy runs on list
 * rows. The listeners are called around bind, unbind and visibility events. Other setters pass
 * straight to the base class and return this for chaining. No data fields are added here, so
 * equals and hashCode extend the base result only with whether each listener is set. Each listener
 * setter calls onMutation first, so a change made after the model was added to a controller can be
 * caught around binding.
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

public class ThickDividerModel_ extends ThickDividerModel
    implements GeneratedModel<ThickDividerModel.Holder>, ThickDividerModelBuilder {
  public OnModelBoundListener<ThickDividerModel_, ThickDividerModel.Holder> boundListener;

  public OnModelUnboundListener<ThickDividerModel_, ThickDividerModel.Holder> unboundListener;

  public OnModelVisibilityStateChangedListener<ThickDividerModel_, ThickDividerModel.Holder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ThickDividerModel_, ThickDividerModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then the model is registered for the state checks in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ThickDividerModel_)) return false;
    // The base class compares the divider's own state, and this class adds only the listener
    // presence flags.
    if (!super.equals(o)) return false;
    ThickDividerModel_ that = (ThickDividerModel_) o;
    // Listeners count only by presence, so a new listener instance of the same kind does not mark
    // the row as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with no listeners set the result is
    // the base hash h multiplied by 31 four times.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThickDividerModel_{"
        + "}" + super.toString();
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The holder is created empty; the base class fills it from the inflated view.
    return new Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final Holder object, final int position) {
    // Fails if any setter was called between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, final int position) {
    if (boundListener != null) {
      // The listener runs after binding, and the check that follows also catches changes the
      // listener made to the model.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThickDividerModel_ onBind(
      OnModelBoundListener<ThickDividerModel_, ThickDividerModel.Holder> listener) {
    // onMutation comes before the write so that a listener change on an already added model can be
    // detected.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ThickDividerModel_ onUnbind(
      OnModelUnboundListener<ThickDividerModel_, ThickDividerModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ThickDividerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ThickDividerModel_, ThickDividerModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ThickDividerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ThickDividerModel_, ThickDividerModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ThickDividerModel_ layout(@LayoutRes int layoutRes) {
    // The resource is passed to the base class, so the divider's layout can be swapped per
    // instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThickDividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThickDividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThickDividerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThickDividerModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThickDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThickDividerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThickDividerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThickDividerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThickDividerModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ThickDividerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThickDividerModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;

    // Listeners are cleared first, then the base class resets its own state, including id and
    // layout.
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (visibilityStateChangedListener != null) {
      // The user's listener runs before the base class handles the visibility state.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (visibilityChangedListener != null) {
      // The listener receives visible fractions and pixel sizes before the base class is told.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
