/*
 * Exposes six ConstraintLayout views of the fragment_setting layout as final fields of one typed
 * binding, filled in once by the constructor. Callers get an instance from inflate, which creates
 * the tree through ViewDataBinding.inflateInternal, or from bind, which wraps an existing tree
 * through ViewDataBinding.bind. Both pass R.layout.fragment_setting. Each non-deprecated overload
 * adds DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.fragment_setting. Each final field is a view from that layout, set once by
 * the constructor and marked non-null.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layAboutUs;

  @NonNull
  public final ConstraintLayout layCheckUpdate;

  @NonNull
  public final ConstraintLayout layContactUs;

  @NonNull
  public final ConstraintLayout layDeleteDb;

  @NonNull
  public final ConstraintLayout layLink;

  @NonNull
  public final ConstraintLayout layShare;

  /**
   * All six views share one type, so swapping two arguments still compiles but puts each view in
   * the wrong field. The argument order must follow the parameter list.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layAboutUs, ConstraintLayout layCheckUpdate, ConstraintLayout layContactUs,
      ConstraintLayout layDeleteDb, ConstraintLayout layLink, ConstraintLayout layShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layAboutUs = layAboutUs;
    this.layCheckUpdate = layCheckUpdate;
    this.layContactUs = layContactUs;
    this.layDeleteDb = layDeleteDb;
    this.layLink = layLink;
    this.layShare = layShare;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false keeps it
    // detached, with root giving only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is detached and has no parent, so LayoutInflater does not apply the top view's
    // layout_ attributes.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper picks the binding by the fixed layout id, and the base-type result is cast back
   * here.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_setting layout for this cast to hold.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
