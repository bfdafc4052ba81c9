/*
 * Declares the chaining setter contract for an Epoxy model that pairs
 * GoCategoryButtonModelViewModel_ with GoCategoryButtonModelView. Every method returns the builder
 * itself, so a caller can set an id, a title, an optional background color and click or lifecycle
 * listeners in one chain before the model is added to a list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import android.view.View;

import androidx.annotation.ColorRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoCategoryButtonModelViewModelBuilder {
  /**
   * The id overloads all set the model's identity, which Epoxy uses to match models across list
   * updates. Each model in one list needs a distinct id, whichever overload produces it.
   */
  GoCategoryButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  GoCategoryButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long suffix);

  GoCategoryButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  GoCategoryButtonModelViewModelBuilder id(long id);

  GoCategoryButtonModelViewModelBuilder id(long id1, long id2);

  GoCategoryButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  GoCategoryButtonModelViewModelBuilder onBind(
      OnModelBoundListener<GoCategoryButtonModelViewModel_, GoCategoryButtonModelView>
      listener
  );

  GoCategoryButtonModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoCategoryButtonModelViewModel_, GoCategoryButtonModelView>
      listener
  );

  GoCategoryButtonModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCategoryButtonModelViewModel_,
          GoCategoryButtonModelView>
      listener
  );

  GoCategoryButtonModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCategoryButtonModelViewModel_,
          GoCategoryButtonModelView>
      listener
  );

  GoCategoryButtonModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
  );

  GoCategoryButtonModelViewModelBuilder title(@NotNull String title);

  /**
   * Takes a color resource id rather than a resolved color value, and null is allowed.
   */
  GoCategoryButtonModelViewModelBuilder bgColor(@ColorRes @Nullable Integer bgColor);

  /**
   * This overload hands the listener both the clicked model and its view. The View.OnClickListener
   * overload below receives only the view.
   */
  GoCategoryButtonModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<GoCategoryButtonModelViewModel_, GoCategoryButtonModelView>
      clickListener
  );

  GoCategoryButtonModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);
}
