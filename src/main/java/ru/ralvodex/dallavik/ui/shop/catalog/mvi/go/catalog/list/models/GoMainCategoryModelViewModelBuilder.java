/*
 * Declares the chaining setter contract for an Epoxy model that pairs
 * GoMainCategoryModelViewModel_ with GoMainCategoryModelView. The model carries a category title,
 * a list of SubCategory entries and two kinds of click callbacks. Each method returns the builder,
 * so the setters can be chained before the model is added to a list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory;

public interface GoMainCategoryModelViewModelBuilder {
  /**
   * These overloads give the model the id that Epoxy uses to match it across list updates. The id
   * must not clash with that of another model in the same list.
   */
  GoMainCategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  GoMainCategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long suffix);

  GoMainCategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  GoMainCategoryModelViewModelBuilder id(long id);

  GoMainCategoryModelViewModelBuilder id(long id1, long id2);

  GoMainCategoryModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  GoMainCategoryModelViewModelBuilder onBind(
      OnModelBoundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener
  );

  GoMainCategoryModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener
  );

  GoMainCategoryModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoMainCategoryModelViewModel_,
          GoMainCategoryModelView> listener
  );

  GoMainCategoryModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoMainCategoryModelViewModel_,
          GoMainCategoryModelView> listener
  );

  GoMainCategoryModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
  );

  GoMainCategoryModelViewModelBuilder title(@NotNull String title);

  GoMainCategoryModelViewModelBuilder subCategories(@NotNull List<SubCategory> subCategories);

  /**
   * Takes the view's own nested SubCategoryClickListener type rather than an Epoxy click listener,
   * and accepts null.
   */
  GoMainCategoryModelViewModelBuilder subCategoryClickListener(
      @Nullable GoMainCategoryModelView.SubCategoryClickListener subCategoryClickListener);

  /**
   * This overload passes the clicked model and its view to the listener. The View.OnClickListener
   * overload below receives only the view.
   */
  GoMainCategoryModelViewModelBuilder categoryClickListener(
      @Nullable OnModelClickListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView>
      categoryClickListener);

  GoMainCategoryModelViewModelBuilder categoryClickListener(
      @Nullable View.OnClickListener categoryClickListener);
}
