/*
 * Typed binding for the fragment_topic layout, holding nine views in final fields. They include a
 * SwipeRefreshLayout, a RecyclerView, a ProgressBar and a layNoConnection ConstraintLayout. The
 * static inflate methods create the view tree through ViewDataBinding.inflateInternal, while the
 * bind methods attach to an already inflated tree through ViewDataBinding.bind;
 * R.layout.fragment_topic is the id in every case. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both routes behave the same.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.fragment_topic. Each final field is a view from that layout, set once by
 * the constructor and marked non-null.
 */
public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout layNoConnection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the androidx SwipeRefreshLayout, so its refresh listener and spinner state are
   * reachable without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Callable only from a subclass. Java requires the super call first, so the base class receives
   * the component, root and field count before any view field is set.
   */
  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, ImageView imgSearch, ConstraintLayout layNoConnection,
      ProgressBar progressBar, RecyclerView recycler, SwipeRefreshLayout refresh,
      TextView txtDescription, TextView txtTeacherName, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.imgSearch = imgSearch;
    this.layNoConnection = layNoConnection;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.refresh = refresh;
    this.txtDescription = txtDescription;
    this.txtTeacherName = txtTeacherName;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller adds the result's getRoot() to a parent itself; root
    // then only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached tree whose top view keeps no layout_ attributes.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind is typed to the base class, hence the cast.
   */
  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_topic layout for this cast to hold.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
