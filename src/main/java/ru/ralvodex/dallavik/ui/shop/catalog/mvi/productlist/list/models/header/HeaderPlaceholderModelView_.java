/*
 * Adds four optional callbacks on top of the parent header placeholder model: bind, unbind,
 * visibility state and visibility change. Every fluent setter and override returns this class, so
 * chained calls keep the subclass type. Each of the four listener setters calls onMutation before
 * storing its listener, which lets Epoxy detect changes made after the model was added. The
 * pre-bind and post-bind hooks then check that the model's state has not changed since it was
 * added. equals and hashCode look only at whether each listener is set, not at which listener it
 * is.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header;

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

public class HeaderPlaceholderModelView_ extends HeaderPlaceholderModelView
    implements GeneratedModel<HeaderPlaceholderModelView.Holder>, HeaderPlaceholderModelViewBuilder {
  /**
   * Called from handlePostBind with the model, holder and adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<HeaderPlaceholderModelView_, Holder> boundListener;
  /**
   * Called from unbind after the parent's unbind has finished; null means no callback.
   */
  public OnModelUnboundListener<HeaderPlaceholderModelView_, Holder> unboundListener;
  public OnModelVisibilityStateChangedListener<HeaderPlaceholderModelView_, Holder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<HeaderPlaceholderModelView_, Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's debug check that its state stays the same once
    // added; the two validate calls in the bind hooks depend on this registration.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderPlaceholderModelView_)) return false;
    if (!super.equals(o)) return false;
    HeaderPlaceholderModelView_ that = (HeaderPlaceholderModelView_) o;
    // Only presence is compared, so a model holding listener A equals one holding listener B.
    // Replacing one non-null listener with another is therefore not seen as a change by Epoxy's
    // diffing.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0. For example, with only boundListener set and
    // a parent hash h, the result is h*31^4 + 31^3.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderPlaceholderModelView_{}"
        + super.toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (boundListener != null) {
      // The listener runs before the state check below, so any model change the listener makes is
      // caught by that check for this position.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder object, int position) {
    // Catches setter calls made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HeaderPlaceholderModelView_ onBind(
      OnModelBoundListener<HeaderPlaceholderModelView_, Holder> listener) {
    // onMutation runs before the field is written, so a change to a model that is already added is
    // reported instead of being applied silently.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  public HeaderPlaceholderModelView_ onUnbind(
      OnModelUnboundListener<HeaderPlaceholderModelView_, Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  public HeaderPlaceholderModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderPlaceholderModelView_, Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  public HeaderPlaceholderModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderPlaceholderModelView_, Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ reset() {
    // Listeners are cleared along with the parent state, so a reset model compares equal to a
    // fresh one with no listeners.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // Here the parent runs first and the listener last; the two visibility hooks below use the
    // opposite order.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    // The listener is told before the parent's own visibility handling runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener
          .onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public HeaderPlaceholderModelView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HeaderPlaceholderModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
