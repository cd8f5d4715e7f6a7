/*
 * Wraps the fragment_download layout, whose only bound view is recyclerLessonDownload, as a typed
 * binding. The inflate overloads create the tree through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing tree through ViewDataBinding.bind, each keyed by
 * R.layout.fragment_download. The short overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.fragment_download. Each final field is a view from that layout, set once by
 * the constructor and marked non-null.
 */
public abstract class FragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerLessonDownload;

  /**
   * Java requires the base-class call first, so the field is set only after ViewDataBinding has
   * taken the component and root.
   */
  protected FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerLessonDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLessonDownload = recyclerLessonDownload;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root to a parent itself; root still
    // shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, null, false, component);
  }

  public static FragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The id passed is fixed to fragment_download whatever view is given, and the returned base type
   * is cast back here.
   */
  @Deprecated
  public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_download layout for this cast to hold.
    return (FragmentDownloadBinding)bind(component, view, R.layout.fragment_download);
  }
}
