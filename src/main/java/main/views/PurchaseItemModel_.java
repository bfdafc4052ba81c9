/*
 * Describes one purchase row for an Epoxy list by holding a PurchaseUM, four nullable Kotlin
 * callbacks and four optional lifecycle listeners. Chained setters record each change through
 * onMutation, and addTo refuses a model whose PurchaseUM was never set. buildView creates a
 * PurchaseItem in code rather than from a layout resource. bind copies the fields onto that view,
 * and unbind detaches the callbacks again. equals and hashCode compare the PurchaseUM by value but
 * callbacks and listeners only by whether they are set, and this is the same rule the diffing
 * bind(object, previousModel) uses to skip view updates.
 */
package main.views;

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
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

/**
 * Each setter returns this typed as PurchaseItemModel_, so calls from the builder interface and
 * from EpoxyModel chain without casts.
 */
public class PurchaseItemModel_ extends EpoxyModel<PurchaseItem> implements GeneratedModel<PurchaseItem>, PurchaseItemModelBuilder {
  public OnModelBoundListener<PurchaseItemModel_, PurchaseItem> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that model(PurchaseUM) was called since construction or the last reset, and
   * addTo checks that bit.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Required before the model is added to a controller; if it is missing, addTo throws instead of
   * binding an empty row.
   */
  @NotNull
  public PurchaseUM purchaseModel;
  /**
   * Defaults to null, and bind then hands null to the view; equals only looks at whether this is
   * null, never at which function it holds.
   */
  @Nullable
  public Function1<? super PurchasesScreen.KeyboardToggleData, Unit> focusChangedCallback = null;
  @Nullable
  public Function1<? super PurchasesScreen.RenameData, Unit> nameChangedCallback = null;
  @Nullable
  public Function1<? super PurchaseUM, Unit> deleteCallback = null;
  @Nullable
  public Function1<? super PurchaseUM, Unit> checkedCallback = null;

  public PurchaseItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller and debug validation before the required-attribute
    // check, so a missing PurchaseUM surfaces as an exception from addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }


  @Override
  public PurchaseItem buildView(ViewGroup parent) {
    // Built in code, so the view gets explicit layout params: full parent width, and height sized
    // to its content.
    PurchaseItem item = new PurchaseItem(parent.getContext());
    item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return item;
  }

