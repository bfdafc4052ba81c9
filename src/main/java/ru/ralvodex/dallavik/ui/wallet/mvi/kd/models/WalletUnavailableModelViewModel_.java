/*
 * Describes one full-width row in an Epoxy-driven list that shows a WalletUnavailableModelView
 * with an icon, a title, a description and an optional click listener. A controller configures the
 * row through chained setters, and each setter calls onMutation before it writes a field. addTo
 * then registers the model, and handlePreBind and handlePostBind have the base class check that
 * nothing changed since the model was added. Binding pushes the stored attributes into the view,
 * either all at once or, when the previous model for that view is given, only those that differ.
 * equals and hashCode compare listeners only by whether they are set.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * State lives in public fields, so equals, hashCode and both bind methods read it directly. The
 * builder interface supplies the setter signatures that the overrides below implement.
 */
public class WalletUnavailableModelViewModel_ extends EpoxyModel<WalletUnavailableModelView> implements GeneratedModel<WalletUnavailableModelView>, WalletUnavailableModelViewModelBuilder {
  /**
   * Called from handlePostBind after the view is bound, and it receives the adapter position.
   */
  public OnModelBoundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> bindListener;

  /**
   * Called from unbind after the base class has unbound, and before the click listener is cleared
   * from the view.
   */
  public OnModelUnboundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> unbindListener;

  public OnModelVisibilityStateChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> visibilityListener;

  /**
   * Starts at 0 and returns to 0 on reset, and it is passed unchanged to setIconRes.
   */
  @DrawableRes
  public int iconRes_Int;

  /**
   * Holds a literal CharSequence, a string resource with optional format args, or a plurals
   * resource with a quantity. It becomes text only when resolved against a Context, as in bind and
   * getTitleText.
   */
  public StringAttributeData titleText_StringAttributeData;

  public StringAttributeData descriptionText_StringAttributeData;

