/*
 * Holds one transfer row's data and optional lifecycle listeners, and pushes the data into a
 * TransferItemModelView built in code for an Epoxy list. Callers chain the setters and then add
 * the model to an EpoxyController, where addTo rejects it unless all four values were set. On
 * binding, the view gets either every value or, when a previous model of this class is given, only
 * the values that differ. equals and hashCode cover the four values but only whether each listener
 * is present, and Epoxy relies on them when deciding whether a row needs rebinding. Every setter
 * calls onMutation, and the pre- and post-bind checks compare current state against what was
 * recorded when the model was added.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.models;

import android.view.ViewGroup;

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

import java.util.BitSet;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDateTime;

import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem;

public class TransferItemModelViewModel_ extends EpoxyModel<TransferItemModelView> implements GeneratedModel<TransferItemModelView>, TransferItemModelViewModelBuilder {
  /**
   * The listener fields are read directly by the bind, unbind and visibility callbacks below, and
   * any that is null is skipped.
   */
  public OnModelBoundListener<TransferItemModelViewModel_, TransferItemModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TransferItemModelViewModel_, TransferItemModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TransferItemModelViewModel_, TransferItemModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TransferItemModelViewModel_, TransferItemModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Bits: 0 = name, 1 = amount, 2 = date, 3 = type
  public final BitSet assignedFields = new BitSet(4);
  /**
   * The four values stay null until their setters run and become null again after reset. addTo
   * requires all four.
   */
  @NotNull
  public String name;
  @NotNull
  public Pair<String, ? extends TransferItem.Type> amount;
  @NotNull
  public LocalDateTime date;
  @NotNull
  public TransferItem.Type type;

  @Override
  public TransferItemModelView buildView(ViewGroup parent) {
    // The row fills the parent's width and wraps its content's height. MarginLayoutParams is used
    // so the row can carry margins.
    TransferItemModelView margin_value = new TransferItemModelView(parent.getContext());
    ViewGroup.MarginLayoutParams params_value = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    
    margin_value.setLayoutParams(params_value);
    
    return margin_value;
  }


  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView makes the view in code, so no layout resource exists and asking for one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int __totalSpanCount, int __position, int __itemCount) {
    // The row always spans the whole grid row. With 3 total spans this returns 3 for any position,
    // so each transfer takes a full line.
    return __totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added and its state recorded for debug validation before the required-field
    // checks run. The checks go in the order name, date, amount, type, so if both name and date
    // are missing, only the name error is raised.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!assignedFields.get(2)) {
      throw new IllegalStateException("A value is required for setDate");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setAmount");
    }
    if (!assignedFields.get(3)) {
      throw new IllegalStateException("A value is required for setType");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferItemModelView object,
      final int position) {
    // Fails if a setter changed the model after addTo, by comparing against the state recorded
    // there.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TransferItemModelView object, int position) {
    // The bound listener sees the view after bind has set its values. The check that follows
    // catches a listener that changed the model during binding.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TransferItemModelView object) {
    // Epoxy's own unbind handling runs before the listener is told.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(TransferItemModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives no values to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TransferItemModelViewModel_)) {
      bind(object);
      return;
    }
    TransferItemModelViewModel_ that = (TransferItemModelViewModel_) previousModel;
    super.bind(object);
    // Each value is pushed only if it differs from the previous model's. For example, if only the
    // date changed, just setDate is called and the view keeps its name, amount and type.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      object.setDate(date);
    }
    if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
      object.setAmount(amount);
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      object.setType(type);
    }
  }

  @Override
  public void bind(TransferItemModelView object) {
    super.bind(object);
    // The full bind always sets all four values, in the same order the comparing bind uses.
    object.setName(name);
    object.setDate(date);
    object.setAmount(amount);
    object.setType(type);
  }

  @Override
  public TransferItemModelViewModel_ id(long id) {
    // Each id overload passes its arguments to EpoxyModel's id and returns this model so calls
    // chain. Epoxy uses the id to match rows across updates.
    super.id(id);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ onBind(
      OnModelBoundListener<TransferItemModelViewModel_, TransferItemModelView> listener) {
    // onMutation runs before the field is replaced, as in every setter, so a change made after the
    // model was added can be reported.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferItemModelViewModel_ onUnbind(
      OnModelUnboundListener<TransferItemModelViewModel_, TransferItemModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferItemModelViewModel_, TransferItemModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferItemModelViewModel_, TransferItemModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferItemModelViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback callback) {
    // A callback set here is used by Epoxy in place of getSpanSize above.
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferItemModelView view) {
    // The listener fires before the base handling, and only when one was set.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransferItemModelView view) {
    // Same order as above: the listener first if present, then the base handling.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TransferItemModelViewModel_ name(@NotNull String name) {
    // Null is refused at run time even though the parameter is annotated, because Java callers are
    // not bound by the annotation. Bit 0 then records that name was set, for addTo.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedFields.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  @Override
  public TransferItemModelViewModel_ amount(@NotNull Pair<String, ? extends TransferItem.Type> amount) {
    if (amount == null) {
      throw new IllegalArgumentException("amount cannot be null");
    }
    assignedFields.set(1);
    onMutation();
    this.amount = amount;
    return this;
  }

  @NotNull
  public Pair<String, ? extends TransferItem.Type> amount() {
    return amount;
  }

  @Override
  public TransferItemModelViewModel_ date(@NotNull LocalDateTime date) {
    if (date == null) {
      throw new IllegalArgumentException("date cannot be null");
    }
    assignedFields.set(2);
    onMutation();
    this.date = date;
    return this;
  }

  @NotNull
  public LocalDateTime date() {
    return date;
  }

  @Override
  public TransferItemModelViewModel_ type(@NotNull TransferItem.Type type) {
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedFields.set(3);
    onMutation();
    this.type = type;
    return this;
  }

  @NotNull
  public TransferItem.Type type() {
    return type;
  }

  @Override
  public TransferItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TransferItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views here are built in code, so setting a layout resource always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferItemModelViewModel_ reset() {
    // Clears the listeners, the set-bits and all four values, so addTo fails again until every
    // value is set anew.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    this.name = null;
    this.amount = null;
    this.date = null;
    this.type = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferItemModelViewModel_ that = (TransferItemModelViewModel_) o;
    // Listeners are compared only by presence. Two models with different non-null onBind listeners
    // are equal, so swapping one listener for another does not by itself trigger a rebind.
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals, since each listener adds 1 or 0. With only onBind set, the four listener
    // steps turn super's hash h into 31^4*h + 31^3 (that is, 923521*h + 29791), wrapping on int
    // overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each value contributes its own hash, or 0 when null, so equal models always hash the same.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (amount != null ? amount.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four values and then appends the base model's description.
    return "TransferItemModelViewModel_{"
        + "name_String=" + name
        + ", amount_Pair=" + amount
        + ", date_LocalDateTime=" + date
        + ", type_Type=" + type
        + "}"
        + super.toString();
  }
}
