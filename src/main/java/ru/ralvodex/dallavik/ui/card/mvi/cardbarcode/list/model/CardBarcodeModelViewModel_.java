/*
 * Epoxy model for one barcode row in a RecyclerView that passes a barcode, card number, VIP flag,
 * title and description onto a CardBarcodeModelView. A controller fills it through chained
 * setters, each calling onMutation before storing, then adds it with addTo, which requires a
 * barcode. At bind time handlePreBind and handlePostBind check that nothing changed since the add.
 * bind copies the values onto the view, in full or only where they differ from the previous model,
 * and setup runs last. equals and hashCode decide whether Epoxy rebinds at all.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen;

public class CardBarcodeModelViewModel_ extends EpoxyModel<CardBarcodeModelView> implements GeneratedModel<CardBarcodeModelView>, CardBarcodeModelViewModelBuilder {
  /**
   * The four listener fields are each set by their matching builder method, cleared by reset, and
   * invoked only when non-null.
   */
  public OnModelBoundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes were supplied. Only bit 2, the barcode, is ever set or read,
   * and reset clears it.
   */
  public final BitSet setAttributes = new BitSet(5);

  /**
   * Defaults bound when the caller never sets a value: false here and null for the card number,
   * both passed to the view as they are.
   */
  public boolean isVip_Boolean = false;

  @Nullable
  public String cardNumber_String = null;

  /**
   * Has no default, so it stays null until barcode() is called. addTo refuses the model in that
   * case.
   */
  @NotNull
  public CardBarcodeScreen.Barcode barcode_Barcode;

  /**
   * Holds either a literal CharSequence or a string or plurals resource with args. It is turned
   * into text only when a Context is available, at bind or through getTitle.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData description_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The barcode check runs after the base add and debug validation, so a model missing its
    // barcode fails with IllegalStateException from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setBarcode");
    }
  }

  /**
   * Views come from buildView rather than an inflated layout, so asking for a layout resource
   * always throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Order matters: the bound listener runs first, so a listener that mutates the model trips the
   * validation that follows. setup runs only after bind has applied every property.
   */
  @Override
  public void handlePostBind(final CardBarcodeModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardBarcodeModelView object,
      final int position) {
    // Catches a setter called on the model after addTo but before binding, which would leave the
    // diff and the view out of step.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CardBarcodeModelViewModel_ isVip(boolean isVip) {
    // Every setter calls onMutation before writing, which lets Epoxy reject changes made after the
    // model was added to a controller.
    onMutation();
    isVip_Boolean = isVip;
    return this;
  }

  public boolean isVip() {
    return isVip_Boolean;
  }

  @Override
  public CardBarcodeModelViewModel_ cardNumber(@Nullable String cardNumber) {
    onMutation();
    cardNumber_String = cardNumber;
    return this;
  }

  @Nullable
  public String cardNumber() {
    return cardNumber_String;
  }

  @Override
  public CardBarcodeModelViewModel_ barcode(@NotNull CardBarcodeScreen.Barcode barcode) {
    // Rejects null before the required bit is set, so a failed call never marks the barcode as
    // supplied.
    if (barcode == null) {
      throw new IllegalArgumentException("barcode cannot be null");
    }
    setAttributes.set(2);
    onMutation();
    barcode_Barcode = barcode;
    return this;
  }

  @NotNull
  public CardBarcodeScreen.Barcode barcode() {
    return barcode_Barcode;
  }

  @Override
  public CardBarcodeModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * The quantity selects the plural form, and the args format it. For example, quantity 3 with arg
   * 3 gives the resource's "other" form filled with 3.
   */
  @Override
  public CardBarcodeModelViewModel_ titleQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... args) {
    onMutation();
    this.title_StringAttributeData.setValue(stringRes, quantity, args);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ title(@StringRes int stringRes, Object... args) {
    onMutation();
    this.title_StringAttributeData.setValue(stringRes, args);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ title(@StringRes int stringRes) {
    onMutation();
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Resolves the stored text with the given Context. If no title was set, it resolves to null.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return this.title_StringAttributeData.toString(context);
  }

  @Override
  public CardBarcodeModelViewModel_ description(@androidx.annotation.Nullable CharSequence description) {
    onMutation();
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ descriptionQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... args) {
    onMutation();
    this.description_StringAttributeData.setValue(stringRes, quantity, args);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ description(@StringRes int stringRes, Object... args) {
    onMutation();
    this.description_StringAttributeData.setValue(stringRes, args);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ description(@StringRes int stringRes) {
    onMutation();
    this.description_StringAttributeData.setValue(stringRes);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDescription(Context context) {
    return this.description_StringAttributeData.toString(context);
  }

  @Override
  public CardBarcodeModelViewModel_ onBind(
      OnModelBoundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ onUnbind(
      OnModelUnboundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardBarcodeModelView object) {
    // The base unbind runs before the unbound listener, so the listener sees the view already
    // released by Epoxy.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CardBarcodeModelView object) {
    // Here the listener is notified before the base class handles the state, the reverse of the
    // unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardBarcodeModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Full bind, used for the first bind or when the previous model is of another type. It pushes
   * all five values, resolving title and description against the view's own Context.
   */
  @Override
  public void bind(CardBarcodeModelView object) {
    super.bind(object);
    object.setBarcode(barcode_Barcode);
    object.setCardNumber(cardNumber_String);
    object.setIsVip(isVip_Boolean);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial bind after a change. Only properties that differ from the previous model reach the
   * view, so an unchanged barcode is not set again.
   */
  @Override
  public void bind(CardBarcodeModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardBarcodeModelViewModel_)) {
      bind(object);
      return;
    }
    CardBarcodeModelViewModel_ that = (CardBarcodeModelViewModel_) previousModel;
    super.bind(object);
    // For example, if the previous model had the same barcode and card number and only isVip went
    // from false to true, this branch and the card-number one are skipped and only setIsVip runs.
    if ((barcode_Barcode == null && that.barcode_Barcode != null) || barcode_Barcode != null && !barcode_Barcode.equals(that.barcode_Barcode)) {
      object.setBarcode(barcode_Barcode);
    }
    if ((cardNumber_String == null && that.cardNumber_String != null) || cardNumber_String != null && !cardNumber_String.equals(that.cardNumber_String)) {
      object.setCardNumber(cardNumber_String);
    }
    if (isVip_Boolean != that.isVip_Boolean) {
      object.setIsVip(isVip_Boolean);
    }
    // StringAttributeData is compared by value, so swapping a literal title for an equal-looking
    // resource title still counts as a change and re-resolves the text.
    if ((title_StringAttributeData == null && that.title_StringAttributeData != null) || (title_StringAttributeData != null && !title_StringAttributeData.equals(that.title_StringAttributeData))) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((description_StringAttributeData == null && that.description_StringAttributeData != null) || (description_StringAttributeData != null && !description_StringAttributeData.equals(that.description_StringAttributeData))) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public CardBarcodeModelView buildView(ViewGroup parent) {
    // Width fills the parent and height wraps the content. Margin layout params leave room for
    // margins set later.
    CardBarcodeModelView view = new CardBarcodeModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Always claims the whole row. In a 3-span grid it returns 3, so each barcode row sits alone.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public CardBarcodeModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources are refused here just as in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CardBarcodeModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardBarcodeModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its just-built state so it can be reused. Listeners, the required bit and
   * all values go back to their defaults, and an addTo without a new barcode fails again.
   */
  @Override
  public CardBarcodeModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setAttributes.clear();
    isVip_Boolean = false;
    cardNumber_String = null;
    barcode_Barcode = null;
    // Fresh holders are created instead of clearing the old ones, so any model that still shares
    // the previous holder is left as it was.
    title_StringAttributeData = new StringAttributeData(null);
    description_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardBarcodeModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardBarcodeModelViewModel_ that = (CardBarcodeModelViewModel_) o;
    // Listeners are compared only by presence. Replacing one non-null listener with another leaves
    // the models equal, so the diff does not rebind for it.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((isVip_Boolean != that.isVip_Boolean)) {
      return false;
    }
    if ((cardNumber_String != null ? !cardNumber_String.equals(that.cardNumber_String) : that.cardNumber_String != null)) {
      return false;
    }
    if ((barcode_Barcode != null ? !barcode_Barcode.equals(that.barcode_Barcode) : that.barcode_Barcode != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listeners add 1 or 0 and each property adds its own hash, combined with the
    // usual multiply-by-31 step, so equal models always share a hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isVip_Boolean ? 1 : 0);
    result = 31 * result + (cardNumber_String != null ? cardNumber_String.hashCode() : 0);
    result = 31 * result + (barcode_Barcode != null ? barcode_Barcode.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the five properties followed by the base description and leaves the listeners out.
    return "CardBarcodeModelViewModel_{" +
        "isVip_Boolean=" + isVip_Boolean +
        ", cardNumber_String=" + cardNumber_String +
        ", barcode_Barcode=" + barcode_Barcode +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", description_StringAttributeData=" + description_StringAttributeData +
        "}" + super.toString();
  }
}