  /**
   * Either a plain listener or a WrappedEpoxyModelClickListener built by the model-click overload.
   * Only its nullness enters equals and hashCode.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener;

  /**
   * Starts with icon 0, two empty text holders and no listeners, which are the same values reset
   * restores.
   */
  public WalletUnavailableModelViewModel_() {
    super();
    this.iconRes_Int = 0;
    this.titleText_StringAttributeData = new StringAttributeData(null);
    this.descriptionText_StringAttributeData = new StringAttributeData(null);
    this.clickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added through the base class first, and then the base class's debug validation
    // for the add runs.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal when the base fields match and every attribute below matches. Listeners
    // count only by being null or not, so two models holding different non-null click listeners
    // still compare equal.
    if (this == o) {
      return true;
    }
    if(!(o instanceof WalletUnavailableModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WalletUnavailableModelViewModel_ that = (WalletUnavailableModelViewModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (iconRes_Int != that.iconRes_Int) {
      return false;
    }
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      return false;
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each value is folded in with the usual 31 multiplier, and a listener adds 1 if set and 0 if
    // not, to match equals. Example: from a base hash of 5 with only bindListener set, the first
    // step gives 31*5+1 = 156 and the next gives 31*156+0 = 4836.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + iconRes_Int;
    result = 31 * result + (titleText_StringAttributeData != null ? titleText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descriptionText_StringAttributeData != null ? descriptionText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four event listeners are left out, and the base class string is appended after the
    // closing brace.
    return "WalletUnavailableModelViewModel_{" +
        "iconRes_Int=" + iconRes_Int +
        ", titleText_StringAttributeData=" + titleText_StringAttributeData +
        ", descriptionText_StringAttributeData=" + descriptionText_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(WalletUnavailableModelView object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    // The view's click listener is cleared, so a view recycled for another row does not keep this
    // model's listener.
    object.setClickListener(null);
  }

  @Override
  public WalletUnavailableModelView buildView(ViewGroup parent) {
    // The view is built in code instead of inflated from a layout, which is why layout and
    // getDefaultLayout throw. Width fills the parent and height wraps the content.
    WalletUnavailableModelView v = new WalletUnavailableModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(WalletUnavailableModelView object) {
    super.bind(object);
    // All four attributes are pushed unconditionally. The text holders are resolved with the
    // view's context here, so a resource id stored by a setter becomes text only at this point.
    object.setClickListener(clickListener_OnClickListener);
    object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    object.setIconRes(iconRes_Int);
    object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(WalletUnavailableModelView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no baseline to compare against, so the
    // full bind runs instead.
    if (!(previousModel instanceof WalletUnavailableModelViewModel_)) {
      bind(object);
      return;
    }
    WalletUnavailableModelViewModel_ that = (WalletUnavailableModelViewModel_) previousModel;
    // The base bind is called directly here, because bind(object) is not reached on this path.
    super.bind(object);
    // Only push the attributes that differ from the previously bound model.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The holders are compared as StringAttributeData, so the same resource id with the same
    // format args counts as unchanged and is not resolved again.
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    }
    if (iconRes_Int != that.iconRes_Int) {
      object.setIconRes(iconRes_Int);
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WalletUnavailableModelView object, final int position) {
    // The base class checks, with this message, that no setter changed the model between its being
    // added and this bind. The position goes into the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WalletUnavailableModelView object, int position) {
    if (bindListener != null) {
      // The bind listener runs before the check, so a listener that changes this model is caught
      // by the during-bind validation.
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      WalletUnavailableModelView view) {
    // The listener is told first, and the base class handler runs afterwards.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WalletUnavailableModelView view) {
    if (visibilityListener != null) {
      // As with the state callback, the listener sees the visible fractions and pixel sizes before
      // the base class does.
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Each id, show, hide and spanSizeOverride overload hands off to the base class and then returns
   * this as the concrete type, so chained calls keep access to this class's setters.
   */
  @Override
  public WalletUnavailableModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ id(@Nullable Number... _epoxyIdHashCodeValues) {
    super.id(_epoxyIdHashCodeValues);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2Sequences) {
    super.id(key1, key2Sequences);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @DrawableRes
  public int iconRes() {
    return iconRes_Int;
  }

  @Override
  public WalletUnavailableModelViewModel_ iconRes(@DrawableRes int iconRes) {
    // onMutation runs before the write, so the base class sees the change before the field holds
    // the new value.
    onMutation();
    this.iconRes_Int = iconRes;
    return this;
  }

  /**
   * All titleText overloads write into one holder, so each call replaces whatever a previous call
   * stored, whether that was text, a string resource or a plurals resource.
   */
  @Override
  public WalletUnavailableModelViewModel_ titleText(@StringRes int titleTextRes) {
    onMutation();
    this.titleText_StringAttributeData.setValue(titleTextRes);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ titleText(@StringRes int titleTextRes,
      Object... formatArgs) {
    onMutation();
    this.titleText_StringAttributeData.setValue(titleTextRes, formatArgs);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ titleTextQuantityRes(@PluralsRes int titleTextRes,
      int quantity, Object... formatArgs) {
    onMutation();
    this.titleText_StringAttributeData.setValue(titleTextRes, quantity, formatArgs);
    return this;
  }

  /**
   * The stored value is resolved against the given context in the same way bind resolves it for
   * the view.
   */
  @Nullable
  public CharSequence getTitleText(Context context) {
    return titleText_StringAttributeData.toString(context);
  }

  @Override
  public WalletUnavailableModelViewModel_ titleText(
      @Nullable CharSequence titleText) {
    onMutation();
    this.titleText_StringAttributeData.setValue(titleText);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ descriptionText(@StringRes int descriptionTextRes) {
    // The descriptionText overloads share one holder in the same way the title setters do, and
    // each replaces the previous value.
    onMutation();
    this.descriptionText_StringAttributeData.setValue(descriptionTextRes);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ descriptionText(@StringRes int descriptionTextRes,
      Object... formatArgs) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(descriptionTextRes, formatArgs);
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ descriptionTextQuantityRes(
      @PluralsRes int descriptionTextRes, int quantity, Object... formatArgs) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(descriptionTextRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getDescriptionText(Context context) {
    // This reads the same holder the description setters write, resolved against the given
    // context.
    return descriptionText_StringAttributeData.toString(context);
  }

  @Override
  public WalletUnavailableModelViewModel_ descriptionText(
      @Nullable CharSequence descriptionText) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(descriptionText);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public WalletUnavailableModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public WalletUnavailableModelViewModel_ clickListener(
      @Nullable OnModelClickListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> clickListener) {
    onMutation();
    // A null model-click listener clears the field. Any other listener is wrapped into a
    // View.OnClickListener, so the view only ever receives the plain listener type.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Sets a callback invoked from {@link #handlePostBind} after this model is bound.
   * Going from null to non-null changes this model's {@link #hashCode()}.
   *
   * @param listener The callback to set on this model; null removes it.
   */
  @Override
  public WalletUnavailableModelViewModel_ onBind(
      OnModelBoundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  /**
   * Sets a callback invoked from {@link #unbind} after this model is unbound.
   * Going from null to non-null changes this model's {@link #hashCode()}.
   *
   * @param listener The callback to set on this model; null removes it.
   */
  @Override
  public WalletUnavailableModelViewModel_ onUnbind(
      OnModelUnboundListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  /**
   * Sets a callback invoked when this model's visibility state changes.
   * Going from null to non-null changes this model's {@link #hashCode()}.
   */
  @Override
  public WalletUnavailableModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Sets a callback invoked when this model's visible area changes.
   * Going from null to non-null changes this model's {@link #hashCode()}.
   */
  @Override
  public WalletUnavailableModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletUnavailableModelViewModel_, WalletUnavailableModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full span: in a 3-column grid it fills all 3 columns, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public WalletUnavailableModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource is rejected instead of being stored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // This returns 0 for every instance, and the value does not come from a layout, since
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  public WalletUnavailableModelViewModel_ reset() {
    // Constructor defaults are restored with fresh text holders instead of clearing the old ones,
    // and then the base class resets its own state. Unlike the setters, this does not call
    // onMutation.
    this.bindListener = null;
    this.unbindListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    this.iconRes_Int = 0;
    this.titleText_StringAttributeData = new StringAttributeData(null);
    this.descriptionText_StringAttributeData = new StringAttributeData(null);
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }
}
