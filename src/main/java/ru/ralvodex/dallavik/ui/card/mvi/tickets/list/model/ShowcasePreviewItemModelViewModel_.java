/*
 * Holds the display values for one preview item and pushes them onto a
 * ShowcasePreviewItemModelView when the list binds it. Each builder call first calls onMutation,
 * then records its value in a public field and, for required or mutually exclusive values, marks a
 * bit set. addTo then refuses a model that is missing its title or date string. bind copies every
 * value onto the view. The two-argument bind instead compares against the previously bound model
 * and calls only the view setters whose values differ. equals and hashCode cover the displayed
 * values but treat listeners only as present or absent, which is also how the partial bind decides
 * about the click listener.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends the base model typed to the view it builds, and implements the builder so that chained
 * calls return this concrete type.
 */
public class ShowcasePreviewItemModelViewModel_ extends EpoxyModel<ShowcasePreviewItemModelView>
    implements GeneratedModel<ShowcasePreviewItemModelView>, ShowcasePreviewItemModelViewModelBuilder {
  /**
   * Optional callbacks. Each is invoked only when non-null, and equals compares them only by
   * whether they are set.
   */
  public OnModelBoundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes were explicitly assigned: bit 0 is title, 1 is tagText, 2 is tagImage
   * and 5 is dateString. Bits 0 and 5 are checked in addTo, and bits 1 and 2 decide which tag form
   * bind applies.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Required and non-null once set through title(String); it stays null after reset until then.
   */
  public @NotNull String title;

  public @Nullable String tagText;

  public @Nullable
  @DrawableRes Integer tagImage;

  public @Nullable String tagColor;

  public int price;

  public @NotNull String dateString;

  /**
   * Holds either a plain listener or a wrapped OnModelClickListener, so both setter forms share
   * this one field.
   */
  public @Nullable View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // These required-attribute checks run after super.addTo and addWithDebugValidation, so a
    // missing title or date string surfaces as IllegalStateException from this call.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setDateString");
    }
  }

  @Override
  public ShowcasePreviewItemModelView buildView(ViewGroup parent) {
    // Creates the view in code from the parent's context. There is no layout resource, which is
    // why layout and getDefaultLayout throw.
    ShowcasePreviewItemModelView v = new ShowcasePreviewItemModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ShowcasePreviewItemModelView object, final int position) {
    // Asks the base model to verify that its state still matches what it was when added; this
    // message is reported if the model changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShowcasePreviewItemModelView object, int position) {
    // The bound callback runs after bind. State is then checked again, so a callback that mutates
    // the model is reported with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(@androidx.annotation.Nullable Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in buildView, so a layout resource is never used and any call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ title(@NotNull String title) {
    // Explicit null check, because the annotation alone does not stop a null argument at run time.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Marks title as assigned so the check in addTo passes; assigning it again leaves the bit set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  public @NotNull String title() {
    return title;
  }

  /**
   * Setting tagText clears tagImage; the two are mutually exclusive.
   */
  @Override
  public ShowcasePreviewItemModelViewModel_ tagText(@Nullable String tagText) {
    // Switches to the text tag: bit 1 goes on, bit 2 goes off and the image is cleared, so bind
    // later takes the tagText branch. For example, tagImage(5) followed by tagText("new") leaves
    // tagImage null and bit 2 clear.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    this.tagImage = null;
    onMutation();
    this.tagText = tagText;
    return this;
  }

  public @Nullable String tagTextString() {
    return tagText;
  }

  /**
   * Setting tagImage clears tagText; the two are mutually exclusive.
   */
  @Override
  public ShowcasePreviewItemModelViewModel_ tagImage(@Nullable @DrawableRes Integer tagImage) {
    // Mirror of tagText: bit 2 goes on, bit 1 goes off and the text is cleared, so only the image
    // is applied on bind.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.tagText = null;
    onMutation();
    this.tagImage = tagImage;
    return this;
  }

  public @Nullable @DrawableRes Integer tagImageInteger() {
    return tagImage;
  }

  /**
   * This attribute is optional to change and may be set using functions like {@link #tagColor(String)}.
   */
  @Override
  public ShowcasePreviewItemModelViewModel_ tagColor(@Nullable String tagColor) {
    // Optional attributes set no bit. Their current value, null or 0 by default, is applied on
    // every full bind.
    onMutation();
    this.tagColor = tagColor;
    return this;
  }

  public @Nullable String tagColor() {
    return tagColor;
  }

  /**
   * This attribute is optional to change and may be set using functions like {@link #price(int)}.
   */
  @Override
  public ShowcasePreviewItemModelViewModel_ price(int price) {
    onMutation();
    this.price = price;
    return this;
  }

  public int price() {
    return price;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ dateString(@NotNull String dateString) {
    if (dateString == null) {
      throw new IllegalArgumentException("dateString cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.dateString = dateString;
    return this;
  }

  public @NotNull String dateString() {
    return dateString;
  }

  /**
   * This attribute is optional to change and may be set using functions like {@link #clickListener(View.OnClickListener)} and {@link #clickListener(OnModelClickListener)}.
   */
  @Override
  public ShowcasePreviewItemModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> clickListener) {
    // A null argument clears the field. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener and stored in the same field as the plain form.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public @Nullable View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ onBind(
      OnModelBoundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelBoundListener_) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ onUnbind(
      OnModelUnboundListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcasePreviewItemModelViewModel_, ShowcasePreviewItemModelView> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(ShowcasePreviewItemModelView object) {
    // Full bind: every attribute is applied regardless of what the view showed before.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setTagColor(tagColor);
    object.setTitle(title);
    object.setDateString(dateString);
    // Only one tag form is applied: the text if bit 1 is set, otherwise the image. When neither
    // bit is set, setTagImage still runs with the current tagImage.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.tagText(tagText);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setTagImage(tagImage);
    } else {
      object.setTagImage(tagImage);
    }
    object.setPrice(price);
  }

  @Override
  public void bind(ShowcasePreviewItemModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so this falls back to the
    // full bind.
    if (!(previousModel instanceof ShowcasePreviewItemModelViewModel_)) {
      bind(object);
      return;
    }
    ShowcasePreviewItemModelViewModel_ that = (ShowcasePreviewItemModelViewModel_) previousModel;
    super.bind(object);
    // The click listener is re-applied only when it changes between set and unset, matching
    // equals, which compares listeners by presence alone. When both models hold a listener,
    // setClickListener is not called here.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Each value is pushed to the view only when it differs from the previous model's value; two
    // nulls count as equal.
    if ((tagColor != null) ? !tagColor.equals(that.tagColor) : that.tagColor != null) {
      object.setTagColor(tagColor);
    }
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if ((dateString != null) ? !dateString.equals(that.dateString) : that.dateString != null) {
      object.setDateString(dateString);
    }
    // The tag form is compared by which bit each model has. For example, if the previous model had
    // bit 2 (image) and this one has bit 1 (text), tagText is applied unconditionally. If both
    // have bit 1, it is applied only when the strings differ.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if ((tagText != null) ? !tagText.equals(that.tagText) : that.tagText != null) {
          object.tagText(tagText);
        }
      } else {
        object.tagText(tagText);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if ((tagImage != null) ? !tagImage.equals(that.tagImage) : that.tagImage != null) {
          object.setTagImage(tagImage);
        }
      } else {
        object.setTagImage(tagImage);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setTagImage(tagImage);
    }
    if (price != that.price) {
      object.setPrice(price);
    }
  }

  @Override
  public void unbind(ShowcasePreviewItemModelView object) {
    super.unbind(object);
    // The unbound callback sees the view before the click listener is removed from it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Same reason as layout: the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ShowcasePreviewItemModelView view) {
    // The registered callback is notified before the base model's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShowcasePreviewItemModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ShowcasePreviewItemModelViewModel_ reset() {
    // Returns the model to its unset state by clearing all callbacks, assignment bits and
    // attributes, setting price back to 0, and then running the base model's reset. Afterwards
    // addTo fails until title and dateString are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title = null;
    this.tagText = null;
    this.tagImage = null;
    this.tagColor = null;
    this.price = 0;
    this.dateString = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShowcasePreviewItemModelViewModel_)) {
      return false;
    }
    // Base model state is compared first, then the callbacks by presence only, then the displayed
    // values.
    if (!super.equals(o)) {
      return false;
    }
    ShowcasePreviewItemModelViewModel_ that = (ShowcasePreviewItemModelViewModel_) o;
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
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((tagText != null) ? !tagText.equals(that.tagText) : that.tagText != null) {
      return false;
    }
    if ((tagImage != null) ? !tagImage.equals(that.tagImage) : that.tagImage != null) {
      return false;
    }
    if ((tagColor != null) ? !tagColor.equals(that.tagColor) : that.tagColor != null) {
      return false;
    }
    if (price != that.price) {
      return false;
    }
    if ((dateString != null) ? !dateString.equals(that.dateString) : that.dateString != null) {
      return false;
    }
    // Two models holding different non-null click listeners are equal, because only presence is
    // compared.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Combines the base hash with each value in the same order as equals, using the 31 multiplier;
    // listeners contribute only 1 or 0. For example, if two models differ only in price, 10 versus
    // 11, the final hashes differ by 961, because two more steps each multiply by 31. Integer
    // overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (tagText != null ? tagText.hashCode() : 0);
    result = 31 * result + (tagImage != null ? tagImage.hashCode() : 0);
    result = 31 * result + (tagColor != null ? tagColor.hashCode() : 0);
    result = 31 * result + price;
    result = 31 * result + (dateString != null ? dateString.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the displayed attributes, followed by the base model's own text.
    return "ShowcasePreviewItemModelViewModel_{" +
        "title_String=" + title +
        ", tagText_String=" + tagText +
        ", tagImage_Integer=" + tagImage +
        ", tagColor_String=" + tagColor +
        ", price_Int=" + price +
        ", dateString_String=" + dateString +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and returns the full span count, so in a grid of 3 spans
    // each item takes all 3.
    return totalSpanCount;
  }
}
