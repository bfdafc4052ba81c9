/*
 * Describes one full-width catalog info row for an Epoxy list and puts its three nullable texts
 * (time, minimum price, mass) and a click listener onto an InfoModelView that is built in code.
 * Each setter calls onMutation before it writes a field, then returns the model so calls can be
 * chained. The controller takes the model through addTo, handlePreBind, bind and handlePostBind,
 * and later through unbind. equals and hashCode compare the texts by value, but the four lifecycle
 * listeners and the click listener only by whether they are set. The diff-aware bind uses the same
 * rule to decide which view setters to repeat, and reset clears every field so the model can be
 * reused.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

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

public class InfoModelViewModel_ extends EpoxyModel<InfoModelView> implements GeneratedModel<InfoModelView>, InfoModelViewModelBuilder {
  /**
   * Optional callback that handlePostBind runs after this model's data is on the view; null means
   * no callback.
   */
  public OnModelBoundListener<InfoModelViewModel_, InfoModelView> onBindListener_epoxyGeneratedModel;

  /**
   * Optional callback that unbind runs after the base unbind and before the click listener is
   * taken off the view.
   */
  public OnModelUnboundListener<InfoModelViewModel_, InfoModelView> onUnbindListener_epoxyGeneratedModel;

  /**
   * Runs from onVisibilityStateChanged before the base class handles the event.
   */
  public OnModelVisibilityStateChangedListener<InfoModelViewModel_, InfoModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Runs from onVisibilityChanged, with the visible percentages and pixel sizes, before the base
   * class handles the event.
   */
  public OnModelVisibilityChangedListener<InfoModelViewModel_, InfoModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Text for the time value; null is kept and passed to the view as it is.
   */
  @Nullable
  public String timeValueText = null;

  @Nullable
  public String minPriceValueText = null;

  @Nullable
  public String massValueText = null;

  /**
   * Listener that bind gives to the view and unbind removes; it may be a wrapper made by the
   * model-aware clickListener overload.
   */
  @Nullable
  public View.OnClickListener onClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first; addWithDebugValidation then lets the checks in
    // handlePreBind and handlePostBind catch changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InfoModelViewModel_)) {
      return false;
    }
    // Base equality covers the id and other base state before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    InfoModelViewModel_ that = (InfoModelViewModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are still
    // equal.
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
    // Texts compare by value, and two nulls count as equal; "10" and "10" match, but "10" and "15"
    // or "10" and null do not.
    if (timeValueText != null ? !timeValueText.equals(that.timeValueText) : that.timeValueText != null) {
      return false;
    }
    if (minPriceValueText != null ? !minPriceValueText.equals(that.minPriceValueText) : that.minPriceValueText != null) {
      return false;
    }
    if (massValueText != null ? !massValueText.equals(that.massValueText) : that.massValueText != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, and each listener adds 1 if set and 0 if not.
    // With base hash h and only onBind set, the first two steps give 31*h+1, then 31*(31*h+1).
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (timeValueText != null ? timeValueText.hashCode() : 0);
    _result = 31 * _result + (minPriceValueText != null ? minPriceValueText.hashCode() : 0);
    _result = 31 * _result + (massValueText != null ? massValueText.hashCode() : 0);
    _result = 31 * _result + (onClickListener == null ? 0 : 1);
    return _result;
  }

  @Override
  public String toString() {
    // The labels differ from the field names, and only the click listener among the listeners is
    // printed.
    return "InfoModelViewModel_{" +
        "timeValue_String=" + timeValueText +
        ", minPriceValue_String=" + minPriceValueText +
        ", massValue_String=" + massValueText +
        ", clickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public InfoModelView buildView(ViewGroup parent) {
    // The view is made from the parent's context; MarginLayoutParams make it fill the parent's
    // width and wrap its content's height.
    InfoModelView v = new InfoModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final InfoModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoModelView object,
      final int position) {
    // Checks, before any field reaches the view, that no setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InfoModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InfoModelViewModel_ layout(
      @LayoutRes
      int layoutRes) {
    // No layout resource backs this view, so a call that sets one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoModelViewModel_ massValue(@Nullable String massValueText) {
    // Called before the write so the base class can refuse changes to a model already added to a
    // controller.
    onMutation();
    this.massValueText = massValueText;
    return this;
  }

  @Nullable
  public String massValue() {
    return massValueText;
  }

  @Override
  public InfoModelViewModel_ minPriceValue(@Nullable String minPriceValueText) {
    onMutation();
    this.minPriceValueText = minPriceValueText;
    return this;
  }

  @Nullable
  public String minPriceValue() {
    return minPriceValueText;
  }

  @Override
  public InfoModelViewModel_ onBind(
      OnModelBoundListener<InfoModelViewModel_, InfoModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoModelViewModel_ onUnbind(
      OnModelUnboundListener<InfoModelViewModel_, InfoModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoModelViewModel_ reset() {
    // All fields go back to null before the base reset, so no text or listener carries over from
    // the previous use.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.timeValueText = null;
    this.minPriceValueText = null;
    this.massValueText = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public InfoModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public InfoModelViewModel_ timeValue(@Nullable String timeValueText) {
    onMutation();
    this.timeValueText = timeValueText;
    return this;
  }

  @Nullable
  public String timeValue() {
    return timeValueText;
  }

  @Override
  public void unbind(InfoModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      // The listener still sees the view with this model's click listener, since that is removed
      // on the next line.
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click handler is removed so a recycled view does not keep this model's listener.
    object.setClickListener(null);
  }

  @Override
  public void bind(InfoModelView object) {
    super.bind(object);
    // Copies all four values, nulls included, so a fresh bind never leaves a previous item's text
    // on the view.
    object.setMassValue(massValueText);
    object.setClickListener(onClickListener);
    object.setTimeValue(timeValueText);
    object.setMinPriceValue(minPriceValueText);
  }

  @Override
  public void bind(InfoModelView object, EpoxyModel previousModel) {
    // If there is no previous model of this class there is nothing to compare, so the full bind
    // runs.
    if (!(previousModel instanceof InfoModelViewModel_)) {
      bind(object);
      return;
    }
    InfoModelViewModel_ that = (InfoModelViewModel_) previousModel;
    super.bind(object);
    // Each setter runs only when its value differs from the previous model's value; if only the
    // time changes from "10" to "15", only setTimeValue is called.
    if ((massValueText != null ? !massValueText.equals(that.massValueText) : that.massValueText != null)) {
      object.setMassValue(massValueText);
    }
    // As in equals, the click listener is set again only when it goes from set to unset or back.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setClickListener(onClickListener);
    }
    if ((timeValueText != null ? !timeValueText.equals(that.timeValueText) : that.timeValueText != null)) {
      object.setTimeValue(timeValueText);
    }
    if ((minPriceValueText != null ? !minPriceValueText.equals(that.minPriceValueText) : that.minPriceValueText != null)) {
      object.setMinPriceValue(minPriceValueText);
    }
  }

  @Override
  public InfoModelViewModel_ clickListener(@Nullable OnModelClickListener<InfoModelViewModel_, InfoModelView> listener) {
    onMutation();
    // A null listener clears the click handler; otherwise the model-aware listener is wrapped in a
    // View.OnClickListener.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public InfoModelViewModel_ clickListener(@Nullable View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return onClickListener;
  }

  @Override
  public InfoModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoModelViewModel_, InfoModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoModelViewModel_, InfoModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InfoModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before the base class handles the event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InfoModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width of a grid; with 3 spans this returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
