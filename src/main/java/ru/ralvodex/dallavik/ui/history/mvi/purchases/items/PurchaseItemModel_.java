/*
 * Describes and renders one purchase row as an Epoxy model that creates a PurchaseItem view in
 * code and fills it. Callers chain the setters for model, buttonText and serviceText, which are
 * required, and may add click, evaluation and refresh callbacks before calling addTo. addTo throws
 * unless all three required values were set. bind pushes every value into the view, while the
 * two-argument bind pushes only what differs from the previous model. equals and hashCode compare
 * the data fields by value but the callbacks only by whether they are null, and this decides when
 * a row counts as changed.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.items;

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
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each setter returns this so calls can be chained, and each calls onMutation before it writes.
 */
public class PurchaseItemModel_ extends EpoxyModel<PurchaseItem>
    implements GeneratedModel<PurchaseItem>, PurchaseItemModelBuilder {
  /**
   * These four lifecycle callbacks are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. When one is null, the matching event is not forwarded.
   */
  public OnModelBoundListener<PurchaseItemModel_, PurchaseItem> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 record whether model, buttonText and serviceText have been set. addTo reads
   * them, and reset clears them.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Required value. The field starts as null until model(...) is called, and addTo rejects the
   * model while bit 0 is unset.
   */
  @NotNull
  public PurchaseListItem model;

  @NotNull
  public CharSequence buttonText;

  @NotNull
  public CharSequence serviceText;

  /**
   * Optional callback. Null means no handler, and setting it marks no bit in assignedAttributes.
   */
  @Nullable
  public Function1<? super PurchaseListItem, Unit> evaluationClickListener = null;

  @Nullable
  public Function0<Unit> refreshListener = null;

  @Nullable
  public Function1<? super PurchaseListItem, Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The missing values are checked in the order buttonText, model, serviceText. When several are
    // missing, the exception names only the first one found in that order.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setButtonText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setServiceText");
    }
  }

  @SuppressWarnings({
      "unchecked",
      "MethodParameterNamingConvention"
  })
  @Override
  public void handlePreBind(EpoxyViewHolder holder, PurchaseItem dataBindingHolder, int position) {
    // Epoxy compares the model's current state with the state recorded at addTo and fails with
    // this message and position if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @SuppressWarnings({
      "unchecked",
      "MethodParameterNamingConvention"
  })
  @Override
  public void handlePostBind(PurchaseItem dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check. If the listener mutates this model during
      // the callback, that check fails.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PurchaseItem dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
    // The callbacks are cleared so that a recycled view does not keep calling handlers that belong
    // to the row it showed before.
    dataBindingHolder.setClickListener(null);
    dataBindingHolder.setEvaluationClickListener(null);
    dataBindingHolder.setRefreshListener(null);
  }

  @Override
  public PurchaseItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PurchaseItemModel_ id(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public PurchaseItemModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseItemModel_ onBind(
      OnModelBoundListener<PurchaseItemModel_, PurchaseItem> listener) {
    // onMutation is called before the field changes so that the base class can reject changes made
    // after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onUnbind(
      OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({
      "unchecked"
  })
  @Override
  public void onVisibilityStateChanged(int visibilityState, @Nullable PurchaseItem view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Our listener receives the event before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings({
      "unchecked"
  })
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @Nullable PurchaseItem view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Set model.
   *
   * @param model Parameter model cannot be null
   */
  @Override
  public PurchaseItemModel_ model(@NotNull PurchaseListItem model) {
    // The null check is made at runtime because the @NotNull annotation alone does not stop a Java
    // caller from passing null.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // Setting bit 0 here is what lets addTo accept the model. The bit stays set until reset.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public PurchaseListItem model() {
    return model;
  }

  /**
   * Set buttonText.
   *
   * @param buttonText Parameter buttonText cannot be null
   */
  @Override
  public PurchaseItemModel_ buttonText(@NotNull CharSequence buttonText) {
    if (buttonText == null) {
      throw new IllegalArgumentException("buttonText cannot be null");
    }
    // Bit 1 belongs to buttonText and is checked first in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.buttonText = buttonText;
    return this;
  }

  @NotNull
  public CharSequence buttonText() {
    return buttonText;
  }

  /**
   * Set serviceText.
   *
   * @param serviceText Parameter serviceText cannot be null
   */
  @Override
  public PurchaseItemModel_ serviceText(@NotNull CharSequence serviceText) {
    if (serviceText == null) {
      throw new IllegalArgumentException("serviceText cannot be null");
    }
    // Bit 2 belongs to serviceText.
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    this.serviceText = serviceText;
    return this;
  }

  @NotNull
  public CharSequence serviceText() {
    return serviceText;
  }

  @Override
  public PurchaseItemModel_ evaluationClickListener(@Nullable
      Function1<? super PurchaseListItem, Unit> evaluationClickListener) {
    // Null is accepted here and clears the callback. The optional setters do not touch
    // assignedAttributes.
    this.onMutation();
    this.evaluationClickListener = evaluationClickListener;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseListItem, Unit> evaluationClickListener() {
    return evaluationClickListener;
  }

  @Override
  public PurchaseItemModel_ refreshListener(@Nullable Function0<Unit> refreshListener) {
    this.onMutation();
    this.refreshListener = refreshListener;
    return this;
  }

  @Nullable
  public Function0<Unit> refreshListener() {
    return refreshListener;
  }

  @Override
  public PurchaseItemModel_ clickListener(@Nullable
      Function1<? super PurchaseListItem, Unit> clickListener) {
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseListItem, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public PurchaseItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MethodParameterNamingConvention"
  })
  @Override
  public void bind(PurchaseItem dataBindingHolder) {
    // A full bind writes all six values on every call, whatever the view held before.
    super.bind(dataBindingHolder);
    dataBindingHolder.setButtonText(buttonText);
    dataBindingHolder.setClickListener(clickListener);
    dataBindingHolder.setRefreshListener(refreshListener);
    dataBindingHolder.setModel(model);
    dataBindingHolder.setServiceText(serviceText);
    dataBindingHolder.setEvaluationClickListener(evaluationClickListener);
  }

  /**
   * Override this if you want to perform custom diffing instead of relying on {@link EpoxyModel#equals(Object)} to determine item changes.
   */
  @SuppressWarnings({
      "unchecked",
      "MethodParameterNamingConvention"
  })
  @Override
  public void bind(PurchaseItem dataBindingHolder, EpoxyModel previousModel) {
    // When the previous model is absent or of another class, nothing is known about the view's
    // current state, so every value is written.
    if (!(previousModel instanceof PurchaseItemModel_)) {
      bind(dataBindingHolder);
      return;
    }
    PurchaseItemModel_ that = (PurchaseItemModel_) previousModel;
    super.bind(dataBindingHolder);
    // Text and model are compared by equals, so an equal value is not written again. For example,
    // "Rate" replacing "Rate" is skipped.
    if ((buttonText == null ? that.buttonText != null : !buttonText.equals(that.buttonText))) {
      dataBindingHolder.setButtonText(buttonText);
    }
    // Callbacks are compared only by null or non-null. If the previous model had one non-null
    // clickListener and this model has a different non-null one, the view is not updated here.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      dataBindingHolder.setClickListener(clickListener);
    }
    if ((this.refreshListener == null) != (that.refreshListener == null)) {
      dataBindingHolder.setRefreshListener(refreshListener);
    }
    // The view receives a new model only when it is not equal to the previous one, going by
    // PurchaseListItem.equals.
    if ((model == null ? that.model != null : !model.equals(that.model))) {
      dataBindingHolder.setModel(model);
    }
    if ((serviceText == null ? that.serviceText != null : !serviceText.equals(that.serviceText))) {
      dataBindingHolder.setServiceText(serviceText);
    }
    if ((this.evaluationClickListener == null) != (that.evaluationClickListener == null)) {
      dataBindingHolder.setEvaluationClickListener(evaluationClickListener);
    }
  }

  @Override
  public PurchaseItemModel_ reset() {
    // reset returns the model to its unset state, so addTo throws again until all three required
    // values are set once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    model = null;
    buttonText = null;
    serviceText = null;
    evaluationClickListener = null;
    refreshListener = null;
    clickListener = null;
    // The base reset runs after the fields are cleared so that the id and visibility state are
    // reset as well.
    super.reset();
    return this;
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
  public PurchaseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PurchaseItem buildView(ViewGroup parent) {
    // The view is created with the parent's context, and MarginLayoutParams let the parent apply
    // margins.
    PurchaseItem view = new PurchaseItem(parent.getContext());
    // The row fills the parent's width and wraps its content in height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Same reason as in layout: there is no layout resource because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every span. For example, in a 3-column grid getSpanSize(3, pos, n)
    // returns 3, so the row spans the full width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // The base equals is checked first, covering the id and other base state, before the fields of
    // this class.
    if (o == this) return true;
    if (!(o instanceof PurchaseItemModel_)) return false;
    if (!super.equals(o)) return false;
    PurchaseItemModel_ that = (PurchaseItemModel_) o;
    // Listeners are compared only by whether they are set. Two models whose onBind listeners are
    // different non-null objects still count as equal.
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
    // model, buttonText and serviceText must be equal by value, with null matching only null.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if (serviceText != null ? !serviceText.equals(that.serviceText) : that.serviceText != null) {
      return false;
    }
    // Callbacks follow the same null-or-not rule, so new lambdas created on each rebuild do not
    // mark the row as changed.
    if ((evaluationClickListener == null) != (that.evaluationClickListener == null)) {
      return false;
    }
    if ((refreshListener == null) != (that.refreshListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode uses the same inputs as equals so that equal models hash alike. Each listener or
    // callback adds only 1 or 0. For example, starting from base hash h, a set onBind listener
    // gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Fields that are null add 0, so a model that has only been reset hashes from the base value
    // and zeros alone.
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (serviceText != null ? serviceText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (evaluationClickListener != null ? 1 : 0);
    result = 31 * result + (refreshListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data fields are printed, followed by the base class text. Callbacks are left
    // out.
    return "PurchaseItemModel_{" +
        "model_PurchaseListItem=" + model +
        ", buttonText_CharSequence=" + buttonText +
        ", serviceText_CharSequence=" + serviceText +
        "}" + super.toString();
  }
}
