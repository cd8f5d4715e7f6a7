/*
 * Gives typed, cast-free access to the fourteen views of the activity_lesson layout and the ways
 * to obtain an instance of it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_lesson, and every bind overload ends in ViewDataBinding.bind with that id. The
 * data binding runtime then builds the instance through its mapper, which DataBinderMapperImpl
 * hands on to the app's mapper. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so each pair of overloads reaches the same call.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.quatetix.eyyakanabud.R;

/**
 * Binding for R.layout.activity_lesson. Each final field is a view from that layout, set once by
 * the constructor and marked non-null.
 */
public abstract class ActivityLessonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownloadMp3;

  @NonNull
  public final Button btnDownloadVideo;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final LinearLayout layBtn;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout laySpeed;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDuration1;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final JzvdStd videoplayer;

  /**
   * Protected on an abstract class, so it runs only through a subclass. The first three arguments
   * go unchanged to ViewDataBinding, and each view parameter is stored in the field of the same
   * name.
   */
  protected ActivityLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownloadMp3, Button btnDownloadVideo, ImageView btnStart, LinearLayout layBtn,
      LinearLayout layLoading, LinearLayout laySpeed, ProgressBar progressVideo, SeekBar seekBar,
      TextView txtDesc, TextView txtDuration, TextView txtDuration1, TextView txtSpeed,
      TextView txtTitle, JzvdStd videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these lines are their only assignment. A view added to the layout
    // needs its own parameter, field and assignment here.
    this.btnDownloadMp3 = btnDownloadMp3;
    this.btnDownloadVideo = btnDownloadVideo;
    this.btnStart = btnStart;
    this.layBtn = layBtn;
    this.layLoading = layLoading;
    this.laySpeed = laySpeed;
    this.progressVideo = progressVideo;
    this.seekBar = seekBar;
    this.txtDesc = txtDesc;
    this.txtDuration = txtDuration;
    this.txtDuration1 = txtDuration1;
    this.txtSpeed = txtSpeed;
    this.txtTitle = txtTitle;
    this.videoplayer = videoplayer;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root. When it is
   * false, root only lends its layout params to the top view.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so LayoutInflater drops the layout_ attributes of the top view.
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, null, false, component);
  }

  public static ActivityLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the base type, hence the cast.
   */
  @Deprecated
  public static ActivityLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_lesson layout for this cast to hold.
    return (ActivityLessonBinding)bind(component, view, R.layout.activity_lesson);
  }
}