  @Override
  public void handlePostBind(final PurchaseItem object, int position) {
    // The bound listener runs after bind has applied every field to the view, and it receives the
    // adapter position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Throws if the onBind listener called a setter on this model, because any setter triggers
    // onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PurchaseItem object,
      final int position) {
    // Catches setter calls made after the model was added and before it reached a view holder.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PurchaseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PurchaseItemModel_ layout(@LayoutRes int layoutRes) {
    // Both layout and getDefaultLayout reject layout resources, because buildView always
    // constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseItemModel_ model(@NotNull PurchaseUM purchaseModel) {
    // The @NotNull annotation is not enforced at runtime, so an explicit check turns a null into
    // an IllegalArgumentException here rather than a failure later in bind.
    if (purchaseModel == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so a change made after addTo is reported before
    // any state is altered.
    onMutation();
    this.purchaseModel = purchaseModel;
    return this;
  }

  @NotNull
  public PurchaseUM model() {
    return purchaseModel;
  }

  @Override
  public PurchaseItemModel_ onBind(
      OnModelBoundListener<PurchaseItemModel_, PurchaseItem> listener) {
    // Listener setters also count as mutations, since equals compares their presence.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onCheckedCallback(
      @Nullable Function1<? super PurchaseUM, Unit> checkedCallback) {
    onMutation();
    this.checkedCallback = checkedCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseUM, Unit> onCheckedCallback() {
    return checkedCallback;
  }

  @Override
  public PurchaseItemModel_ onDeleteCallback(
      @Nullable Function1<? super PurchaseUM, Unit> deleteCallback) {
    onMutation();
    this.deleteCallback = deleteCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseUM, Unit> onDeleteCallback() {
    return deleteCallback;
  }

  @Override
  public PurchaseItemModel_ onFocusChangedCallback(
      @Nullable Function1<? super PurchasesScreen.KeyboardToggleData, Unit> focusChangedCallback) {
    onMutation();
    this.focusChangedCallback = focusChangedCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchasesScreen.KeyboardToggleData, Unit> onFocusChangedCallback() {
    return focusChangedCallback;
  }

  @Override
  public PurchaseItemModel_ onNameChangedCallback(
      @Nullable Function1<? super PurchasesScreen.RenameData, Unit> nameChangedCallback) {
    onMutation();
    this.nameChangedCallback = nameChangedCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchasesScreen.RenameData, Unit> onNameChangedCallback() {
    return nameChangedCallback;
  }

  @Override
  public PurchaseItemModel_ onUnbind(
      OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ reset() {
    // Every field and the assigned-attribute bits are cleared, so model(...) must be called again
    // before the next addTo succeeds.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.purchaseModel = null;
    this.focusChangedCallback = null;
    this.nameChangedCallback = null;
    this.deleteCallback = null;
    this.checkedCallback = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PurchaseItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      // The unbound listener sees the view while it still has this model's callbacks attached.
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callbacks stops a recycled view from reporting edits, deletes or checks to a
    // model it no longer shows.
    object.setOnFocusChangedCallback(null);
    object.setOnNameChangedCallback(null);
    object.setOnDeleteCallback(null);
    object.setOnCheckedCallback(null);
  }

  @Override
  public void bind(PurchaseItem object) {
    super.bind(object);
    // The name, delete and checked callbacks are attached before setModel and the focus callback
    // after it; keep this order when changing these setters, since it decides which callbacks are
    // present while setModel runs.
    object.setOnNameChangedCallback(nameChangedCallback);
    object.setOnDeleteCallback(deleteCallback);
    object.setOnCheckedCallback(checkedCallback);
    object.setModel(purchaseModel);
    object.setOnFocusChangedCallback(focusChangedCallback);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PurchaseItem object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The custom listener runs before EpoxyModel's own handling of the same event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PurchaseItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PurchaseItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PurchaseItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PurchaseItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill every column; for example, with a span count of 3 the
    // row spans all 3.
    return spanCount;
  }

  @Override
  public void bind(PurchaseItem object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to diff against, so a full bind
    // applies every field.
    if (!(previousModel instanceof PurchaseItemModel_)) {
      bind(object);
      return;
    }
    PurchaseItemModel_ that = (PurchaseItemModel_) previousModel;
    super.bind(object);
    // A callback is pushed only when it switches between null and non-null; if both models hold
    // different non-null functions, the view keeps the one it already has.
    if ((this.nameChangedCallback == null) != (that.nameChangedCallback == null)) {
      object.setOnNameChangedCallback(nameChangedCallback);
    }
    if ((this.deleteCallback == null) != (that.deleteCallback == null)) {
      object.setOnDeleteCallback(deleteCallback);
    }
    if ((this.checkedCallback == null) != (that.checkedCallback == null)) {
      object.setOnCheckedCallback(checkedCallback);
    }
    // The PurchaseUM is compared with equals, so a new but equal instance skips setModel, while
    // any field difference re-applies it.
    if ((purchaseModel != null ? !purchaseModel.equals(that.purchaseModel) : that.purchaseModel != null)) {
      object.setModel(purchaseModel);
    }
    if ((this.focusChangedCallback == null) != (that.focusChangedCallback == null)) {
      object.setOnFocusChangedCallback(focusChangedCallback);
    }
  }

  @Override
  public int getViewType() {
    // Returns the same view type for every instance of this model.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PurchaseItemModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public PurchaseItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A callback set here replaces the full-width span from getSpanSize when Epoxy asks for this
    // row's span.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PurchaseItemModel_)) {
      return false;
    }
    // super.equals compares EpoxyModel's own state, such as the id, before the fields declared
    // here.
    if (!super.equals(o)) {
      return false;
    }
    PurchaseItemModel_ that = (PurchaseItemModel_) o;
    // Listeners and callbacks count as equal when both are set or both are null, so two rows with
    // the same PurchaseUM and freshly created lambdas compare equal and are not rebound.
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
    if (purchaseModel != null ? !purchaseModel.equals(that.purchaseModel) : that.purchaseModel != null) {
      return false;
    }
    if ((focusChangedCallback == null) != (that.focusChangedCallback == null)) {
      return false;
    }
    if ((nameChangedCallback == null) != (that.nameChangedCallback == null)) {
      return false;
    }
    if ((deleteCallback == null) != (that.deleteCallback == null)) {
      return false;
    }
    if ((checkedCallback == null) != (that.checkedCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag adds 0 or 1 after the running value is multiplied by 31, which keeps
    // hashCode consistent with equals; for example, swapping one non-null callback for another
    // leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (purchaseModel != null ? purchaseModel.hashCode() : 0);
    result = 31 * result + (focusChangedCallback != null ? 1 : 0);
    result = 31 * result + (nameChangedCallback != null ? 1 : 0);
    result = 31 * result + (deleteCallback != null ? 1 : 0);
    result = 31 * result + (checkedCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the PurchaseUM is printed, followed by EpoxyModel's own description.
    return "PurchaseItemModel_{" +
        "model_PurchaseUM=" + purchaseModel +
        "}" + super.toString();
  }
}
