/*
 * Lists lesson topics, one title per row, and reports taps through Clik_Item. setItems replaces
 * the whole list. addItem appends an item only if no existing item has the same lessonId, and
 * redraws the list.
 */
package com.quatetix.eyyakanabud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.RowLessonTopicBinding;
import com.quatetix.eyyakanabud.model.api.LessonModel;

import java.util.ArrayList;

public class Lesson_Adapter extends RecyclerView.Adapter<Lesson_Adapter.ViewHolder> {
    ArrayList<LessonModel.Content> requestItems = new ArrayList<>();
    Context context;
    Clik_Item clik_item;

    /**
     * context is not set here. onCreateViewHolder takes it from the parent, so it stays null until
     * the first row is created.
     */
    public Lesson_Adapter(Clik_Item clik_item) {
        this.clik_item = clik_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLessonTopicBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_lesson_topic, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final LessonModel.Content item = requestItems.get(position);
        // A null title shows as "null" because of the "" concatenation.
        holder.binding.txtTitle.setText(item.getPostTitle() + "");

        holder.binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(item);
            }
        });

    }

    public void setItems(ArrayList<LessonModel.Content> content) {
        requestItems = content;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list setItems last stored, so the caller's list object grows too.
     */
    public void addItem(LessonModel.Content item) {
        if (!isExist(item)) {
            requestItems.add(item);
            notifyDataSetChanged();
        }

    }

    /**
     * Linear scan comparing getLessonId() values with ==. For example, with ids 3 and 7 stored, an
     * item with id 7 returns true at i = 1.
     */
    public boolean isExist(LessonModel.Content item) {
        for (int i = 0; i < requestItems.size(); i++) {
            if (requestItems.get(i).getLessonId() == item.getLessonId()) {
                return true;
            }
        }


        return false;
    }


    @Override
    public int getItemCount() {
        return requestItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowLessonTopicBinding binding;


        public ViewHolder(RowLessonTopicBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface Clik_Item {
        void Onrecived(LessonModel.Content item);
    }
}
