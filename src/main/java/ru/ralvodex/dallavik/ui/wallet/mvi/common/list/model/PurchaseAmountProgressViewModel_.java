/*
 * Holds the state for one Epoxy list row that displays a PurchaseAmountProgressView: a required
 * PurchaseAmountProgressUi, two optional click callbacks and four optional lifecycle listeners.
 * Callers set these through chainable setters, and each setter calls onMutation before storing its
 * value; addTo then insists that data was set. For display, buildView creates the view in code.
 * bind pushes data and callbacks into the view, either in full or, given the previously bound
 * model, only the ones that differ; unbind clears the callbacks again. equals and hashCode compare
 * data by value but listeners and callbacks only by whether they are null, and this decides when
 * the list treats the row as changed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi;

public class PurchaseAmountProgressViewModel_ extends EpoxyModel<PurchaseAmountProgressView> implements GeneratedModel<PurchaseAmountProgressView>, PurchaseAmountProgressViewModelBuilder {
  public OnModelBoundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data() was called. addTo reads it and reset clears it.
   */
  public final BitSet assignedFields = new BitSet(3);
  /**
   * Stays null until data() is called, and reset sets it back to null.
   */
  @NotNull
  public PurchaseAmountProgressUi data;

  /**
   * Stays null unless set, and bind hands it to the view as it is.
   */
  @Nullable
  public Function0<Unit> changeMonthClicked = null;
  @Nullable
  public Function0<Unit> cashbackButtonClicked = null;

  public PurchaseAmountProgressViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-data check runs only after the model has already been handed to the controller.
    addWithDebugValidation(controller);

    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PurchaseAmountProgressViewModel_)) return false;
    // Base-class state must match before this class's own fields are compared.
    if (!super.equals(o)) return false;
    PurchaseAmountProgressViewModel_ that = (PurchaseAmountProgressViewModel_) o;
    // Listeners are compared by presence only: two models holding different non-null bound
    // listeners are equal, so replacing one listener with another does not by itself mark the row
    // as changed.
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
    // Data is compared through PurchaseAmountProgressUi.equals, so a new but equal instance counts
    // as unchanged.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((changeMonthClicked == null) != (that.changeMonthClicked == null)) {
      return false;
    }
    if ((cashbackButtonClicked == null) != (that.cashbackButtonClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals so that equal models hash alike. Each listener or callback adds 1 or 0,
    // and data adds its own hash. If only changeMonthClicked goes from null to set, the sum gains
    // 1 at that step, and the final multiplication by 31 makes the total differ by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (changeMonthClicked != null ? 1 : 0);
    result = 31 * result + (cashbackButtonClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only data is printed, followed by the base class's string.
    return "PurchaseAmountProgressViewModel_{" +
        "data_PurchaseAmountProgressUi=" + data +
        "}" + super.toString();
  }

  @Override
  public PurchaseAmountProgressView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context; it fills the parent's width and wraps
    // its content's height.
    PurchaseAmountProgressView view = new PurchaseAmountProgressView(parent.getContext());
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(lp);
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PurchaseAmountProgressView object, final int position) {
    // Before binding, the model's state must still match what was recorded when it was added;
    // otherwise this fails with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PurchaseAmountProgressView object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model fails
    // with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PurchaseAmountProgressViewModel_ data(@NotNull PurchaseAmountProgressUi data) {
    // Java callers can pass null despite @NotNull, so null is rejected explicitly before any state
    // changes.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The flag is set and onMutation is called before the field is assigned, so the mutation check
    // sees the model as it was.
    assignedFields.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  @NotNull
  public PurchaseAmountProgressUi data() {
    return data;
  }

  @Override
  public PurchaseAmountProgressViewModel_ onChangeMonthClicked(
      @Nullable Function0<Unit> changeMonthClicked) {
    // Passing null is allowed and stores null.
    onMutation();

    this.changeMonthClicked = changeMonthClicked;
    return this;
  }

  @Nullable
  public Function0<Unit> onChangeMonthClicked() {
    return changeMonthClicked;
  }

  @Override
  public PurchaseAmountProgressViewModel_ onCashbackButtonClicked(
      @Nullable Function0<Unit> cashbackButtonClicked) {
    onMutation();

    this.cashbackButtonClicked = cashbackButtonClicked;
    return this;
  }

  @Nullable
  public Function0<Unit> onCashbackButtonClicked() {
    return cashbackButtonClicked;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource, because buildView creates the view directly. layout() likewise
    // rejects any resource id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PurchaseAmountProgressViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseAmountProgressViewModel_ onBind(
      OnModelBoundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ onUnbind(
      OnModelUnboundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ reset() {
    // Every field this class adds is cleared, the required-data flag included, before the base
    // reset. A reused model must therefore have data set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    data = null;
    changeMonthClicked = null;
    cashbackButtonClicked = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PurchaseAmountProgressView object) {
    // Order: base unbind, then the unbound listener, then both callbacks are nulled on the view,
    // so a recycled view keeps no callback from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onChangeMonthClicked(null);
    object.onCashbackButtonClicked(null);
  }

  @Override
  public void bind(PurchaseAmountProgressView object) {
    super.bind(object);
    // A full bind always pushes all three values, whatever the view held before.
    object.setData(data);
    object.onChangeMonthClicked(changeMonthClicked);
    object.onCashbackButtonClicked(cashbackButtonClicked);
  }

  // Only pushes the properties that differ from the previously bound model.
  @Override
  public void bind(PurchaseAmountProgressView object, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another type gives no basis for comparison, so every value is pushed.
    if (!(previouslyBoundModel instanceof PurchaseAmountProgressViewModel_)) {
      bind(object);
      return;
    }
    PurchaseAmountProgressViewModel_ that = (PurchaseAmountProgressViewModel_) previouslyBoundModel;
    // Only the base bind runs here; calling this class's bind(object) would push every value
    // again.
    super.bind(object);

    // Data is re-set only when it is unequal by equals, or when exactly one side is null.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }

    // A callback is pushed only when one model has it and the other does not. When both are
    // non-null, the view keeps the callback it already holds, which matches the presence-only
    // comparison in equals.
    if ((changeMonthClicked == null) != (that.changeMonthClicked == null)) {
      object.onChangeMonthClicked(changeMonthClicked);
    }

    if ((cashbackButtonClicked == null) != (that.cashbackButtonClicked == null)) {
      object.onCashbackButtonClicked(cashbackButtonClicked);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PurchaseAmountProgressView object) {
    // The listener is told first, then the base class handles the change; onVisibilityStateChanged
    // below follows the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PurchaseAmountProgressView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so chained calls keep the
    // concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is stored by the base class; getSpanSize below is this model's own answer.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ show() {
    // show and hide only delegate to the base class, returning this for chaining.
    super.show();
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PurchaseAmountProgressViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, so in a grid of 2 columns this returns 2 and the row fills the
    // width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0, since there is no layout resource whose id could serve as the view type.
    return 0;
  }

}
