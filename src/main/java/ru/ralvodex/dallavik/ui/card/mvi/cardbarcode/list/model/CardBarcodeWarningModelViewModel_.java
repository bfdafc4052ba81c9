/*
 * An Epoxy list model for a CardBarcodeWarningModelView built in code. It carries three required
 * pieces of text: text, highlightedText and boldText. Each can be set from a CharSequence, a
 * string resource with or without format arguments, or a plurals resource, and is stored as
 * StringAttributeData until it is resolved against the view's Context at bind time. Every setter
 * records its attribute in a BitSet, which addTo checks before the model may be used. bind pushes
 * all three values into the view, while the diffing bind pushes only the values that differ from
 * the previous model.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

/**
 * Fluent setters return this concrete type so calls can be chained, and the builder interface
 * exposes the same chain to callers that build models through the controller.
 */
public class CardBarcodeWarningModelViewModel_
    extends EpoxyModel<CardBarcodeWarningModelView>
    implements GeneratedModel<CardBarcodeWarningModelView>,
        CardBarcodeWarningModelViewModelBuilder {
  /**
   * Optional callbacks, each invoked from one place: the bind listener in handlePostBind, the
   * unbind listener in unbind, and the two visibility listeners in the matching onVisibility
   * methods. Equality looks only at whether each one is null.
   */
  public OnModelBoundListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 tracks text, bit 1 highlightedText and bit 2 boldText. Any overload of the matching
   * setter sets the bit, reset clears all of them, and addTo requires all three.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Each StringAttributeData holds either a literal CharSequence or a resource id with its
   * arguments. The value is turned into text only when a Context is supplied, in bind or in a
   * getter.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData();
  public StringAttributeData highlightedText_StringAttributeData = new StringAttributeData();
  public StringAttributeData boldText_StringAttributeData = new StringAttributeData();

  public CardBarcodeWarningModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute checks run only after super.addTo and addWithDebugValidation. They
    // report the first missing value in the order highlightedText, boldText, text. For example, a
    // model with only text set fails with the setHighlightedText message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setHighlightedText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setBoldText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardBarcodeWarningModelViewModel_)) return false;
    // super.equals covers the base model state first. This class then adds its own listener and
    // text comparisons.
    if (!super.equals(o)) return false;
    CardBarcodeWarningModelViewModel_ that = (CardBarcodeWarningModelViewModel_) o;
    // Listeners are compared by presence only. Swapping one non-null listener for another
    // therefore leaves two models equal, and a diff does not treat the swap as a change.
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
    // Text is compared through StringAttributeData.equals, so a literal and a resource-based value
    // count as different even if they would resolve to the same string.
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    if (highlightedText_StringAttributeData != null ? !highlightedText_StringAttributeData.equals(that.highlightedText_StringAttributeData) : that.highlightedText_StringAttributeData != null) {
      return false;
    }
    if (boldText_StringAttributeData != null ? !boldText_StringAttributeData.equals(that.boldText_StringAttributeData) : that.boldText_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence contributes 1 or 0 to match equals. With super hash h and only onBind set,
    // the four listener steps give 923521h + 29791, with int overflow wrapping silently.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (highlightedText_StringAttributeData != null ? highlightedText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (boldText_StringAttributeData != null ? boldText_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out. Only the three text attributes and the base description appear.
    return "CardBarcodeWarningModelViewModel_{"
        + "text_StringAttributeData=" + text_StringAttributeData
        + ", highlightedText_StringAttributeData=" + highlightedText_StringAttributeData
        + ", boldText_StringAttributeData=" + boldText_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public void bind(CardBarcodeWarningModelView object) {
    // super.bind runs first. Each value is then resolved with the view's own Context, so resource
    // ids are looked up when binding rather than when the setter was called.
    super.bind(object);
    object.setHighlightedText(highlightedText_StringAttributeData.toString(object.getContext()));
    object.setBoldText(boldText_StringAttributeData.toString(object.getContext()));
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CardBarcodeWarningModelView object, final int position) {
    // Fails if a setter changed the model after it was added to the controller and before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CardBarcodeWarningModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every attribute is
    // applied through the full bind.
    if (!(previousModel instanceof CardBarcodeWarningModelViewModel_)) {
      bind(object);
      return;
    }
    CardBarcodeWarningModelViewModel_ that = (CardBarcodeWarningModelViewModel_) previousModel;
    // From here on, only attributes that are not equal to the previous model's value are resolved
    // and pushed. An unchanged boldText, for instance, leaves the view's current bold text
    // untouched.
    super.bind(object);
    if (highlightedText_StringAttributeData != null ? !highlightedText_StringAttributeData.equals(that.highlightedText_StringAttributeData) : that.highlightedText_StringAttributeData != null) {
      object.setHighlightedText(highlightedText_StringAttributeData.toString(object.getContext()));
    }
    if (boldText_StringAttributeData != null ? !boldText_StringAttributeData.equals(that.boldText_StringAttributeData) : that.boldText_StringAttributeData != null) {
      object.setBoldText(boldText_StringAttributeData.toString(object.getContext()));
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(CardBarcodeWarningModelView object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind and receives the same view that was just
    // unbound.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ id(@Nullable Number... idPart) {
    super.id(idPart);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view is constructed in buildView and no layout resource is ever
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CardBarcodeWarningModelViewModel_ show() {
    // show, hide and their variants only delegate to the base model and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Resolves the stored value with the caller's Context, which is needed whenever it holds a
   * resource id.
   */
  public CharSequence getText(Context context) {
    return text_StringAttributeData.toString(context);
  }

  public CardBarcodeWarningModelViewModel_ text(@NonNull CharSequence text) {
    // onMutation runs before any field changes, and the bit is set before the null check. A null
    // argument still throws here.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * The resource id and format arguments are stored unresolved. Because the id is a primitive int,
   * no null check is needed.
   */
  public CardBarcodeWarningModelViewModel_ text(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * quantity picks the plural form when the value is resolved, and formatArgs fill its
   * placeholders. For example, quantity 1 and quantity 5 can select different strings from the
   * same plurals resource.
   */
  public CardBarcodeWarningModelViewModel_ textQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CardBarcodeWarningModelViewModel_ text(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.text_StringAttributeData.setValue(stringRes);
    return this;
  }

  public CharSequence getHighlightedText(Context context) {
    return highlightedText_StringAttributeData.toString(context);
  }

  /**
   * Follows the same pattern as text, but records bit 1. bind passes the result to
   * setHighlightedText.
   */
  public CardBarcodeWarningModelViewModel_ highlightedText(@NonNull CharSequence highlightedText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (highlightedText == null) {
      throw new IllegalArgumentException("highlightedText cannot be null");
    }
    this.highlightedText_StringAttributeData.setValue(highlightedText);
    return this;
  }

  public CardBarcodeWarningModelViewModel_ highlightedText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.highlightedText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Plural variant of highlightedText. quantity chooses the form at resolve time.
   */
  public CardBarcodeWarningModelViewModel_ highlightedTextQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.highlightedText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CardBarcodeWarningModelViewModel_ highlightedText(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.highlightedText_StringAttributeData.setValue(stringRes);
    return this;
  }

  public CharSequence getBoldText(Context context) {
    return boldText_StringAttributeData.toString(context);
  }

  /**
   * Follows the same pattern as text, but records bit 2. The value reaches the view through
   * setBoldText.
   */
  public CardBarcodeWarningModelViewModel_ boldText(@NonNull CharSequence boldText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (boldText == null) {
      throw new IllegalArgumentException("boldText cannot be null");
    }
    this.boldText_StringAttributeData.setValue(boldText);
    return this;
  }

  public CardBarcodeWarningModelViewModel_ boldText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.boldText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Plural variant of boldText, resolved against the view's Context when bound.
   */
  public CardBarcodeWarningModelViewModel_ boldTextQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.boldText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CardBarcodeWarningModelViewModel_ boldText(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.boldText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ onBind(
      OnModelBoundListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> listener) {
    // Listener setters also call onMutation. Passing null removes the listener, which changes
    // equals and hashCode because presence is part of both.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ onUnbind(
      OnModelUnboundListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeWarningModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardBarcodeWarningModelViewModel_, CardBarcodeWarningModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardBarcodeWarningModelView object) {
    // The user listener is called before the base class handles the same visibility event.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardBarcodeWarningModelView object) {
    // The same order applies here: the listener first, then the base handling of the visibility
    // state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardBarcodeWarningModelViewModel_ reset() {
    // Clears every listener and assigned bit, so addTo fails until all three texts are set again.
    // The text holders are replaced with fresh instances rather than edited in place.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    text_StringAttributeData = new StringAttributeData();
    highlightedText_StringAttributeData = new StringAttributeData();
    boldText_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason as layout: this model always supplies its view through buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CardBarcodeWarningModelView buildView(ViewGroup parent) {
    // The view takes its Context from the parent. It gets MarginLayoutParams that fill the
    // parent's width and wrap their content in height.
    CardBarcodeWarningModelView v = new CardBarcodeWarningModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always fills the whole row. In a grid with spanCount 3, this item takes all 3 spans.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(final CardBarcodeWarningModelView object, int position) {
    // The bind listener sees the final bound state along with the adapter position. The check that
    // follows fails if the listener or the bind itself changed the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
