/*
 * Supplies an Epoxy list model for a TicketPlaceholderModelView that is built in code with no
 * layout resource and always spans the full row. Callers can attach bind, unbind and visibility
 * listeners. Each listener setter calls onMutation before it stores the listener, so the base
 * model can flag a change made after the model was added. The add-time checks in addTo,
 * handlePreBind and handlePostBind work together to catch state that changed after adding. Every
 * builder method returns this, so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.ViewGroup;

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

public class TicketPlaceholderModelViewModel_ extends EpoxyModel<TicketPlaceholderModelView>
    implements GeneratedModel<TicketPlaceholderModelView>, TicketPlaceholderModelViewModelBuilder {
  /**
   * Called from handlePostBind after each bind with this model, the view and its position; null
   * means no callback.
   */
  public OnModelBoundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> boundListener;

  public OnModelUnboundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the later validateStateHasNotChangedSinceAdded
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TicketPlaceholderModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TicketPlaceholderModelViewModel_ that = (TicketPlaceholderModelViewModel_) o;
    // Only whether each listener is set is compared, not which listener it is, so two models
    // holding different non-null listeners still count as equal here.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 per listener. For a base hash h with only boundListener set,
    // the steps give 31h+1, then 961h+31, then 29791h+961, and finally 923521h+29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces hold no fields of this model; the base description is appended after them.
    return "TicketPlaceholderModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public TicketPlaceholderModelView buildView(ViewGroup parent) {
    TicketPlaceholderModelView v = new TicketPlaceholderModelView(parent.getContext());
    // The view fills the parent's width and wraps its content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final TicketPlaceholderModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is reported
    // with the current position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketPlaceholderModelView object,
      final int position) {
    // Checks that the model was not changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a grid of 3 columns it returns 3.
    return totalSpanCount;
  }

  @Override
  public TicketPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ layout(@LayoutRes int val) {
    // The view is created in buildView, so there is no layout to set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ reset() {
    // Listeners are cleared before the base state is reset, so a reused model carries no old
    // callbacks.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TicketPlaceholderModelView object) {
    super.unbind(object);
    // The unbound listener runs only after the base unbind has finished.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(TicketPlaceholderModelView object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketPlaceholderModelView view) {
    // The listener is notified before the base model handles the change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketPlaceholderModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TicketPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void bind(final TicketPlaceholderModelView object, EpoxyModel previousModel) {
    // With no properties of its own to compare, both paths end in a plain base bind of the view.
    if (!(previousModel instanceof TicketPlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    TicketPlaceholderModelViewModel_ that = (TicketPlaceholderModelViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public TicketPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TicketPlaceholderModelViewModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource for this model, so asking for one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed 0 is returned instead of any value tied to a layout, since this model has none.
    return 0;
  }
}
