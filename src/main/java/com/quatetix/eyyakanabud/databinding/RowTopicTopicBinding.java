/*
 * Exposes typed references to the views of the row_topic_topic layout, which nests a RecyclerView
 * and its LinearLayout container inside a row alongside two images and two text views. Instances
 * come from inflating that layout or from binding a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass R.layout.row_topic_topic to ViewDataBinding. The seven view fields are final and set
 * once by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;

public abstract class RowTopicTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgKey;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final LinearLayout layLesson;

  @NonNull
  public final RecyclerView recyclerLesson;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order must match the field list, since each parameter is stored straight into the
   * field of the same name.
   */
  protected RowTopicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgKey, ImageView imgPin, ConstraintLayout lay, LinearLayout layLesson,
      RecyclerView recyclerLesson, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgKey = imgKey;
    this.imgPin = imgPin;
    this.lay = lay;
    this.layLesson = layLesson;
    this.recyclerLesson = recyclerLesson;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowTopicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root is used only for layout
    // params and the row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTopicTopicBinding>inflateInternal(inflater, R.layout.row_topic_topic, root, attachToRoot, component);
  }

  @NonNull
  public static RowTopicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout params from a
    // container.
    return ViewDataBinding.<RowTopicTopicBinding>inflateInternal(inflater, R.layout.row_topic_topic, null, false, component);
  }

  public static RowTopicTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTopicTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root inflated from row_topic_topic; bind looks the binding up by
    // that layout id before the cast.
    return (RowTopicTopicBinding)bind(component, view, R.layout.row_topic_topic);
  }
}
