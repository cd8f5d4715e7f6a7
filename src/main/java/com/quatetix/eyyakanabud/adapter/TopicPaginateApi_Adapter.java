/*
 * Shows a paged list of course topics, each row carrying its own nested list of lessons. Rows are
 * inflated with data binding, and on bind they get the topic's title and its content passed
 * through UtilityPublic.removeTag. Tapping a row reports the topic to Clik_Item, then asks
 * TopicViewModel for that topic's lessons as LiveData and fills the nested adapter when data
 * arrives. A lesson tap reaches Clik_Lesson_Item along with the title of the topic the row was
 * bound to.
 */
package com.quatetix.eyyakanabud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.RowTopicTopicBinding;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.view.TopicViewModel;

import java.util.ArrayList;

/**
 * Paged adapter for a course's topics. Tapping a topic reports it to Clik_Item and lists its
 * lessons inside the row; tapping a lesson reports it with the topic's title to Clik_Lesson_Item.
 */
public class TopicPaginateApi_Adapter extends PagedListAdapter<TopicModel.Content.Datum, TopicPaginateApi_Adapter.ViewHolder> {
    LifecycleOwner lifecycleOwner;
    TopicViewModel viewModel;
    Clik_Item clik_item;
    Clik_Lesson_Item clik_lesson_item;

    /**
     * DIFF_CALLBACK goes to the superclass so paged updates are diffed per topic; the other
     * arguments are kept in fields and used only when rows are bound or tapped.
     */
    public TopicPaginateApi_Adapter(LifecycleOwner lifecycleOwner, TopicViewModel viewModel, Clik_Item clik_item, Clik_Lesson_Item clik_lesson_item) {
        super(DIFF_CALLBACK);
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.clik_item = clik_item;
        this.clik_lesson_item = clik_lesson_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowTopicTopicBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_topic_topic, parent, false);
        // The nested list's vertical layout manager is set once per view holder, while a new
        // lesson adapter is attached on every bind.
        binding.recyclerLesson.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TopicModel.Content.Datum item = getItem(position);
        holder.binding.txtTitle.setText(item.getPostTitle() + "");
        holder.binding.txtDescription.setText(UtilityPublic.removeTag(item.getPostContent()) + "");

        // Replacing the adapter on each bind drops any lessons that a recycled row showed for an
        // earlier topic.
        final Lesson_Adapter lesson_adapter = new Lesson_Adapter(new Lesson_Adapter.Clik_Item() {
            @Override
            public void Onrecived(LessonModel.Content lesson) {
                // item is captured as final, so a lesson tap reports the title of the topic this
                // row was bound to, even after later binds of other rows.
                clik_lesson_item.Onrecived(lesson, item.getPostTitle());
            }
        });
        holder.binding.recyclerLesson.setAdapter(lesson_adapter);

        holder.binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(item);
                // Lessons for the topic id arrive as LiveData; observing with lifecycleOwner ties
                // delivery to that owner's lifecycle, and each emission that has content replaces
                // the nested list.
                viewModel.getLessons(item.getTopicId()).observe(lifecycleOwner, new Observer<LessonModel>() {
                    @Override
                    public void onChanged(LessonModel lessonModel) {
                        // An emission whose content is null leaves the lesson list unchanged.
                        if (lessonModel.getContent() != null) {
                            lesson_adapter.setItems((ArrayList<LessonModel.Content>) lessonModel.getContent());
                        }
                    }
                });
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowTopicTopicBinding binding;

        public ViewHolder(RowTopicTopicBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface Clik_Item {
        void Onrecived(TopicModel.Content.Datum item);
    }

    public interface Clik_Lesson_Item {
        void Onrecived(LessonModel.Content item, String topicTitle);
    }

    private static DiffUtil.ItemCallback<TopicModel.Content.Datum> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopicModel.Content.Datum>() {
        @Override
        public boolean areItemsTheSame(@NonNull TopicModel.Content.Datum oldItem, @NonNull TopicModel.Content.Datum newItem) {
            // Two entries are the same item when their topic ids are equal.
            return oldItem.getTopicId().equals(newItem.getTopicId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TopicModel.Content.Datum oldItem, @NonNull TopicModel.Content.Datum newItem) {
            // Only the title is compared, so entries with equal titles count as unchanged and
            // their rows are not rebound.
            return oldItem.getPostTitle().equals(newItem.getPostTitle());
        }
    };
}
