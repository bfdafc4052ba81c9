/*
 * Describes one footer row for an Epoxy RecyclerView. It holds a ChequeFooterData and four
 * optional listeners, builds a full-width ChequeFooterItem in code, and pushes the data into it
 * through setModel when bound. Every setter calls onMutation before writing. equals and hashCode
 * compare the data plus only whether each listener is set, and Epoxy uses them to decide whether a
 * row changed. A caller must call model(...) before addTo; the two-argument bind then skips
 * setModel when the previously bound model held equal data.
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

public class ChequeFooterItemModel_ extends EpoxyModel<ChequeFooterItem> implements GeneratedModel<ChequeFooterItem>, ChequeFooterItemModelBuilder {
  public OnModelBoundListener<ChequeFooterItemModel_, ChequeFooterItem> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ChequeFooterItemModel_, ChequeFooterItem> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ChequeFooterItemModel_, ChequeFooterItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ChequeFooterItemModel_, ChequeFooterItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that model(...) was called. addTo reads it and reset clears it.
   */
  public final BitSet assignedFields = new BitSet(1);

  /**
   * Stays null until model(...) runs and again after reset, despite the annotation.
   */
  public @NotNull ChequeFooterData footerData;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-field check runs only after both add calls, so a missing model throws once the
    // add calls above have already run.
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChequeFooterItemModel_)) return false;
    if (!super.equals(o)) return false;
    ChequeFooterItemModel_ that = (ChequeFooterItemModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners of
    // one kind are still equal. Swapping a listener alone does not make the row look changed.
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
    // Null-safe comparison: both null counts as equal, otherwise ChequeFooterData.equals decides.
    if (footerData != null ? !footerData.equals(that.footerData) : that.footerData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by adding 1 per set listener and 0 per null one. Example with only onBind set
    // and null data: super.hashCode()*31+1, then four more steps of *31+0.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (footerData != null ? footerData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChequeFooterItemModel_{"
        + "model_ChequeFooterData=" + footerData
        + "}"
        + super.toString();
  }

  @Override
  public ChequeFooterItem buildView(ViewGroup parent) {
    ChequeFooterItem v = new ChequeFooterItem(parent.getContext());
    // Matches the parent's width and wraps its content height, with margin-capable params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ChequeFooterItem object, int position) {
    // The bind listener runs first. The following check then throws if the listener or bind
    // mutated the model.
    OnModelBoundListener<ChequeFooterItemModel_, ChequeFooterItem> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChequeFooterItem object,
      final int position) {
    // Catches a setter call made after addTo but before the view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count, so in a 3-column grid the footer fills all 3 columns.
    return totalSpanCount;
  }

  @Override
  public ChequeFooterItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Fixed at 0 rather than a layout id, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public ChequeFooterItemModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused for the same reason getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChequeFooterItemModel_ model(@NotNull ChequeFooterData model) {
    // Rejects null at runtime even though the parameter is annotated.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The flag is set and onMutation called before the field changes.
    assignedFields.set(0);
    onMutation();
    this.footerData = model;
    return this;
  }

  /**
   * Returns null before the first model(...) call or after reset.
   */
  public @NotNull ChequeFooterData model() {
    return footerData;
  }

  @Override
  public ChequeFooterItemModel_ onBind(
      OnModelBoundListener<ChequeFooterItemModel_, ChequeFooterItem> listener) {
    // Listener setters also call onMutation, because listener presence is part of equals.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeFooterItemModel_ onUnbind(
      OnModelUnboundListener<ChequeFooterItemModel_, ChequeFooterItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeFooterItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeFooterItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChequeFooterItemModel_ reset() {
    // Clears all listeners, the data and the required flag. addTo then throws until model(...) is
    // called again.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    this.footerData = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ChequeFooterItem object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    OnModelUnboundListener<ChequeFooterItemModel_, ChequeFooterItem> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(ChequeFooterItem object) {
    super.bind(object);
    // A full bind always pushes the data, whatever was shown before.
    object.setModel(footerData);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChequeFooterItem object) {
    // The listener is notified before the base class handles the same event.
    OnModelVisibilityChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChequeFooterItem object) {
    // As above, the listener fires before the base class sees the new state.
    OnModelVisibilityStateChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChequeFooterItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChequeFooterItemModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Only narrows the return type so chains keep this class; the callback is stored by
    // EpoxyModel.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(ChequeFooterItem object, EpoxyModel previousModel) {
    // A view last bound by another model type gets a full bind.
    if (!(previousModel instanceof ChequeFooterItemModel_)) {
      bind(object);
      return;
    }
    ChequeFooterItemModel_ that = (ChequeFooterItemModel_) previousModel;
    super.bind(object);
    // Calls setModel only when the data differs. Equal data, or both null, leaves the view as it
    // is.
    if (footerData != null ? !footerData.equals(that.footerData) : that.footerData != null) {
      object.setModel(footerData);
    }
  }

  @Override
  public ChequeFooterItemModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and return this so chains keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChequeFooterItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
