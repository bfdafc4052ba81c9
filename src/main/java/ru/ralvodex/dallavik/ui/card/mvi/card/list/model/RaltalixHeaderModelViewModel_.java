/*
 * Describes one full-width header row for an Epoxy list: a required button text and an optional
 * button click listener, applied to a RaltalixHeaderModelView that the model creates in code.
 * Every setter calls onMutation before changing state, and buttonText also marks bit 0 of
 * assignedProps; addTo checks that bit and rejects the model when the text was never set. equals
 * and hashCode compare the text by value but the listeners only by whether they are present. The
 * diffing bind(view, previousModel) follows that rule, so it reapplies only the text or listener
 * that changed. Bound, unbound and visibility callbacks are stored on the model and called around
 * the base-class lifecycle methods.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RaltalixHeaderModelViewModel_ extends EpoxyModel<RaltalixHeaderModelView>
    implements GeneratedModel<RaltalixHeaderModelView>, RaltalixHeaderModelViewModelBuilder {
  public OnModelBoundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> boundListener;

  public OnModelUnboundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> visibilityListener;

  /**
   * Only bit 0 is ever set, by buttonText, and clear() in reset drops it again, so it tracks
   * whether the required text has been supplied.
   */
  public final BitSet assignedProps = new BitSet(2);

  @NotNull
  public String buttonText;

  /**
   * May stay null, in which case bind passes null to the view.
   */
  @Nullable
  public View.OnClickListener buttonClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-text check runs after the model is added, so a model without text, for example
    // one that was just reset, fails here with the setter named in the message.
    addWithDebugValidation(controller);
    if (!assignedProps.get(0)) {
      throw new IllegalStateException("A value is required for setButtonText");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RaltalixHeaderModelViewModel_)) {
      return false;
    }
    if (!(super.equals(o))) return false;
    RaltalixHeaderModelViewModel_ that = (RaltalixHeaderModelViewModel_) o;
    // Listeners are compared only by null or non-null, not by identity, so two models holding
    // different non-null listeners still count as equal.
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
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if ((buttonClickListener == null) != (that.buttonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which matches the presence-only comparison in equals and
    // keeps equal models at equal hash codes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (buttonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RaltalixHeaderModelViewModel_{" 
        + "buttonText_String=" + buttonText
        + ", buttonClickListener_OnClickListener=" + buttonClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always takes the whole row; in a 3-column grid it spans all 3.
    return totalSpanCount;
  }

  @Override
  public RaltalixHeaderModelView buildView(ViewGroup parent) {
    RaltalixHeaderModelView v = new RaltalixHeaderModelView(parent.getContext());
    // Fills the parent's width and wraps its content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public RaltalixHeaderModelViewModel_ buttonText(@NotNull String buttonText) {
    // Null is rejected before any state changes, so a failed call leaves the model as it was.
    if (buttonText == null) {
      throw new IllegalArgumentException("buttonText cannot be null");
    }
    assignedProps.set(0);
    // onMutation runs before the field is written, which lets the base class detect edits made
    // after the model was added to a controller.
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  @NotNull
  public String buttonText() {
    return buttonText;
  }

  @Override
  public void handlePostBind(RaltalixHeaderModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model during bind is
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RaltalixHeaderModelView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RaltalixHeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView rather than from a layout resource, so any attempt to set a
    // layout always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RaltalixHeaderModelViewModel_ onBind(
      OnModelBoundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RaltalixHeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ reset() {
    // Clears the listeners, the required-prop bit and both props before super.reset; addTo will
    // throw again until buttonText is set.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    assignedProps.clear();
    this.buttonText = null;
    this.buttonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(RaltalixHeaderModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Removes the click handler from the view so a recycled view does not keep this model's
    // listener; the text is left in place.
    object.setButtonClickListener(null);
        }

  @Override
  public void bind(RaltalixHeaderModelView object) {
    super.bind(object);
    object.setButtonText(buttonText);
    object.setButtonClickListener(buttonClickListener);
  }

  @Override
  public RaltalixHeaderModelViewModel_ buttonClickListener(
      @Nullable OnModelClickListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> buttonClickListener) {
    onMutation();
    if (buttonClickListener == null) {
      this.buttonClickListener = null;
    } else {
      // Wraps a model-aware listener into a View.OnClickListener, so both overloads store into the
      // same field.
      this.buttonClickListener = new WrappedEpoxyModelClickListener<>(buttonClickListener);
    }
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ buttonClickListener(
      @Nullable View.OnClickListener buttonClickListener) {
    onMutation();
    this.buttonClickListener = buttonClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener buttonClickListener() {
    return buttonClickListener;
  }

  @Override
  public RaltalixHeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RaltalixHeaderModelView view) {
    if (visibilityListener != null) {
      // The model's own listener runs before the base-class handler.
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public RaltalixHeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RaltalixHeaderModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RaltalixHeaderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public RaltalixHeaderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final RaltalixHeaderModelView view, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so a full bind runs.
    if (!(previousModel instanceof RaltalixHeaderModelViewModel_)) {
      bind(view);
      return;
    }
    RaltalixHeaderModelViewModel_ that = (RaltalixHeaderModelViewModel_) previousModel;
    super.bind(view);
    // Only changed text is pushed; if both the previous and the current text are "Add",
    // setButtonText is skipped.
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      view.setButtonText(buttonText);
    }
    // setButtonClickListener runs only when a listener appears or disappears, in line with equals;
    // a non-null listener replaced by another non-null one is not reapplied here.
    if ((buttonClickListener == null) != (that.buttonClickListener == null)) {
      view.setButtonClickListener(buttonClickListener);
    }
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(long id) {
    // Each id overload hands its keys to the base class and returns this, so it can be chained
    // with the builder methods.
    super.id(id);
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RaltalixHeaderModelViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
