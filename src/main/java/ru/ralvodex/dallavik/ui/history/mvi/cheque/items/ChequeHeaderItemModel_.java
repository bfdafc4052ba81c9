/*
 * Describes one header row for an Epoxy RecyclerView that displays a Cheque. It keeps the cheque
 * and four optional listeners, creates a ChequeHeaderItem in code at full width, and hands the
 * cheque to it via setModel on bind. Setters call onMutation first. Equality and hashing cover the
 * cheque plus whether each listener exists, and Epoxy relies on them to tell whether a row
 * changed. model(...) must be called before addTo; the two-argument bind skips setModel when the
 * previous header had an equal cheque.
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

import ru.ralvodex.dallavik.domain.entities.history.Cheque;

public class ChequeHeaderItemModel_ extends EpoxyModel<ChequeHeaderItem> implements GeneratedModel<ChequeHeaderItem>, ChequeHeaderItemModelBuilder {
  public OnModelBoundListener<ChequeHeaderItemModel_, ChequeHeaderItem> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ChequeHeaderItemModel_, ChequeHeaderItem> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 says whether model(...) has been called. addTo checks it and reset clears it.
   */
  public final BitSet assignedFields = new BitSet(1);

  /**
   * Null until model(...) runs and again after reset, even though it is annotated NotNull.
   */
  public @NotNull Cheque cheque;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The missing-cheque check runs only after the add calls, so the add calls above have already
    // run when it throws.
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChequeHeaderItemModel_)) return false;
    if (!super.equals(o)) return false;
    ChequeHeaderItemModel_ that = (ChequeHeaderItemModel_) o;
    // Only the presence of each listener matters here. Replacing one non-null listener with
    // another keeps the models equal and does not by itself trigger a rebind.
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
    // Both null counts as equal; otherwise Cheque.equals decides.
    if (cheque != null ? !cheque.equals(that.cheque) : that.cheque != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Kept consistent with equals: each listener adds 1 when set and 0 when null. Example with
    // onUnbind set only and cheque null: super.hashCode()*31+0, then *31+1, then *31+0 three more
    // times.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cheque != null ? cheque.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChequeHeaderItemModel_{"
        + "model_Cheque=" + cheque
        + "}"
        + super.toString();
  }

  @Override
  public ChequeHeaderItem buildView(ViewGroup parent) {
    ChequeHeaderItem v = new ChequeHeaderItem(parent.getContext());
    // Matches the parent's width and wraps its content height, with margin-capable params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ChequeHeaderItem object, int position) {
    // The bind listener fires before the check, so a listener that mutates the model makes the
    // check throw.
    OnModelBoundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChequeHeaderItem object,
      final int position) {
    // Throws if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the whole span count, so in a 2-column grid the header takes both columns.
    return totalSpanCount;
  }

  @Override
  public ChequeHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in code, so no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // 0 stands in place of a layout id, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public ChequeHeaderItemModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused for the same reason getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChequeHeaderItemModel_ model(@NotNull Cheque model) {
    // Null is rejected here at runtime, not only by the annotation.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The flag is set and onMutation called before the cheque is replaced.
    assignedFields.set(0);
    onMutation();
    this.cheque = model;
    return this;
  }

  /**
   * Null before the first model(...) call or after reset.
   */
  public @NotNull Cheque model() {
    return cheque;
  }

  @Override
  public ChequeHeaderItemModel_ onBind(
      OnModelBoundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener) {
    // Each listener setter calls onMutation too, because listener presence affects equals.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ onUnbind(
      OnModelUnboundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ reset() {
    // Clears all listeners, the cheque and the required flag, so the next addTo fails unless
    // model(...) is called again.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    this.cheque = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ChequeHeaderItem object) {
    // The unbind listener is told after the base class unbinds.
    super.unbind(object);
    OnModelUnboundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(ChequeHeaderItem object) {
    super.bind(object);
    // A full bind always sends the cheque to the view.
    object.setModel(cheque);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChequeHeaderItem object) {
    // The listener hears about the visibility change before the base class does.
    OnModelVisibilityChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChequeHeaderItem object) {
    // As above, the listener runs before the base class sees the new state.
    OnModelVisibilityStateChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChequeHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns this so chains keep this type; the callback itself is kept by EpoxyModel.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(ChequeHeaderItem object, EpoxyModel previousModel) {
    // If the view last showed a different model type, nothing can be reused and a full bind runs.
    if (!(previousModel instanceof ChequeHeaderItemModel_)) {
      bind(object);
      return;
    }
    ChequeHeaderItemModel_ that = (ChequeHeaderItemModel_) previousModel;
    super.bind(object);
    // setModel is skipped when the old and new cheques are equal or both null.
    if (cheque != null ? !cheque.equals(that.cheque) : that.cheque != null) {
      object.setModel(cheque);
    }
  }

  @Override
  public ChequeHeaderItemModel_ id(long id) {
    // All id overloads forward to EpoxyModel and return this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChequeHeaderItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
