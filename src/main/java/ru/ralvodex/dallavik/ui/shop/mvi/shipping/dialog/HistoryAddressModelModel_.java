/*
 * Describes one list row for Epoxy: it builds a HistoryAddressModel view in code and pushes three
 * properties into it: a silent checked flag, a required address text and an optional keyed
 * selection listener. Callers chain the setters, and each setter calls onMutation so Epoxy can
 * catch changes made after the model is added to a controller. addTo rejects a model whose address
 * was never set. Binding applies every property, or only the changed ones when the previously
 * bound model is of this type. Equality and hashing cover the properties but only whether each
 * lifecycle listener is present, and Epoxy's diffing relies on that.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog;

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

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedEventListener;

/**
 * A view model for {@link HistoryAddressModel}.
 */
public class HistoryAddressModelModel_ extends EpoxyModel<HistoryAddressModel> implements GeneratedModel<HistoryAddressModel>, HistoryAddressModelModelBuilder {
  public OnModelBoundListener<HistoryAddressModelModel_, HistoryAddressModel> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<HistoryAddressModelModel_, HistoryAddressModel> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<HistoryAddressModelModel_, HistoryAddressModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<HistoryAddressModelModel_, HistoryAddressModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were assigned. Only index 1 (the address) is ever set or checked
   * here, and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Optional, with false as the default; bind passes it to setCheckedSilent.
   */
  public boolean checkedSilent_Boolean = false;
  /**
   * Null until address(...) runs, and reset makes it null again; addTo refuses the model while it
   * is unset.
   */
  @NotNull
  public CharSequence address_CharSequence;
  /**
   * Optional; a null value is handed to the view as it is.
   */
  @Nullable
  public KeyedEventListener selectedListener_KeyedEventListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 1 is set only by address(...), so a model built only with checkedSilent(true) throws
    // here when added.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setAddress");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryAddressModelModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryAddressModelModel_ that = (HistoryAddressModelModel_) o;
    // Listeners are compared only by presence, so replacing one non-null bound listener with
    // another leaves the models equal and does not by itself cause a rebind.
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
    if (checkedSilent_Boolean != that.checkedSilent_Boolean) {
      return false;
    }
    if ((address_CharSequence != null ? !address_CharSequence.equals(that.address_CharSequence) : that.address_CharSequence != null)) {
      return false;
    }
    // Compared with equals, so a new listener instance that keeps identity equality counts as a
    // change and is rebound.
    if ((selectedListener_KeyedEventListener != null ? !selectedListener_KeyedEventListener.equals(that.selectedListener_KeyedEventListener) : that.selectedListener_KeyedEventListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with each listener reduced to 1 or 0 for presence, so equal
    // models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (checkedSilent_Boolean ? 1 : 0);
    result = 31 * result + (address_CharSequence != null ? address_CharSequence.hashCode() : 0);
    result = 31 * result + (selectedListener_KeyedEventListener != null ? selectedListener_KeyedEventListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the flag and address are printed, followed by the base model's
    // text.
    return "HistoryAddressModelModel_{" +
        "checkedSilent_Boolean=" + checkedSilent_Boolean +
        ", address_CharSequence=" + address_CharSequence +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryAddressModel object,
      final int position) {
    // Throws with this message if the model's state no longer matches the state recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HistoryAddressModel object, int position) {
    // The bound listener runs after bind; the check that follows catches a listener that mutates
    // this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HistoryAddressModel object) {
    // The base unbind runs first, then the optional listener, then the view is asked to clear
    // itself before reuse.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public HistoryAddressModelModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ checkedSilent(boolean checkedSilent) {
    onMutation();
    this.checkedSilent_Boolean = checkedSilent;
    return this;
  }

  public boolean checkedSilent() {
    return checkedSilent_Boolean;
  }

  @NotNull
  public CharSequence address() {
    return address_CharSequence;
  }

  @Override
  public HistoryAddressModelModel_ address(@NotNull CharSequence address) {
    // Null is rejected at runtime, not just by annotation, and the assigned bit is set before the
    // value is stored.
    if (address == null) {
      throw new IllegalArgumentException("address cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.address_CharSequence = address;
    return this;
  }

  @Nullable
  public KeyedEventListener selectedListener() {
    return selectedListener_KeyedEventListener;
  }

  @Override
  public HistoryAddressModelModel_ selectedListener(@Nullable KeyedEventListener selectedListener) {
    onMutation();
    this.selectedListener_KeyedEventListener = selectedListener;
    return this;
  }

  /**
   * Setting or removing a listener changes equals, because presence is part of it.
   */
  @Override
  public HistoryAddressModelModel_ onBind(
      OnModelBoundListener<HistoryAddressModelModel_, HistoryAddressModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HistoryAddressModelModel_ onUnbind(
      OnModelUnboundListener<HistoryAddressModelModel_, HistoryAddressModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HistoryAddressModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryAddressModelModel_, HistoryAddressModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HistoryAddressModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryAddressModelModel_, HistoryAddressModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryAddressModel object) {
    // The user's listener sees the event before the base model handles it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryAddressModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Returns every field to its default and clears the assigned bits, so address must be set again
   * before the next addTo.
   */
  @Override
  public HistoryAddressModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    checkedSilent_Boolean = false;
    address_CharSequence = null;
    selectedListener_KeyedEventListener = null;
    super.reset();
    return HistoryAddressModelModel_.this;
  }

  @Override
  public HistoryAddressModelModel_ hide() {
    super.hide();
    return HistoryAddressModelModel_.this;
  }

  @Override
  public HistoryAddressModelModel_ show() {
    super.show();
    return HistoryAddressModelModel_.this;
  }

  @Override
  public HistoryAddressModelModel_ show(boolean show) {
    super.show(show);
    return HistoryAddressModelModel_.this;
  }

  @Override
  public HistoryAddressModel buildView(ViewGroup parent) {
    // The view is created in code, filling the parent's width and wrapping its content's height.
    HistoryAddressModel v = new HistoryAddressModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource for this row; layout(...) throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HistoryAddressModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void bind(HistoryAddressModel object) {
    // A full bind pushes all three properties, whatever the view held before.
    super.bind(object);
    object.setCheckedSilent(checkedSilent_Boolean);
    object.setAddress(address_CharSequence);
    object.setSelectedListener(selectedListener_KeyedEventListener);
  }

  @Override
  public void bind(HistoryAddressModel object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so the full bind is used.
    if (!(previousModel instanceof HistoryAddressModelModel_)) {
      bind(object);
      return;
    }
    HistoryAddressModelModel_ that = (HistoryAddressModelModel_) previousModel;
    super.bind(object);
    // Only changed properties are pushed. For example, a previous model with address "A" and flag
    // false, followed by one with "A" and true, leads to a single setCheckedSilent(true) call.
    if (checkedSilent_Boolean != that.checkedSilent_Boolean) {
      object.setCheckedSilent(checkedSilent_Boolean);
    }
    if ((address_CharSequence != null ? !address_CharSequence.equals(that.address_CharSequence) : that.address_CharSequence != null)) {
      object.setAddress(address_CharSequence);
    }
    if ((selectedListener_KeyedEventListener != null ? !selectedListener_KeyedEventListener.equals(that.selectedListener_KeyedEventListener) : that.selectedListener_KeyedEventListener != null)) {
      object.setSelectedListener(selectedListener_KeyedEventListener);
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole width: with 4 spans in total it returns 4.
    return totalSpanCount;
  }

  @Override
  public HistoryAddressModelModel_ id(long id) {
    // Each id overload passes the key to the base model and returns this so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryAddressModelModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
