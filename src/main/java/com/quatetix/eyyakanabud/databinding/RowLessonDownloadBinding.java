/*
 * Holds the four views of a downloaded-lesson row: the menu image, the container and two title
 * texts. The short inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with R.layout.row_lesson_download, so every path produces a binding for that one layout.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.row_lesson_download. Every view field is final, marked non-null, and set
 * once by the constructor.
 */
public abstract class RowLessonDownloadBinding extends ViewDataBinding {
  /**
   * Found by the id imgMenu.
   */
  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ConstraintLayout lay;

  /**
   * txtTitle1 and txtTitle2 are separate TextViews, looked up by the ids txtTitle1 and txtTitle2.
   */
  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * The data binding runtime calls this through inflateInternal or bind below, passing the views
   * found in the inflated layout.
   */
  protected RowLessonDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMenu, ConstraintLayout lay, TextView txtTitle1, TextView txtTitle2) {
    // The runtime passes a local field count of 0 here, because this row observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenu = imgMenu;
    this.lay = lay;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  @NonNull
  public static RowLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated row is added to root (true) or only takes
    // layout params from it (false).
    return ViewDataBinding.<RowLessonDownloadBinding>inflateInternal(inflater, R.layout.row_lesson_download, root, attachToRoot, component);
  }

  @NonNull
  public static RowLessonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<RowLessonDownloadBinding>inflateInternal(inflater, R.layout.row_lesson_download, null, false, component);
  }

  public static RowLessonDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLessonDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated row_lesson_download layout.
    return (RowLessonDownloadBinding)bind(component, view, R.layout.row_lesson_download);
  }
}
