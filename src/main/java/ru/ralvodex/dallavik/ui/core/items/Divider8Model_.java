/*
 * Wraps Divider8Model with listener hooks and chainable setters so it can sit in an Epoxy list.
 * The caller sets ids and listeners, then adds the model to an EpoxyController through addTo. Each
 * listener setter calls onMutation before writing, and hashCode folds in whether each listener is
 * set, so the state recorded when the model was added can be checked again before and after
 * binding. During binding, handlePreBind validates first, then handlePostBind fires the bound
 * listener and validates again; unbind passes the holder to the unbound listener, and visibility
 * callbacks reach their listeners before the base class sees them. Every override that returns the
 * model returns this, which keeps the Divider8Model_ type through a chain.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class Divider8Model_ extends Divider8Model implements GeneratedModel<Divider8Model.Holder>, Divider8ModelBuilder {
  /**
   * The listener fields are public and compared only by whether they are set, so two models whose
   * non-null listeners differ still count as equal.
   */
  public OnModelBoundListener<Divider8Model_, Divider8Model.Holder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<Divider8Model_, Divider8Model.Holder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<Divider8Model_, Divider8Model.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<Divider8Model_, Divider8Model.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation ties the model to the controller, so
    // later changes to it can be detected against its state at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Divider8Model_)) return false;
    // Base-type fields are compared by super.equals first; the checks below only ask whether each
    // listener is null on both sides.
    if (!super.equals(o)) return false;
    Divider8Model_ that = (Divider8Model_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, after multiplying by 31. With super.hashCode() at
    // 2 and only the bound listener set, result goes 2·31+1=63, then 1953, 60543, 1876833; int
    // overflow wraps silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no fields of its own, the braces stay empty and the base class's string is appended.
    return "Divider8Model_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(Divider8Model.Holder object) {
    // The base unbind runs before the listener, so the listener is called after the base class has
    // finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public Divider8Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public Divider8Model_ show() {
    super.show();
    return this;
  }

  @Override
  public Divider8Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Divider8Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public Divider8Model.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new Holder.
    return new Divider8Model.Holder();
  }

  @Override
  public Divider8Model_ onBind(
      OnModelBoundListener<Divider8Model_, Divider8Model.Holder> listener) {
    // onMutation runs before the write so that a change to a model already added to a controller
    // is reported by Epoxy; passing null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public Divider8Model_ onUnbind(
      OnModelUnboundListener<Divider8Model_, Divider8Model.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public Divider8Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<Divider8Model_, Divider8Model.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public Divider8Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<Divider8Model_, Divider8Model.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public Divider8Model_ reset() {
    // All four listeners are cleared, then super.reset handles the base class's state before this
    // is returned.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Divider8Model.Holder object,
      final int position) {
    // Runs before the view is bound: if the state has changed since the model was added, Epoxy
    // reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Divider8Model.Holder object, int position) {
    // The bound listener fires before the second hash check, so a listener that changes this model
    // while binding makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Divider8Model.Holder object) {
    // The listener hears the new state before super.onVisibilityStateChanged runs;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Divider8Model.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public Divider8Model_ id(long id) {
    // Each id overload forwards to EpoxyModel and narrows the return type to Divider8Model_, so
    // chained calls keep access to the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public Divider8Model_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Divider8Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public Divider8Model_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Divider8Model_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public Divider8Model_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public Divider8Model_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback, null included, is passed to the base class as given.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
