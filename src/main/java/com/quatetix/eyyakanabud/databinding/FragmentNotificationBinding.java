/*
 * Binds the fragment_notification layout to four typed fields: btnTryAgain, layNoConnection,
 * recycleCourse and txtNoInternetDescription. FragmentHomeBinding has fields of the same names,
 * but the two classes share no instances or state; each is built from its own layout id. Both
 * inflate paths end in ViewDataBinding.inflateInternal and both bind paths end in
 * ViewDataBinding.bind with R.layout.fragment_notification. The short forms first fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.fragment_notification. Each final field is a view from that layout, set once by
 * the constructor and marked non-null.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout layNoConnection;

  @NonNull
  public final RecyclerView recycleCourse;

  @NonNull
  public final TextView txtNoInternetDescription;

  /**
   * Reachable only from a subclass because the class is abstract. Each view is assigned once,
   * after the base constructor has stored the component and root.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, ConstraintLayout layNoConnection, RecyclerView recycleCourse,
      TextView txtNoInternetDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.layNoConnection = layNoConnection;
    this.recycleCourse = recycleCourse;
    this.txtNoInternetDescription = txtNoInternetDescription;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root right away when attachToRoot is true and root is non-null; otherwise
    // root, if given, only sets layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller decides where getRoot() goes.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-type result of ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_notification layout for this cast to hold.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
