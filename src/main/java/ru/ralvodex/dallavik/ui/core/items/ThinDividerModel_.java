/*
 * Extends ThinDividerModel with four optional lifecycle listeners that the Epoxy controller calls
 * through this model: bind, unbind, visibility state and visibility percentage. Each listener
 * setter calls onMutation, stores the listener and returns this, so setters chain before addTo.
 * handlePreBind and handlePostBind check that the model's state has not changed since it was
 * added, so a change made after addTo or inside an onBind listener is reported at bind time.
 * equals and hashCode look only at whether each listener is set, not at which listener it is.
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

public class ThinDividerModel_ extends ThinDividerModel implements GeneratedModel<ThinDividerModel.Holder>, ThinDividerModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<ThinDividerModel_, Holder> onBindListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass unbind has run.
   */
  public OnModelUnboundListener<ThinDividerModel_, Holder> onUnbindListener_epoxyGeneratedModel;
  /**
   * Visibility listeners are called before the matching superclass handling.
   */
  public OnModelVisibilityStateChangedListener<ThinDividerModel_, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ThinDividerModel_, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered first, so the later checks in handlePreBind and handlePostBind have
    // an added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ThinDividerModel_)) return false;
    // Superclass state is compared before the listeners, so any difference there ends the check
    // early.
    if (!super.equals(o)) return false;
    ThinDividerModel_ that = (ThinDividerModel_) o;
    // Only null-ness is compared: two models holding different non-null bind listeners are equal,
    // so a lambda recreated on each build does not count as a change.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if set and 0 if not. With super.hashCode() = h and only
    // onBind set, the result is 31*31*31*(31*h + 1).
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, so only an empty brace pair comes before the
    // superclass text.
    return "ThinDividerModel_{}" + super.toString();
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new Holder.
    return new Holder();
  }

  @Override
  public ThinDividerModel_ onBind(
      OnModelBoundListener<ThinDividerModel_, Holder> listener) {
    // onMutation runs before the field changes so the library can check that the model is not
    // changed after being added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinDividerModel_ onUnbind(
      OnModelUnboundListener<ThinDividerModel_, Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinDividerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ThinDividerModel_, Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinDividerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ThinDividerModel_, Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This and the other pass-through overrides only narrow the return type to ThinDividerModel_, so
   * chained calls keep this class's setters.
   */
  @Override
  public ThinDividerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bind listener runs before the check, so a listener that changes the model is reported
    // with the "during the bind call" message.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final Holder object, final int position) {
    // Runs before binding; a change between addTo and bind is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ThinDividerModel_ reset() {
    // Listeners are cleared first, then the superclass reset restores the base state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void unbind(Holder object) {
    // The unbind listener runs after the superclass unbind.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ThinDividerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinDividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinDividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinDividerModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each id overload passes its keys to EpoxyModel's id, which identifies the model when the list
   * is diffed.
   */
  @Override
  public ThinDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinDividerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinDividerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ThinDividerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinDividerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ThinDividerModel_ id(@Nullable CharSequence key, long otherKey) {
    super.id(key, otherKey);
    return this;
  }
}
