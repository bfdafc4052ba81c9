/*
 * Describes one full-width list row whose view is an OperationErrorModelView built in code rather
 * than inflated, and holds optional bind, unbind, visibility and click listeners. The setters fill
 * these listeners in and reset clears them. A controller adds the model through addTo, which
 * records its state; handlePreBind and handlePostBind then check that the state has not changed
 * since. bind puts the click listener on the view and unbind takes it off, while the two-argument
 * bind touches the view only when the listener's presence differs from the previous model's.
 * Equality and hashing look only at whether each listener is set, never at which listener it is.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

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

import org.jetbrains.annotations.Nullable;

public class OperationErrorModelViewModel_ extends EpoxyModel<OperationErrorModelView> implements GeneratedModel<OperationErrorModelView>, OperationErrorModelViewModelBuilder {
  /**
   * Called after each bind with this model, the view and the adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<OperationErrorModelViewModel_, OperationErrorModelView> boundListener;

  /**
   * Called from unbind after the base unbind and before the click listener is removed from the
   * view.
   */
  public OnModelUnboundListener<OperationErrorModelViewModel_, OperationErrorModelView> unboundListener;

  /**
   * Both visibility listeners run before the base class handles the same event.
   */
  public OnModelVisibilityStateChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> visibilityListener;

  /**
   * Set on the view in bind and cleared in unbind. The OnModelClickListener setter stores it
   * wrapped; the View.OnClickListener setter stores it as given.
   */
  @Nullable
  public View.OnClickListener onClickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the model's state so that the
    // pre-bind and post-bind checks have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OperationErrorModelViewModel_)) return false;
    // The base fields must already match before any listener is compared.
    if (!super.equals(o)) return false;
    OperationErrorModelViewModel_ that = (OperationErrorModelViewModel_) o;
    // Only presence is compared, so two models with different non-null listeners are equal, and
    // replacing one listener with another does not by itself mark the row as changed.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if not, which mirrors equals. For a base hash h with only
    // onClickListener set, the result is 31^5 * h + 1; with no listeners set it is 31^5 * h.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed, and the base description follows the closing brace.
    return "OperationErrorModelViewModel_{"
        + "clickListener_OnClickListener=" + onClickListener
        + "}" + super.toString();
  }

  @Override
  public OperationErrorModelView buildView(ViewGroup parent) {
    // The view takes its context from the parent and is given full parent width and content
    // height; no layout resource is involved, which is why both layout methods throw.
    OperationErrorModelView v = new OperationErrorModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePostBind(final OperationErrorModelView object, int position) {
    // The bound listener runs before the check, so any change it makes to this model is reported
    // at the given position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationErrorModelView object,
      final int position) {
    // Catches setter calls made after addTo but before this bind, by comparing against the state
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OperationErrorModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws: this model's view is created programmatically.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always throws: this model's view is created programmatically.
   */
  @Override
  public OperationErrorModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationErrorModelViewModel_ onBind(
      OnModelBoundListener<OperationErrorModelViewModel_, OperationErrorModelView> listener) {
    // onMutation runs before every field write so the base model can reject a change to a model
    // that is already added; every setter here keeps the same order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationErrorModelViewModel_, OperationErrorModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ reset() {
    // Every listener is cleared before super.reset, and returning this keeps calls chainable.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void unbind(OperationErrorModelView object) {
    // The order is base unbind, then the unbound listener, then removing the click listener so
    // that a recycled view does not keep this model's listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }

    object.setClickListener(null);
  }

  @Override
  public void bind(final OperationErrorModelView object) {
    super.bind(object);
    // Pushes the stored listener onto the view on every full bind, including when it is null.
    object.setClickListener(onClickListener);
  }

  @Override
  public OperationErrorModelViewModel_ clickListener(
      @Nullable OnModelClickListener<OperationErrorModelViewModel_, OperationErrorModelView> listener) {
    onMutation();
    // A null argument clears the field. Otherwise the wrapper adapts the listener to
    // View.OnClickListener so that a click reaches it together with the model and the view.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationErrorModelView view) {
    // The listener is told first, then the base class handles the event; onVisibilityStateChanged
    // below keeps the same order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationErrorModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public OperationErrorModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; for example, in a 3-span grid this returns 3. A callback set
    // through spanSizeOverride takes precedence.
    return totalSpanCount;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(final OperationErrorModelView object, EpoxyModel<?> other) {
    // A previous model of another type has no fields in common to compare, so the full bind runs.
    if (!(other instanceof OperationErrorModelViewModel_)) {
      bind(object);
      return;
    }
    OperationErrorModelViewModel_ that = (OperationErrorModelViewModel_) other;
    // The base bind always runs, but the click listener is set only when its presence changed. If
    // the previous listener was null and this one is set, it goes on the view; if both are set,
    // the view is left as it was.
    super.bind(object);
    {
      View.OnClickListener thisListener = this.onClickListener;
      View.OnClickListener thatListener = that.onClickListener;
      if ((thisListener == null) != (thatListener == null)) {
        object.setClickListener(thisListener);
      }
    }
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the wrapper, not the original listener, when the listener was set through the
    // OnModelClickListener overload.
    return onClickListener;
  }

  @Override
  public OperationErrorModelViewModel_ id(long id) {
    // Each id overload forwards to the base class and only narrows the return type, so chained
    // calls keep this model type.
    super.id(id);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stores the listener as given, without the wrapping done by the OnModelClickListener
    // overload.
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public OperationErrorModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationErrorModelViewModel_, OperationErrorModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }
}
