/*
 * Describes one payment method row for an Epoxy list and binds it to a PaymentMethodItemView
 * created in code. A caller chains the setters, which call onMutation and store values in public
 * fields, then addTo checks that name, clickListener and removeListener were set. On bind the
 * stored values are pushed onto the view: all of them when no previous model of this class is
 * given, and only the changed ones when one is. equals and hashCode cover every stored value, but
 * they see the four lifecycle listeners only by whether each is null.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class PaymentMethodItemViewModel_ extends EpoxyModel<PaymentMethodItemView> implements GeneratedModel<PaymentMethodItemView>, PaymentMethodItemViewModelBuilder {
  /**
   * Optional lifecycle callback; equals and hashCode see only whether it is set, so swapping one
   * non-null listener for another does not count as a change.
   */
  public OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required setters have run: bit 2 for name, bit 8 for clickListener and bit 9 for
   * removeListener are the only bits read or written here. Writing the public fields directly
   * leaves these bits unset, so addTo would still throw.
   */
  public final BitSet assignedFlags = new BitSet(10);

  /**
   * Null means no icon value; it is passed to the view as is.
   */
  @Nullable
  public Integer iconRes_Integer = null;

  public boolean methodEnabled_Boolean = false;

  /**
   * Null until name is called and again after reset, despite the annotation.
   */
  @NotNull
  public String name_String;

  public boolean canRemoved_Boolean = false;

  public boolean removedProgressVisibility_Boolean = false;

  public boolean removedProgressEnabling_Boolean = false;

  public boolean checkedLayout_Boolean = false;

  public boolean checkedLayoutVisibility_Boolean = false;

  /**
   * Compared with equals, so if KeyedClickListener only has identity equality, a new instance on
   * each rebuild makes the model differ and the listener gets set on the view again.
   */
  @NotNull
  public KeyedClickListener clickListener_KeyedClickListener;

  @NotNull
  public KeyedClickListener removeListener_KeyedClickListener;

  public PaymentMethodItemViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller first, and only then are the required values checked.
    super.addTo(controller);
    // Records the model's state with the controller so that later validation can detect changes
    // made after adding.
    addWithDebugValidation(controller);
    // Example: a model built with name("Card") and a clickListener but no removeListener passes
    // the first two checks and fails on the third, with the setRemoveListener message.
    if (!assignedFlags.get(2)) {throw new IllegalStateException("A value is required for setName");  }
    if (!assignedFlags.get(8)) {throw new IllegalStateException("A value is required for setClickListener");  }
    if (!assignedFlags.get(9)) {throw new IllegalStateException("A value is required for setRemoveListener");  }
  }

  @Override
  public boolean equals(Object o) {
    // The base class state is checked first, then each field in declaration order, and any
    // mismatch returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentMethodItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentMethodItemViewModel_ that = (PaymentMethodItemViewModel_) o;
    // Listeners count only by presence: two models with different non-null bind listeners are
    // still equal.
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
    // Null-safe comparison: null matches only null, and otherwise Integer.equals decides.
    if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
      return false;
    }
    if (methodEnabled_Boolean != that.methodEnabled_Boolean) {
      return false;
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (canRemoved_Boolean != that.canRemoved_Boolean) {
      return false;
    }
    if (removedProgressVisibility_Boolean != that.removedProgressVisibility_Boolean) {
      return false;
    }
    if (removedProgressEnabling_Boolean != that.removedProgressEnabling_Boolean) {
      return false;
    }
    if (checkedLayout_Boolean != that.checkedLayout_Boolean) {
      return false;
    }
    if (checkedLayoutVisibility_Boolean != that.checkedLayoutVisibility_Boolean) {
      return false;
    }
    if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
      return false;
    }
    if (removeListener_KeyedClickListener != null ? !removeListener_KeyedClickListener.equals(that.removeListener_KeyedClickListener) : that.removeListener_KeyedClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so that equal models hash alike. Each step multiplies by 31
    // and adds the field's part: a true boolean adds 1, and a set listener adds 1 whichever
    // listener it is.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (iconRes_Integer != null ? iconRes_Integer.hashCode() : 0);
    result = 31 * result + (methodEnabled_Boolean ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (canRemoved_Boolean ? 1 : 0);
    result = 31 * result + (removedProgressVisibility_Boolean ? 1 : 0);
    result = 31 * result + (removedProgressEnabling_Boolean ? 1 : 0);
    result = 31 * result + (checkedLayout_Boolean ? 1 : 0);
    result = 31 * result + (checkedLayoutVisibility_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_KeyedClickListener != null ? clickListener_KeyedClickListener.hashCode() : 0);
    result = 31 * result + (removeListener_KeyedClickListener != null ? removeListener_KeyedClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the bound values but leaves out the four lifecycle listeners, then appends the base
    // class text.
    return "PaymentMethodItemViewModel_{"
        + "iconRes_Integer=" + iconRes_Integer
        + ", methodEnabled_Boolean=" + methodEnabled_Boolean
        + ", name_String=" + name_String
        + ", canRemoved_Boolean=" + canRemoved_Boolean
        + ", removedProgressVisibility_Boolean=" + removedProgressVisibility_Boolean
        + ", removedProgressEnabling_Boolean=" + removedProgressEnabling_Boolean
        + ", checkedLayout_Boolean=" + checkedLayout_Boolean
        + ", checkedLayoutVisibility_Boolean=" + checkedLayoutVisibility_Boolean
        + ", clickListener_KeyedClickListener=" + clickListener_KeyedClickListener
        + ", removeListener_KeyedClickListener=" + removeListener_KeyedClickListener
        + "}"
        + super.toString();
  }

  @Override
  public PaymentMethodItemView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, so no layout resource is inflated.
    PaymentMethodItemView v = new PaymentMethodItemView(parent.getContext());
    // Full parent width and content height; margin layout params let the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentMethodItemView object,
      final int position) {
    // Runs before the view is bound and throws with this message if the model changed after it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PaymentMethodItemViewModel_ canRemoved(boolean canRemoved) {
    // Each setter calls onMutation before storing, which lets the base class react to a change
    // made after the model was added.
    onMutation();
    this.canRemoved_Boolean = canRemoved;
    return this;
  }

  public boolean canRemoved() {
    return canRemoved_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ checkedLayout(boolean checkedLayout) {
    onMutation();
    this.checkedLayout_Boolean = checkedLayout;
    return this;
  }

  public boolean checkedLayout() {
    return checkedLayout_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ checkedLayoutVisibility(boolean checkedLayoutVisibility) {
    onMutation();
    this.checkedLayoutVisibility_Boolean = checkedLayoutVisibility;
    return this;
  }

  public boolean checkedLayoutVisibility() {
    return checkedLayoutVisibility_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
    // Null is rejected before the flag is set, so bit 8 only ever marks a non-null listener.
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedFlags.set(8);
    onMutation();
    this.clickListener_KeyedClickListener = clickListener;
    return this;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener_KeyedClickListener;
  }

  @Override
  public PaymentMethodItemViewModel_ iconRes(@Nullable Integer iconRes) {
    // No flag is set because the icon is optional; passing null clears it.
    onMutation();
    this.iconRes_Integer = iconRes;
    return this;
  }

  @Nullable
  public Integer iconRes() {
    return iconRes_Integer;
  }

  @Override
  public PaymentMethodItemViewModel_ methodEnabled(boolean methodEnabled) {
    onMutation();
    this.methodEnabled_Boolean = methodEnabled;
    return this;
  }

  public boolean methodEnabled() {
    return methodEnabled_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ name(@NotNull String name) {
    // Same pattern as clickListener: reject null, then mark bit 2 so that addTo accepts the model.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedFlags.set(2);
    onMutation();
    this.name_String = name;
    return this;
  }

  @NotNull
  public String name() {
    return name_String;
  }

  @Override
  public PaymentMethodItemViewModel_ removeListener(@NotNull KeyedClickListener removeListener) {
    if (removeListener == null) {
      throw new IllegalArgumentException("removeListener cannot be null");
    }
    // Bit 9 is the last required mark that addTo checks.
    assignedFlags.set(9);
    onMutation();
    this.removeListener_KeyedClickListener = removeListener;
    return this;
  }

  @NotNull
  public KeyedClickListener removeListener() {
    return removeListener_KeyedClickListener;
  }

  @Override
  public PaymentMethodItemViewModel_ removedProgressEnabling(boolean removedProgressEnabling) {
    onMutation();
    this.removedProgressEnabling_Boolean = removedProgressEnabling;
    return this;
  }

  public boolean removedProgressEnabling() {
    return removedProgressEnabling_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ removedProgressVisibility(
      boolean removedProgressVisibility) {
    onMutation();
    this.removedProgressVisibility_Boolean = removedProgressVisibility;
    return this;
  }

  public boolean removedProgressVisibility() {
    return removedProgressVisibility_Boolean;
  }

  @Override
  public PaymentMethodItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be applied and this call always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentMethodItemViewModel_ onBind(
      OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelBoundListener) {
    onMutation();
    // Stored only; it is invoked from handlePostBind.
    this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ onUnbind(
      OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelUnboundListener) {
    onMutation();
    // Invoked from unbind before clear is called on the view.
    this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    // Called from onVisibilityStateChanged before the base class handles the state.
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ show() {
    // show and hide delegate to the base class and return this model so chaining continues.
    super.show();
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentMethodItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is stored by the base class; this override only keeps the chained return type.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with 3 columns it returns 3, so the item never shares a row in a
    // grid.
    return totalSpanCount;
  }

  @Override
  public PaymentMethodItemViewModel_ reset() {
    // Returns every field to its initial value. Clearing assignedFlags means that name,
    // clickListener and removeListener must be set again before the next addTo.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFlags.clear();
    iconRes_Integer = null;
    methodEnabled_Boolean = false;
    name_String = null;
    canRemoved_Boolean = false;
    removedProgressVisibility_Boolean = false;
    removedProgressEnabling_Boolean = false;
    checkedLayout_Boolean = false;
    checkedLayoutVisibility_Boolean = false;
    clickListener_KeyedClickListener = null;
    removeListener_KeyedClickListener = null;
    // The base class reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final PaymentMethodItemView object, final int position) {
    // The bind listener sees the view after all values have been applied.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a listener that edits the model during bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PaymentMethodItemView object) {
    // The base unbind and the unbind listener both run before clear is called on the view.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Called on every unbind, after the listener has run.
    object.clear();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(PaymentMethodItemView object) {
    // Pushes every value regardless of the view's prior state; the diffing overload falls back to
    // this when it has no comparable previous model.
    super.bind(object);
    object.setName(name_String);
    object.setCheckedLayout(checkedLayout_Boolean);
    object.setCheckedLayoutVisibility(checkedLayoutVisibility_Boolean);
    object.canRemoved(canRemoved_Boolean);
    object.removedProgressVisibility(removedProgressVisibility_Boolean);
    object.setClickListener(clickListener_KeyedClickListener);
    object.setMethodEnabled(methodEnabled_Boolean);
    object.setIconRes(iconRes_Integer);
    object.setRemoveListener(removeListener_KeyedClickListener);
    object.removedProgressEnabling(removedProgressEnabling_Boolean);
  }

  // Only pushes the properties that differ from the previously bound model.
  @Override
  public void bind(PaymentMethodItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof PaymentMethodItemViewModel_)) {
      bind(object);
      return;
    }
    PaymentMethodItemViewModel_ that = (PaymentMethodItemViewModel_) previousModel;
    // The base bind is called directly rather than through bind(object), so the full set of
    // setters is skipped.
    super.bind(object);
    // Each value is pushed only if it differs from the previous model: if only checkedLayout went
    // from false to true, setCheckedLayout is the single call made on the view.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.setName(name_String);
    }
    if (checkedLayout_Boolean != that.checkedLayout_Boolean) {
      object.setCheckedLayout(checkedLayout_Boolean);
    }
    if (checkedLayoutVisibility_Boolean != that.checkedLayoutVisibility_Boolean) {
      object.setCheckedLayoutVisibility(checkedLayoutVisibility_Boolean);
    }
    if (canRemoved_Boolean != that.canRemoved_Boolean) {
      object.canRemoved(canRemoved_Boolean);
    }
    if (removedProgressVisibility_Boolean != that.removedProgressVisibility_Boolean) {
      object.removedProgressVisibility(removedProgressVisibility_Boolean);
    }
    // Listeners are compared with equals, so a listener equal to the previous one is not set
    // again.
    if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
      object.setClickListener(clickListener_KeyedClickListener);
    }
    if (methodEnabled_Boolean != that.methodEnabled_Boolean) {
      object.setMethodEnabled(methodEnabled_Boolean);
    }
    if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
      object.setIconRes(iconRes_Integer);
    }
    if (removeListener_KeyedClickListener != null ? !removeListener_KeyedClickListener.equals(that.removeListener_KeyedClickListener) : that.removeListener_KeyedClickListener != null) {
      object.setRemoveListener(removeListener_KeyedClickListener);
    }
    if (removedProgressEnabling_Boolean != that.removedProgressEnabling_Boolean) {
      object.removedProgressEnabling(removedProgressEnabling_Boolean);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentMethodItemView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base class handles the new state.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentMethodItemView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as above: the listener first, then the base class with the same four
      // measurements.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
