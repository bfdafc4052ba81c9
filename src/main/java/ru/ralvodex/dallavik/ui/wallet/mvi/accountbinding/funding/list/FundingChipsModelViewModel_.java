/*
 * Holds the data for one FundingChipsModelView row in an Epoxy list: a required chip list, an
 * optional chip click callback, and optional bind, unbind and visibility listeners. Callers set
 * values through fluent setters, and each setter calls onMutation first so Epoxy can reject
 * changes made after the model was added. addTo then insists that the chip list was set. A full
 * bind pushes every value into the view, while the diffing bind pushes only the values that differ
 * from the previous model. equals and hashCode compare the chip list by value but compare
 * callbacks only by whether they are null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen;

public class FundingChipsModelViewModel_ extends EpoxyModel<FundingChipsModelView> implements GeneratedModel<FundingChipsModelView>, FundingChipsModelViewModelBuilder {
  public OnModelBoundListener<FundingChipsModelViewModel_, FundingChipsModelView> onModelBoundListener;
  public OnModelUnboundListener<FundingChipsModelViewModel_, FundingChipsModelView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> onVisibilityStateListener;
  public OnModelVisibilityChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> onVisibilityListener;
  /**
   * Bit 0 records that addChips(List) was called; addTo reads it and reset clears it.
   */
  public final BitSet setFields = new BitSet(2);
  @NotNull
  public List<FundingScreen.SumChip> addChips;
  @Nullable
  public Function1<? super String, Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller and debug-validated first, so a missing chip list
    // surfaces as an IllegalStateException thrown from addTo after that registration.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for addChips");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FundingChipsModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    FundingChipsModelViewModel_ that = (FundingChipsModelViewModel_) o;
    // Listeners are compared only by nullness, so two models holding different non-null lambdas
    // count as equal and Epoxy's diffing will not rebind the row for that difference alone.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    // List.equals compares element by element, so a freshly built list with equal SumChip items
    // counts as unchanged.
    if (addChips != null ? !addChips.equals(that.addChips) : that.addChips != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 by nullness, matching equals so that equal models hash alike;
    // addChips' hash is multiplied by 31 once more for the clickListener step that follows it.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (addChips != null ? addChips.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the chip list is printed; the callbacks are left out.
    return "FundingChipsModelViewModel_{"
        + "addChips_List=" + addChips
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(FundingChipsModelView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The chip click listener is cleared after the unbind callback runs, so a recycled view does
    // not keep invoking this model's callback.
    object.setChipClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count.
    return totalSpanCount;
  }

  @Override
  public void bind(FundingChipsModelView object) {
    super.bind(object);
    // A full bind sets the chips before the click listener.
    object.addChips(addChips);
    object.setChipClickListener(clickListener);
  }

  @Override
  public void bind(FundingChipsModelView object, EpoxyModel previousModel) {
    // When there is no previous model of this type, nothing can be diffed, so every value is
    // pushed.
    if (!(previousModel instanceof FundingChipsModelViewModel_)) {
      bind(object);
      return;
    }
    FundingChipsModelViewModel_ that = (FundingChipsModelViewModel_) previousModel;
    super.bind(object);
    // The chip list is re-sent only when it is not equal to the previous model's list, which
    // spares the view from rebuilding identical chips.
    if ((addChips != null ? !addChips.equals(that.addChips) : that.addChips != null)) {
      object.addChips(addChips);
    }
    // setChipClickListener runs only when the listener changes between null and non-null;
    // otherwise the view keeps the listener it already holds.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setChipClickListener(clickListener);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FundingChipsModelView object) {
    // The caller's visibility listener runs before the base class handling.
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FundingChipsModelView object) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public FundingChipsModelView buildView(ViewGroup parent) {
    // The view is built in code, with match-parent width and wrap-content height;
    // MarginLayoutParams lets margins be applied to it later.
    FundingChipsModelView v = new FundingChipsModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public FundingChipsModelViewModel_ addChips(@NotNull List<FundingScreen.SumChip> addChips) {
    // The null check runs at runtime despite @NotNull, so Java callers passing null get an
    // IllegalArgumentException here rather than a failure at bind time.
    if (addChips == null) {
      throw new IllegalArgumentException("addChips cannot be null");
    }
    // Setting bit 0 is what satisfies the requirement checked in addTo.
    this.setFields.set(0);
    onMutation();
    this.addChips = addChips;
    return this;
  }

  @NotNull
  public List<FundingScreen.SumChip> addChips() {
    return addChips;
  }

  @Override
  public FundingChipsModelViewModel_ chipClickListener(
      @Nullable Function1<? super String, Unit> clickListener) {
    // No bit is set here, so the click callback is optional and may stay null.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> chipClickListener() {
    return clickListener;
  }

  @Override
  public FundingChipsModelViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this concrete type so call chains keep
    // access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The row view always comes from buildView, so a layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FundingChipsModelViewModel_ onBind(
      OnModelBoundListener<FundingChipsModelViewModel_, FundingChipsModelView> listener) {
    // onMutation guards each listener setter the same way it guards the data setters.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ onUnbind(
      OnModelUnboundListener<FundingChipsModelViewModel_, FundingChipsModelView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> listener) {
    onMutation();
    this.onVisibilityStateListener = listener;
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FundingChipsModelViewModel_, FundingChipsModelView> listener) {
    onMutation();
    this.onVisibilityListener = listener;
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ reset() {
    // All fields go back to their defaults and the bits are cleared, so addChips must be called
    // again before the model can be added.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onVisibilityStateListener = null;
    this.onVisibilityListener = null;
    this.setFields.clear();
    this.addChips = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FundingChipsModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FundingChipsModelView view,
      final int position) {
    // Throws if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FundingChipsModelView object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs after the values are in the view; the check that follows catches a
      // listener or bind that changed the model.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
