/*
 * Describes one full-width shop menu row for an Epoxy list. It holds an enabled-button flag, a
 * nullable item listener that receives ShopMenuAction values, and four optional lifecycle
 * listeners. It builds a ShopMenuModelView in code and pushes the flag and listener onto it.
 * Setters run onMutation, and the bind hooks check that nothing changed since addTo, so
 * configuration must finish before the model is added. equals and hashCode compare the flag by
 * value and every listener only by presence.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ShopMenuModelViewModel_ extends EpoxyModel<ShopMenuModelView> implements GeneratedModel<ShopMenuModelView>, ShopMenuModelViewModelBuilder {

/**
 * Lifecycle hooks, each used only when non-null.
 */
public OnModelBoundListener<ShopMenuModelViewModel_, ShopMenuModelView> boundListener;
  public OnModelUnboundListener<ShopMenuModelViewModel_, ShopMenuModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> visibilityListener;
  /**
   * Defaults to false and returns to false on reset.
   */
  public boolean enabledButton_Boolean = false;
  /**
   * The callback the view receives for menu actions. It is set to null on the view at unbind.
   */
  @Nullable
  public Function1<? super ShopMenuAction, Unit> itemListener_Function1 = null;


  /**
   * Records the state at add time, after the base registration, so the bind-time checks have
   * something to compare against.
   */
  @Override
public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws when a compared field changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShopMenuModelView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before validation, so a mutation made inside it is reported.
   */
  @Override
  public void handlePostBind(final ShopMenuModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

/**
 * Two models with enabledButton true and two different non-null item listeners are equal, so no
 * rebind happens. Setting one listener to null makes them differ.
 */
@Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShopMenuModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    ShopMenuModelViewModel_ that = (ShopMenuModelViewModel_) o;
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
    if (enabledButton_Boolean != that.enabledButton_Boolean) {
      return false;
    }
    if ((itemListener_Function1 == null) != (that.itemListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals: the flag and each listener contribute 1 or 0.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (enabledButton_Boolean ? 1 : 0);
    _result = 31 * _result + (itemListener_Function1 != null ? 1 : 0);
    return _result;
  }

  /**
   * Prints only the flag. The item listener is left out.
   */
  @Override
  public String toString() {
    return "ShopMenuModelViewModel_{"
        + "enabledButton_Boolean=" + enabledButton_Boolean
        + "}"
        + super.toString();
  }

  /**
   * Views are constructed by buildView, so asking for a layout throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Full parent width and wrapped height, so the menu fills its row.
   */
  @Override
  public ShopMenuModelView buildView(ViewGroup parent) {
    ShopMenuModelView v = new ShopMenuModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Sets the item listener before the flag.
   */
  @Override
  public void bind(final ShopMenuModelView object) {
    super.bind(object);
    object.setItemListener(itemListener_Function1);
    object.setEnabledButton(enabledButton_Boolean);
  }

  /**
   * Sends only values that differ from the previous model of the same type. Otherwise it does a
   * full bind. A swap between two non-null listeners leaves the view's listener untouched.
   */
  @Override
  public void bind(final ShopMenuModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShopMenuModelViewModel_)) {
      bind(object);
      return;
    }
    ShopMenuModelViewModel_ that = (ShopMenuModelViewModel_) previousModel;
    super.bind(object);
    if ((itemListener_Function1 == null) != (that.itemListener_Function1 == null)) {
      object.setItemListener(itemListener_Function1);
    }

    if (enabledButton_Boolean != that.enabledButton_Boolean) {
      object.setEnabledButton(enabledButton_Boolean);
    }

  }

  /**
   * Clears the view's item listener after notifying the unbound listener, so the reused view drops
   * its reference to this callback.
   */
  @Override
  public void unbind(ShopMenuModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setItemListener(null);
  }


  /**
   * Each hook setter checks for mutation, stores the listener and returns this.
   */
  @Override
  public ShopMenuModelViewModel_ onBind(
      OnModelBoundListener<ShopMenuModelViewModel_, ShopMenuModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ onUnbind(
      OnModelUnboundListener<ShopMenuModelViewModel_, ShopMenuModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShopMenuModelViewModel_, ShopMenuModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * The listener is notified before the base class, with the model, the view and the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ShopMenuModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Forwards the visibility percentages and pixel sizes to the listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShopMenuModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Stored after the mutation check. A changed value triggers a partial rebind.
   */
  @Override
  public ShopMenuModelViewModel_ enabledButton(boolean enabledButton) {
    onMutation();
    this.enabledButton_Boolean = enabledButton;
    return this;
  }

  public boolean enabledButton() {
    return this.enabledButton_Boolean;
  }

  /**
   * Accepts null to remove the callback.
   */
  @Override
  public ShopMenuModelViewModel_ itemListener(
      @Nullable Function1<? super ShopMenuAction, Unit> itemListener) {
    onMutation();
    this.itemListener_Function1 = itemListener;
    return this;
  }

  @Nullable
  public Function1<? super ShopMenuAction, Unit> itemListener() {
    return this.itemListener_Function1;
  }

  /**
   * Id overloads pass through to the base class and return this.
   */
  @Override
  public ShopMenuModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because there is no layout resource to pick.
   */
  @Override
  public ShopMenuModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Visibility changes delegate to the base class for chaining.
   */
  @Override
  public ShopMenuModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShopMenuModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears the listeners, resets the flag to false and then resets the base state.
   */
  @Override
  public ShopMenuModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    this.enabledButton_Boolean = false;
    this.itemListener_Function1 = null;
    super.reset();
    return this;
  }

/**
 * Returns the full count. With 4 spans the row takes all 4.
 */
@Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

/**
 * Returns 0 for every instance.
 */
@Override
  public int getViewType() {
    return 0;
  }
}
