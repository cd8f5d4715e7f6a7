/*
 * Holds typed references to the views of the row_lesson_topic layout and creates them either by
 * inflating that layout or by wrapping a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads. Those pass the layout id to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. The view fields are final and set once in the constructor, so each binding
 * refers to the views of the single row it was made for.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.eyyakanabud.R;

public abstract class RowLessonTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected on an abstract class, so only a subclass can call it; the first three arguments go
   * to ViewDataBinding unchanged.
   */
  protected RowLessonTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ConstraintLayout lay, LinearLayout linearLayout3, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.lay = lay;
    this.linearLayout3 = linearLayout3;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowLessonTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new row and the row is not
    // added to it, which suits adapter rows whose parent attaches them later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLessonTopicBinding>inflateInternal(inflater, R.layout.row_lesson_topic, root, attachToRoot, component);
  }

  @NonNull
  public static RowLessonTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the row detached and without parent layout params.
    return ViewDataBinding.<RowLessonTopicBinding>inflateInternal(inflater, R.layout.row_lesson_topic, null, false, component);
  }

  public static RowLessonTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLessonTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a row_lesson_topic layout, because bind resolves
    // the binding from that layout id.
    return (RowLessonTopicBinding)bind(component, view, R.layout.row_lesson_topic);
  }
}
