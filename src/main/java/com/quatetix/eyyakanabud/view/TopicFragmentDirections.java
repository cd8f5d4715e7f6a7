/*
 * Builds the argument-free navigation action that leaves the topic screen for page_3.
 */
package com.quatetix.eyyakanabud.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quatetix.eyyakanabud.R;

public class TopicFragmentDirections {
  private TopicFragmentDirections() {
  }

  public static NavDirections actionTopicFragmentToPage3() {
    return new ActionOnlyNavDirections(R.id.action_topicFragment_to_page_3);
  }
}
