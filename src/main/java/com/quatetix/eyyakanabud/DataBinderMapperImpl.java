/*
 * Turns a layout resource id into the binding object for a view inflated from that layout. The
 * first getDataBinder is the only method that builds anything: it matches the id against thirteen
 * layouts and constructs the matching Impl from the component and root view, and that Impl then
 * looks up its own child views. The other overrides answer null or zero for any input.
 */
package com.quatetix.eyyakanabud;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.eyyakanabud.databinding.ActivityLessonBindingImpl;
import com.quatetix.eyyakanabud.databinding.ActivityVideoBindingImpl;
import com.quatetix.eyyakanabud.databinding.FragmentDownloadBindingImpl;
import com.quatetix.eyyakanabud.databinding.FragmentHomeBindingImpl;
import com.quatetix.eyyakanabud.databinding.FragmentNotificationBindingImpl;
import com.quatetix.eyyakanabud.databinding.FragmentSettingBindingImpl;
import com.quatetix.eyyakanabud.databinding.FragmentTopicBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowCourseHomeBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowLessonDownloadBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowLessonSearchTopicBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowLessonTopicBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowNotificationBindingImpl;
import com.quatetix.eyyakanabud.databinding.RowTopicTopicBindingImpl;

/**
 * Maps each layout of the app to its binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case hands the given view straight to the constructor, so view must be the root of that
    // same layout; for example, a row_topic_topic id yields a RowTopicTopicBindingImpl built on
    // that view.
    switch (layoutId) {
      case R.layout.activity_lesson:
        return new ActivityLessonBindingImpl(component, view);
      case R.layout.activity_video:
        return new ActivityVideoBindingImpl(component, view);
      case R.layout.fragment_download:
        return new FragmentDownloadBindingImpl(component, view);
      case R.layout.fragment_home:
        return new FragmentHomeBindingImpl(component, view);
      case R.layout.fragment_notification:
        return new FragmentNotificationBindingImpl(component, view);
      case R.layout.fragment_setting:
        return new FragmentSettingBindingImpl(component, view);
      case R.layout.fragment_topic:
        return new FragmentTopicBindingImpl(component, view);
      case R.layout.row_course_home:
        return new RowCourseHomeBindingImpl(component, view);
      case R.layout.row_lesson_download:
        return new RowLessonDownloadBindingImpl(component, view);
      case R.layout.row_lesson_search_topic:
        return new RowLessonSearchTopicBindingImpl(component, view);
      case R.layout.row_lesson_topic:
        return new RowLessonTopicBindingImpl(component, view);
      case R.layout.row_notification:
        return new RowNotificationBindingImpl(component, view);
      case R.layout.row_topic_topic:
        return new RowTopicTopicBindingImpl(component, view);
      // An id outside this list gets null, which tells the caller that this mapper has no binding
      // for it.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here: any array and any id give null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag lookups answer 0 for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are reported; every id gives null.
    return null;
  }
}
