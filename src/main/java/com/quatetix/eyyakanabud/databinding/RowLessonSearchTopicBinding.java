/*
 * Holds the container and title of a lesson row in search results and builds it through static
 * factories. The inflate overloads without a component use the default one and end in
 * inflateInternal with R.layout.row_lesson_search_topic. The bind overloads wrap a view that has
 * already been inflated from that layout.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.row_lesson_search_topic. Both view fields are final, marked non-null, and
 * set once by the constructor.
 */
public abstract class RowLessonSearchTopicBinding extends ViewDataBinding {
  /**
   * Found by the id lay.
   */
  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final TextView txtTitle;

  /**
   * The data binding runtime calls this through inflateInternal or bind below, passing the views
   * found in the inflated layout.
   */
  protected RowLessonSearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lay, TextView txtTitle) {
    // A count of 0 tells ViewDataBinding that there are no observable fields to register listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowLessonSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends its layout params and the row is not added to it.
    return ViewDataBinding.<RowLessonSearchTopicBinding>inflateInternal(inflater, R.layout.row_lesson_search_topic, root, attachToRoot, component);
  }

  @NonNull
  public static RowLessonSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLessonSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row takes its layout params from whatever container it is
    // later added to.
    return ViewDataBinding.<RowLessonSearchTopicBinding>inflateInternal(inflater, R.layout.row_lesson_search_topic, null, false, component);
  }

  public static RowLessonSearchTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLessonSearchTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view must be the root of a row_lesson_search_topic
    // layout.
    return (RowLessonSearchTopicBinding)bind(component, view, R.layout.row_lesson_search_topic);
  }
}
