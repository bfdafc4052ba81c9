/*
 * Describes one row of an Epoxy list that shows a phone number and an optional hint, building its
 * SettingsPhoneModelView in code and copying both values onto it when bound. Callers fill the
 * model through chained setters, each of which calls onMutation before changing a field and
 * returns this. phone is required; bit 0 of the assigned-attributes set tracks it, and addTo
 * checks that bit. Binding against a previous model pushes only changed values. The optional
 * listeners run around bind, unbind and visibility events.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

/**
 * Model for a view that is programmatically constructed in code rather than inflated from xml.
 * 
 * This class provides the implementation of building the view as well as binding data
 * to that view from the model's fields.
 */
public class SettingsPhoneModelViewModel_ extends EpoxyModel<SettingsPhoneModelView> implements GeneratedModel<SettingsPhoneModelView>, SettingsPhoneModelViewModelBuilder {
  public OnModelBoundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that phone was set; addTo rejects the model without it, and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @NotNull
  public String phone;
  /**
   * Holds the hint as plain text, a string resource, a formatted resource or a plural resource. It
   * is resolved to text against a Context only when bound or read through getHint.
   */
  public StringAttributeData hint = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check reads the bit, not the field, so a model whose phone setter was never called
    // throws IllegalStateException here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPhone");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof SettingsPhoneModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    SettingsPhoneModelViewModel_ that = (SettingsPhoneModelViewModel_) o;
    // Listeners are compared only by presence, not identity, so replacing one non-null listener
    // with another leaves two models equal.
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
    if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 per listener, so equal models keep equal hashes. With only
    // onBind set, that 1 is multiplied by 31 in each of the five later steps and contributes 31^5
    // = 28,629,151.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (phone != null ? phone.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsPhoneModelViewModel_{" +
        "phone_String=" + phone +
        ", hint_StringAttributeData=" + hint +
        "}" + super.toString();
  }

  @Override
  public SettingsPhoneModelView buildView(ViewGroup parent) {
    SettingsPhoneModelView view = new SettingsPhoneModelView(parent.getContext());
    // The row spans the parent's full width and takes its own content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(SettingsPhoneModelView object, int position) {
    // The bound listener runs after bind. The following check then fails if bind or the listener
    // changed this model since it was added.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsPhoneModelView object, final int position) {
    // Fails the bind if the model was mutated after being added to the controller and before
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsPhoneModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ id(@Nullable CharSequence key1,
      long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ phone(@NotNull String phone) {
    // The null check runs before the bit is set or onMutation is called, so a rejected call leaves
    // the model unchanged. The annotation alone does not stop a null argument at runtime.
    if (phone == null) {
      throw new IllegalArgumentException("phone cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.phone = phone;
    return this;
  }

  @NotNull
  public String phone() {
    return phone;
  }

  @Override
  public SettingsPhoneModelViewModel_ hint(@Nullable CharSequence hint) {
    onMutation();
    this.hint.setValue(hint);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ hint(@StringRes int hintStringRes) {
    onMutation();
    this.hint.setValue(hintStringRes);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ hint(@StringRes int hintStringRes, Object... hintFormatArgs) {
    onMutation();
    this.hint.setValue(hintStringRes, hintFormatArgs);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ hintQuantityRes(@PluralsRes int hintQuantityRes, int quantity,
      Object... hintFormatArgs) {
    onMutation();
    this.hint.setValue(hintQuantityRes, quantity, hintFormatArgs);
    return this;
  }

  @Nullable
  public CharSequence getHint(Context context) {
    // Resolves whichever hint form was stored, using the given context; the result may be null, as
    // annotated.
    return hint.toString(context);
  }

  @Override
  public SettingsPhoneModelViewModel_ onBind(
      OnModelBoundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ onUnbind(
      OnModelUnboundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total count makes the row fill a whole grid line, for example 3 of 3 spans,
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public SettingsPhoneModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, not from a layout resource, so setting a layout is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SettingsPhoneModelViewModel_ reset() {
    // Returns the model to its unset state: listeners cleared, phone unset and required again, and
    // hint replaced by a fresh empty holder.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    phone = null;
    hint = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsPhoneModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback cb) {
    super.spanSizeOverride(cb);
    return this;
  }

  @Override
  public void unbind(SettingsPhoneModelView object) {
    // The base unbind runs first, and then the unbind listener receives the view.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SettingsPhoneModelView object) {
    super.bind(object);
    // A full bind sets the hint before the phone, resolving any hint resource with the view's own
    // context.
    object.setHint(hint.toString(object.getContext()));
    object.setPhone(phone);
  }

  @Override
  public void bind(SettingsPhoneModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every field is bound.
    if (!(previousModel instanceof SettingsPhoneModelViewModel_)) {
      bind(object);
      return;
    }
    SettingsPhoneModelViewModel_ that = (SettingsPhoneModelViewModel_) previousModel;
    super.bind(object);
    // Only fields that differ from the previous model are pushed. For example, a new phone with
    // the same hint calls setPhone alone.
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
    object.setHint(hint.toString(object.getContext()));
    }
    if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
    object.setPhone(phone);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsPhoneModelView object) {
    // The listener is notified before the base class handles the change.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsPhoneModelView object) {
    // As with visibility changes, the listener hears the new state before the base class does.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
