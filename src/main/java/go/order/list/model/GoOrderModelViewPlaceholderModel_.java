/*
 * Describes a full-width placeholder row for an Epoxy list whose view is built in code rather than
 * from a layout resource. Its only state is four optional listeners, and bind, unbind and
 * visibility callbacks forward to them. Each listener setter calls onMutation before assigning, so
 * the base model can check for changes made after the model was added to a controller. Pre-bind
 * and post-bind hooks run those checks. equals and hashCode look only at whether each listener is
 * present, so diffing treats a fresh listener instance as no change.
 */
package go.order.list.model;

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

public class GoOrderModelViewPlaceholderModel_ extends EpoxyModel<GoOrderModelViewPlaceholder>
    implements GeneratedModel<GoOrderModelViewPlaceholder>, GoOrderModelViewPlaceholderModelBuilder {
  /**
   * Called from handlePostBind with the adapter position once the view is bound; it stays null
   * unless onBind is called.
   */
  public OnModelBoundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> boundListener;
  public OnModelUnboundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> unboundListener;
  public OnModelVisibilityStateChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> visibilityStateListener;
  public OnModelVisibilityChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the base model can record its state for the later
    // validateStateHasNotChangedSinceAdded checks in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoOrderModelViewPlaceholderModel_)) return false;
    if (!super.equals(o)) return false;
    GoOrderModelViewPlaceholderModel_ that = (GoOrderModelViewPlaceholderModel_) o;
    // Listeners are compared by presence only, not by identity. A model rebuilt with a new lambda
    // still equals the old one, so the diff does not count it as changed.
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
    // Mirrors equals: each listener adds 1 if set and 0 if not, keeping equal models at equal
    // hashes. With only boundListener set, the tail of the hash is ((h*31+1)*31+0)*31+0)*31+0,
    // where h is the base hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields are listed because the listeners are the only own state and have no useful text
    // form; the base model's text follows.
    return "GoOrderModelViewPlaceholderModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public GoOrderModelViewPlaceholder buildView(ViewGroup parent) {
    GoOrderModelViewPlaceholder v = new GoOrderModelViewPlaceholder(parent.getContext());
    // Full parent width and content height. MarginLayoutParams lets a parent that reads margins
    // accept the view without converting its params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final GoOrderModelViewPlaceholder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during bind is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GoOrderModelViewPlaceholder object, final int position) {
    // Checks that nothing changed the model between addTo and the start of binding at this
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. In a grid of 3 spans, this returns 3 for any position.
    return totalSpanCount;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ layout(@LayoutRes int layoutRes) {
    // The view comes only from buildView, so a layout resource has nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ onBind(
      OnModelBoundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener) {
    // Must come before the assignment so the base model can reject a change to a model already
    // added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ onUnbind(
      OnModelUnboundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ reset() {
    // Listeners are cleared before the base reset so the model returns to the same state as a new
    // instance.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoOrderModelViewPlaceholder object) {
    // The base unbind runs first, then the listener sees the view as it is after unbinding.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(GoOrderModelViewPlaceholder object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoOrderModelViewPlaceholder object) {
    // The listener is told before the base model handles the change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoOrderModelViewPlaceholder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void bind(GoOrderModelViewPlaceholder object, EpoxyModel previousModel) {
    // A previous model of another type gives no state to compare, so this falls back to a full
    // bind. Either path ends in the base bind because there are no view properties to diff.
    if (!(previousModel instanceof GoOrderModelViewPlaceholderModel_)) {
      bind(object);
      return;
    }
    GoOrderModelViewPlaceholderModel_ that = (GoOrderModelViewPlaceholderModel_) previousModel;
    super.bind(object);
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GoOrderModelViewPlaceholderModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public int getViewType() {
    // Overridden so the view type is not taken from getDefaultLayout, which throws for this model.
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // Any code path that asks for a default layout fails at once, since no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
