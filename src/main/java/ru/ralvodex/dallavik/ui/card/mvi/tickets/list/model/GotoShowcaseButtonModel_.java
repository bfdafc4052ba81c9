/*
 * Epoxy model for a GotoShowcaseButton that is made in code with wrap-content margin layout
 * params. It holds an optional click listener and four lifecycle callbacks. Every setter calls
 * onMutation first and returns this for chaining. bind passes the click listener to the view, and
 * unbind clears it after the unbound callback runs. equals and hashCode check only whether each
 * listener is null, so replacing one non-null listener with another does not count as a model
 * change. Layout resources are rejected, and the model always fills the whole grid row.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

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

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link GotoShowcaseButton}, whose view is created programmatically.
 */
public class GotoShowcaseButtonModel_ extends EpoxyModel<GotoShowcaseButton>
    implements GeneratedModel<GotoShowcaseButton>, GotoShowcaseButtonModelBuilder {
  /**
   * These are the callbacks set through onBind, onUnbind, onVisibilityChanged and
   * onVisibilityStateChanged. Null means none, and each is called from the matching bind or
   * visibility hook.
   */
  public OnModelBoundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This listener is given to the view in bind. It holds either the plain listener passed in or a
   * wrapper around an OnModelClickListener.
   */
  @Nullable
  public android.view.View.OnClickListener clickListener;

  public GotoShowcaseButtonModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This registers the model for Epoxy's debug checks, so that later
    // validateStateHasNotChangedSinceAdded calls can detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GotoShowcaseButtonModel_)) return false;
    // super.equals compares the base model state such as the id; this class adds only null-ness
    // checks for its listeners.
    if (!super.equals(o)) return false;
    GotoShowcaseButtonModel_ that = (GotoShowcaseButtonModel_) o;
    // Only whether a listener is present is compared. Two models with different non-null listeners
    // of the same kind are therefore equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, which matches equals. For example, with only clickListener set,
    // the last step adds 1 and the others add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GotoShowcaseButtonModel_{"
        + "clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public GotoShowcaseButton buildView(ViewGroup parent) {
    // The view is built straight from the parent's context with no layout inflation, which is why
    // the layout methods below throw.
    GotoShowcaseButton v = new GotoShowcaseButton(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GotoShowcaseButton object,
      final int position) {
    // This fails if a setter ran after the model was added to the controller but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GotoShowcaseButton object, int position) {
    // The bound callback runs after bind, and validation runs again afterwards, so a callback that
    // changes the model is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GotoShowcaseButtonModel_ onBind(
      OnModelBoundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ onUnbind(
      OnModelUnboundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GotoShowcaseButton object) {
    super.unbind(object);
    // The unbound callback still sees the view with its listener. The listener is cleared
    // afterwards so a recycled view does not keep this model's click handling.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(GotoShowcaseButton object) {
    super.bind(object);
    // A null clickListener clears any listener the view had before.
    object.setClickListener(clickListener);
  }

  @Override
  public GotoShowcaseButtonModel_ clickListener(
      @Nullable OnModelClickListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener) {
    onMutation();
    // Null clears the listener. A non-null one is wrapped so the callback can receive this model
    // and its view rather than only the clicked View.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Default click listener for model
   */
  @Override
  public GotoShowcaseButtonModel_ clickListener(@Nullable android.view.View.OnClickListener clickListener) {
    // This overwrites anything set through the other clickListener overload, so the last call
    // wins.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GotoShowcaseButton object) {
    // The user callback runs before the base class handling; the state-changed hook below follows
    // the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { 
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GotoShowcaseButton object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { 
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GotoShowcaseButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public android.view.View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public GotoShowcaseButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GotoShowcaseButtonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GotoShowcaseButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // Returning the total span count makes the button take a full row, for example 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(final GotoShowcaseButton object, EpoxyModel previousModel) {
    // A previous model of a different class gives nothing to diff against, so a full bind runs.
    if (!(previousModel instanceof GotoShowcaseButtonModel_)) {
      bind(object);
      return;
    }
    GotoShowcaseButtonModel_ that = (GotoShowcaseButtonModel_) previousModel;
    // super.bind is called here instead of this.bind so the listener is not set unconditionally.
    super.bind(object);
    // The view's listener is replaced only when presence changes, from null to non-null or back.
    // This mirrors equals, which ignores which listener is set.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public GotoShowcaseButtonModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
