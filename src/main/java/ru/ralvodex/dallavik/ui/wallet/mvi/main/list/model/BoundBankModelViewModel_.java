/*
 * Binds one bound-bank row in an Epoxy list. Its fluent setters store values in public fields and
 * record in a BitSet which icon form and whether a selection state was given. addTo then insists
 * that the selection state is set. bind pushes every value to a BoundBankModelView; the
 * two-argument bind compares with the previously bound model and pushes only the values that
 * differ. equals and hashCode use the same fields, and they compare listeners by null or non-null
 * only. The row is built in code at full width, so layout resources are refused.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState;

public class BoundBankModelViewModel_ extends EpoxyModel<BoundBankModelView> implements GeneratedModel<BoundBankModelView>, BoundBankModelViewModelBuilder {
  /**
   * Lifecycle callbacks; each is called only when non-null, and equality sees only whether it is
   * set.
   */
  public OnModelBoundListener<BoundBankModelViewModel_, BoundBankModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<BoundBankModelViewModel_, BoundBankModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<BoundBankModelViewModel_, BoundBankModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<BoundBankModelViewModel_, BoundBankModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks a String icon, bit 1 an Integer icon (at most one of these two is set), and bit 2
   * marks that selected was called.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  @Nullable
  public String iconString_String = null;

  @Nullable
  public Integer iconInteger_Integer = null;

  /**
   * Holds no default: it stays null until selected is called, and reset returns it to null.
   */
  @NotNull
  public BoundBankIconState selectedState_BoundBankIconState;

  public boolean unboundIconVisible_Boolean = false;

  /**
   * Keeps the name unresolved (text, string resource, formatted or plural resource) until a
   * Context is available at bind time.
   */
  public StringAttributeData nameAttribute_StringAttributeData = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener clickHandler_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is already passed to the controller, so a missing selection
    // state fails here even though the add itself went through.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setSelected");
    }
  }

  @Override
  public void bind(BoundBankModelView object) {
    super.bind(object);
    // With no icon setter called, the else branch passes the Integer field, which is null at that
    // point, so the view receives a null icon.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setIcon(iconString_String);
    } else  if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setIcon(iconInteger_Integer);
    } else  {
      object.setIcon(iconInteger_Integer);
    }
    // The name is resolved with the view's own context, so resource-based names follow that view's
    // configuration.
    object.setName(nameAttribute_StringAttributeData.toString(object.getContext()));
    object.setIconUnboundVisible(unboundIconVisible_Boolean);
    object.setClickListener(clickHandler_OnClickListener);
    object.setSelected(selectedState_BoundBankIconState);
  }

  /**
   * Diff bind used when the same view is rebound: each attribute is pushed only if it differs from
   * the previous model, which avoids redundant view updates.
   */
  @Override
  public void bind(BoundBankModelView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared, so everything is bound from scratch.
    if (!(previousModel instanceof BoundBankModelViewModel_)) {
      bind(object);
      return;
    }
    BoundBankModelViewModel_ that = (BoundBankModelViewModel_) previousModel;
    super.bind(object);
    // The icon is pushed when its form changed or its value changed; for example, previous
    // icon("a") and current icon(5) set bit 1 here while bit 1 is clear in that, so setIcon(5)
    // runs.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if ((iconString_String != null ? !iconString_String.equals(that.iconString_String) : that.iconString_String != null)) {
          object.setIcon(iconString_String);
        }
      } else {
        object.setIcon(iconString_String);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if ((iconInteger_Integer != null ? !iconInteger_Integer.equals(that.iconInteger_Integer) : that.iconInteger_Integer != null)) {
          object.setIcon(iconInteger_Integer);
        }
      } else {
        object.setIcon(iconInteger_Integer);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)
        || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setIcon(iconInteger_Integer);
    }
    if ((nameAttribute_StringAttributeData != null ? !nameAttribute_StringAttributeData.equals(that.nameAttribute_StringAttributeData) : that.nameAttribute_StringAttributeData != null)) {
      object.setName(nameAttribute_StringAttributeData.toString(object.getContext()));
    }
    if (unboundIconVisible_Boolean != that.unboundIconVisible_Boolean) {
      object.setIconUnboundVisible(unboundIconVisible_Boolean);
    }
    // Only a change between having and not having a listener is pushed; swapping one non-null
    // listener for another leaves the view's current listener in place, matching equals.
    if ((clickHandler_OnClickListener == null) != (that.clickHandler_OnClickListener == null)) {
      object.setClickListener(clickHandler_OnClickListener);
    }
    if ((selectedState_BoundBankIconState != null ? !selectedState_BoundBankIconState.equals(that.selectedState_BoundBankIconState) : that.selectedState_BoundBankIconState != null)) {
      object.setSelected(selectedState_BoundBankIconState);
    }
  }

  @Override
  public BoundBankModelView buildView(ViewGroup parent) {
    // The view is created in code, not inflated, and takes the full parent width with height
    // fitting its content.
    BoundBankModelView v = new BoundBankModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BoundBankModelView object,
      final int position) {
    // Fails if any setter ran after the model was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BoundBankModelView object, int position) {
    // The bind callback runs before the second check, so a change made inside that callback is
    // also reported.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BoundBankModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
      // Dropping the click listener on unbind keeps a recycled view from holding or firing this
      // model's handler.
      object.setClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BoundBankModelView object) {
    // The user callback runs before the base class handles the same event; the visibility-change
    // override below uses the same order.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BoundBankModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public BoundBankModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Rows are built by buildView, so a layout resource can never apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BoundBankModelViewModel_ onBind(
      OnModelBoundListener<BoundBankModelViewModel_, BoundBankModelView> listener) {
    // onMutation is called before each field write so that the checks in handlePreBind and
    // handlePostBind can detect changes to a model already added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BoundBankModelViewModel_ onUnbind(
      OnModelUnboundListener<BoundBankModelViewModel_, BoundBankModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BoundBankModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BoundBankModelViewModel_, BoundBankModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BoundBankModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BoundBankModelViewModel_, BoundBankModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BoundBankModelViewModel_ icon(@Nullable String icon) {
    // The flags are updated and the Integer form is nulled before the new String value is stored,
    // keeping only one icon form active.
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    iconInteger_Integer = null;
    onMutation();
    this.iconString_String = icon;
    return this;
  }

  @Nullable
  public String iconString() {
    return iconString_String;
  }

  @Override
  public BoundBankModelViewModel_ icon(@Nullable Integer icon) {
    // Mirror of the String setter: marks the Integer form, clears the String form and its value.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    iconString_String = null;
    onMutation();
    this.iconInteger_Integer = icon;
    return this;
  }

  @Nullable
  public Integer iconInteger() {
    return iconInteger_Integer;
  }

  @Override
  public BoundBankModelViewModel_ selected(@NotNull BoundBankIconState selected) {
    // Null is rejected immediately instead of surfacing later at addTo or bind.
    if (selected == null) {
      throw new IllegalArgumentException("selected cannot be null");
    }
    // Bit 2 is what addTo checks.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.selectedState_BoundBankIconState = selected;
    return this;
  }

  @NotNull
  public BoundBankIconState selected() {
    return selectedState_BoundBankIconState;
  }

  @Override
  public BoundBankModelViewModel_ iconUnboundVisible(boolean iconUnboundVisible) {
    // Has no flag bit because the field defaults to false and is always valid.
    onMutation();
    this.unboundIconVisible_Boolean = iconUnboundVisible;
    return this;
  }

  public boolean iconUnboundVisible() {
    return unboundIconVisible_Boolean;
  }

  @Override
  public BoundBankModelViewModel_ name(@StringRes int name) {
    onMutation();
    // Each name setter overwrites the single StringAttributeData, so the last form set wins.
    nameAttribute_StringAttributeData.setValue(name);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ name(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    nameAttribute_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ name(@androidx.annotation.Nullable CharSequence name) {
    onMutation();
    nameAttribute_StringAttributeData.setValue(name);
    return this;
  }

  @Override
  public BoundBankModelViewModel_ nameQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    nameAttribute_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getName(Context context) {
    // Resolves the stored name with the caller's context, giving the same text bind would show
    // under that context.
    return nameAttribute_StringAttributeData.toString(context);
  }

  @Override
  public BoundBankModelViewModel_ clickListener(
      @Nullable OnModelClickListener<BoundBankModelViewModel_, BoundBankModelView> clickListener) {
    onMutation();
    // Passing null clears the handler rather than wrapping a null callback.
    if (clickListener == null) {
      this.clickHandler_OnClickListener = null;
    } else {
      this.clickHandler_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public BoundBankModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickHandler_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickHandler_OnClickListener;
  }

  @Override
  public BoundBankModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality decides whether Epoxy treats two rows as changed, so the fields compared here match
    // those the diff bind pushes.
    if (!(o instanceof BoundBankModelViewModel_)) {
      return false;
    }
    // The base comparison runs first and covers state held by the base model, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    BoundBankModelViewModel_ that = (BoundBankModelViewModel_) o;
    // Listeners count as equal whenever both are set or both are null, since distinct lambdas
    // would otherwise always differ.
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
    if ((iconString_String != null ? !iconString_String.equals(that.iconString_String) : that.iconString_String != null)) {
      return false;
    }
    if ((iconInteger_Integer != null ? !iconInteger_Integer.equals(that.iconInteger_Integer) : that.iconInteger_Integer != null)) {
      return false;
    }
    if ((selectedState_BoundBankIconState != null ? !selectedState_BoundBankIconState.equals(that.selectedState_BoundBankIconState) : that.selectedState_BoundBankIconState != null)) {
      return false;
    }
    if (unboundIconVisible_Boolean != that.unboundIconVisible_Boolean) {
      return false;
    }
    if ((nameAttribute_StringAttributeData != null ? !nameAttribute_StringAttributeData.equals(that.nameAttribute_StringAttributeData) : that.nameAttribute_StringAttributeData != null)) {
      return false;
    }
    return (clickHandler_OnClickListener == null) == (that.clickHandler_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for set or null, consistent with equals comparing only nullness;
    // for example, a model with only an onBind listener contributes 1 at this step.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (iconString_String != null ? iconString_String.hashCode() : 0);
    result = 31 * result + (iconInteger_Integer != null ? iconInteger_Integer.hashCode() : 0);
    result = 31 * result + (selectedState_BoundBankIconState != null ? selectedState_BoundBankIconState.hashCode() : 0);
    result = 31 * result + (unboundIconVisible_Boolean ? 1 : 0);
    result = 31 * result + (nameAttribute_StringAttributeData != null ? nameAttribute_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickHandler_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BoundBankModelViewModel_{"
        + "icon_String=" + iconString_String
        + ", icon_Integer=" + iconInteger_Integer
        + ", selected_BoundBankIconState=" + selectedState_BoundBankIconState
        + ", iconUnboundVisible_Boolean=" + unboundIconVisible_Boolean
        + ", name_StringAttributeData=" + nameAttribute_StringAttributeData
        + ", clickListener_OnClickListener=" + clickHandler_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid: with 3 spans, the row occupies all 3 whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  public BoundBankModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    iconString_String = null;
    iconInteger_Integer = null;
    selectedState_BoundBankIconState = null;
    unboundIconVisible_Boolean = false;
    nameAttribute_StringAttributeData = new StringAttributeData(null);
    clickHandler_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public BoundBankModelViewModel_ hide() {
    // hide and the show overloads only narrow the return type for chaining.
    super.hide();
    return this;
  }

  @Override
  public BoundBankModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BoundBankModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // As with layout, a view built in code has no default layout to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
