/*
 * Describes one full-width list row of a ProgressChangeMonthView for an Epoxy controller. Callers
 * chain setters for forward, the required title, an optional click listener and lifecycle
 * listeners, then add the model to a controller. Each setter calls onMutation before it changes
 * state, and addTo rejects a model whose title was never set. When the list binds a row, bind
 * copies the stored values onto the view, or only the changed ones when a previous model of this
 * type is given. equals and hashCode decide whether a rebind is needed, and unbind detaches the
 * click listener from the recycled view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

/**
 * State lives in public fields that equals, hashCode, both bind methods and reset all walk in the
 * same set, so a new attribute must be added to each of them or diffing and rebinding go out of
 * step.
 */
public class ProgressChangeMonthViewModel_ extends EpoxyModel<ProgressChangeMonthView> implements GeneratedModel<ProgressChangeMonthView>, ProgressChangeMonthViewModelBuilder {
  /**
   * Only whether each lifecycle listener is null takes part in equals and hashCode.
   */
  public OnModelBoundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 1 marks that the required title has been set
  public final BitSet setAttributeFlags_ = new BitSet(3);

  /**
   * Defaults to false, and reset sets it back to false.
   */
  public boolean forward = false;
  /**
   * Holds null until title is called and again after reset, despite the annotation; addTo refuses
   * a model while it is unset.
   */
  @NotNull
  public String title;
  /**
   * Null means the view gets no click listener; a model-aware listener is stored here already
   * wrapped as a plain View.OnClickListener.
   */
  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before the title check runs, so a missing title throws
    // IllegalStateException only after the model has been added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setAttributeFlags_.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressChangeMonthViewModel_)) return false;
    if (!super.equals(o)) return false;
    ProgressChangeMonthViewModel_ that = (ProgressChangeMonthViewModel_) o;
    // Listeners are compared only by presence, so two models that hold different listener
    // instances with the same null-ness are equal and cause no rebind.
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
    if (forward != that.forward) {
      return false;
    }
    // A null-safe comparison: two null titles are equal, and a null title never equals a non-null
    // one.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so that equal models hash equally; int overflow simply wraps.
    // For example, with base hash h, no listeners, forward true and a null title, the steps add
    // 0,0,0,0,1,0,0, giving h*31^7 + 961.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (forward ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out of the text; the base class string is appended after the
    // closing brace.
    return "ProgressChangeMonthViewModel_{" +
        "forward_Boolean=" + forward +
        ", title_String=" + title +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created in code by buildView, so asking for a layout resource always throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProgressChangeMonthView buildView(ViewGroup parent) {
    ProgressChangeMonthView v = new ProgressChangeMonthView(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets the row carry
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid of 3 spans this row still fills all 3.
    return totalSpanCount;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this typed model, so a chain keeps
    // access to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the row is built in code rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProgressChangeMonthViewModel_ onBind(
      OnModelBoundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> listener) {
    // onMutation runs before the field changes, which lets the base class reject edits to a model
    // that has already been added to a controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ onUnbind(
      OnModelUnboundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ forward(boolean forward) {
    onMutation();
    this.forward = forward;
    return this;
  }

  public boolean forward() {
    return forward;
  }

  @Override
  public ProgressChangeMonthViewModel_ title(@NotNull String title) {
    // Null is rejected before any state is touched, so bit 1 is only ever set by a real title.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    setAttributeFlags_.set(1);
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public ProgressChangeMonthViewModel_ clickListener(
      @Nullable OnModelClickListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> listener) {
    onMutation();
    // A null argument clears any listener set by either overload; otherwise the model-aware
    // listener is wrapped so the view can take it as a View.OnClickListener.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    // Shares its field with the other overload, so whichever overload is called last wins.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ProgressChangeMonthViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the flags makes addTo demand a title again before the model can be added a second
    // time.
    setAttributeFlags_.clear();
    forward = false;
    title = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePostBind(final ProgressChangeMonthView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Runs after the onBind listener, so a listener that changes this model is caught by the state
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProgressChangeMonthView object,
      int position) {
    // Fails if any setter changed the model between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ProgressChangeMonthView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the click listener so that a recycled view showing another row does not keep firing
    // this model's listener.
    object.setClickListener(null);
  }

  @Override
  public void bind(ProgressChangeMonthView object) {
    super.bind(object);
    // A full bind pushes all three values in turn: forward, then the click listener, then the
    // title.
    object.setForward(forward);
    object.setClickListener(clickListener);
    object.setTitle(title);
  }

  // Only pushes the attributes that differ from the previously bound model
  @Override
  public void bind(ProgressChangeMonthView object, EpoxyModel previousModel) {
    // A previous model of any other type gives no basis for a diff, so every value is pushed.
    if (!(previousModel instanceof ProgressChangeMonthViewModel_)) {
      bind(object);
      return;
    }
    ProgressChangeMonthViewModel_ that = (ProgressChangeMonthViewModel_) previousModel;
    super.bind(object);

    // Each check matches its equals counterpart; for example, if only forward flipped from false
    // to true, only setForward runs.
    if (forward != that.forward) {
      object.setForward(forward);
    }
    // Only a switch between having and not having a listener is pushed; if one non-null listener
    // replaces another, the view keeps the listener it already holds.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProgressChangeMonthView object) {
    // The model's own listener runs before the base class handles the event.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, ProgressChangeMonthView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ProgressChangeMonthViewModel_ show() {
    // show and hide delegate to the base class and return this typed model, so chaining can
    // continue.
    super.show();
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressChangeMonthViewModel_ hide() {
    super.hide();
    return this;
  }
}
