/*
 * Describes one full-width row of an Epoxy list that shows a single ChequeElement in a ChequeItem
 * view built in code rather than from a layout. Callers chain setters (model, listeners, id,
 * show/hide) and then add the row to an EpoxyController, and addTo throws if model(...) was never
 * called; bit 0 of modelSet records that call. On bind the element is pushed to the view, and when
 * rebinding against an earlier row of the same class it is pushed only if it changed. equals and
 * hashCode compare the element but only whether each listener is present, so two rows that differ
 * only in listener objects count as equal.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items;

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

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.ChequeElement;

public class ChequeItemModel_ extends EpoxyModel<ChequeItem>
    implements GeneratedModel<ChequeItem>, ChequeItemModelBuilder {
  /**
   * Optional callbacks, each null until set through its matching on... method; reset sets all four
   * back to null.
   */
  public OnModelBoundListener<ChequeItemModel_, ChequeItem> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ChequeItemModel_, ChequeItem> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ChequeItemModel_, ChequeItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ChequeItemModel_, ChequeItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by model(ChequeElement), checked by addTo and cleared by reset.
   */
  public final BitSet modelSet = new BitSet(1);

  /**
   * The element shown by the row; despite the annotation it is null before model(...) is called
   * and again after reset.
   */
  public @NotNull ChequeElement model;

  public ChequeItemModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws IllegalStateException when model(...) has not been called since construction or the
    // last reset, for example on a freshly built row that only had an id set.
    if (!modelSet.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  public @NotNull ChequeElement model() {
    return model;
  }

  @Override
  public ChequeItemModel_ model(@NotNull ChequeElement model) {
    // The annotation is not checked at runtime, so null is rejected here with
    // IllegalArgumentException before any state changes.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    this.modelSet.set(0);
    // onMutation runs before the field changes so Epoxy can reject edits to a row that is already
    // added to a controller.
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout resource to return and asking
    // for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChequeItemModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused for the same reason, so this setter cannot be used to switch the
    // row to a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChequeItemModel_ onBind(
      OnModelBoundListener<ChequeItemModel_, ChequeItem> onModelBoundListener) {
    // Every listener setter calls onMutation first, like model(...), so swapping listeners on an
    // added row is also caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ChequeItemModel_ onUnbind(
      OnModelUnboundListener<ChequeItemModel_, ChequeItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ChequeItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeItemModel_, ChequeItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public ChequeItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeItemModel_, ChequeItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void handlePostBind(final ChequeItem object, int position) {
    // The bound listener runs after the view received its data; the check that follows catches the
    // listener changing this row during the callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChequeItem object, int position) {
    // Runs before bind and catches any change made to this row after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ChequeItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.modelSet.clear();
    this.model = null;
    // super.reset runs only after this class's fields are cleared, so the row afterwards needs
    // model(...) again before addTo succeeds.
    super.reset();
    return this;
  }

  @Override
  public void unbind(ChequeItem object) {
    // The base unbind runs first, then the unbound listener is told about the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final ChequeItem object) {
    super.bind(object);
    // A full bind always pushes the current element, whether or not the view already shows it.
    object.setModel(model);
  }

  @Override
  public void bind(final ChequeItem object, EpoxyModel previousModel) {
    // A null or differently typed earlier row fails instanceof, so the view gets a full bind.
    if (!(previousModel instanceof ChequeItemModel_)) {
      bind(object);
      return;
    }
    ChequeItemModel_ that = (ChequeItemModel_) previousModel;
    super.bind(object);
    // Pushes only on a change: earlier null and now set pushes; both equal skips the call; both
    // null pushes nothing and the view keeps what it had.
    if ((this.model == null) != (that.model == null)) {
      object.setModel(model);
    } else if (model != null && !model.equals(that.model)) {
      object.setModel(model);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChequeItem object) {
    // The listener hears about the visibility change before the base class handles it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChequeItem object) {
    // Same order as above: listener first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChequeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChequeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChequeItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ChequeItem buildView(ViewGroup parent) {
    ChequeItem v = new ChequeItem(parent.getContext());
    // Fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid with 3 spans the row covers all 3 columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "ChequeItemModel_{"
        + "model_ChequeElement=" + model
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared only for presence: rows with different bound listeners but equal
    // elements are equal.
    if (this == o) return true;
    if (!(o instanceof ChequeItemModel_)) return false;
    if (!super.equals(o)) return false;
    ChequeItemModel_ that = (ChequeItemModel_) o;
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
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent, matching equals, so equal rows give
    // equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  /**
   * The id overloads and spanSizeOverride only call the base class and return this so calls can be
   * chained.
   */
  @Override
  public ChequeItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChequeItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChequeItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChequeItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChequeItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChequeItemModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChequeItemModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
