/*
 * Provides the argument-free navigation action from page 3 to the topic fragment, returned as
 * NavDirections.
 */
package com.quatetix.eyyakanabud.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quatetix.eyyakanabud.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPage3ToTopicFragment() {
    return new ActionOnlyNavDirections(R.id.action_page_3_to_topicFragment);
  }
}
