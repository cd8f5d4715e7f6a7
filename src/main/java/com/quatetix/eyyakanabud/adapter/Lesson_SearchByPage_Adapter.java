/*
 * Shows lesson search results and reports taps through Clik_Item. It also opens a lone result
 * automatically: when the list holds exactly one item, binding that row sends it to Onrecived
 * without a tap. The opened flag limits this to once per list passed to setItems.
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
import com.quatetix.eyyakanabud.databinding.RowLessonSearchTopicBinding;
import com.quatetix.eyyakanabud.model.api.LessonModel;

import java.util.ArrayList;

public class Lesson_SearchByPage_Adapter extends RecyclerView.Adapter<Lesson_SearchByPage_Adapter.ViewHolder> {
    ArrayList<LessonModel.Content> requestItems = new ArrayList<>();
    Context context;
    Clik_Item clik_item;
    /**
     * Set to true by the automatic open and cleared only by setItems.
     */
    boolean opened = false;

    public Lesson_SearchByPage_Adapter(Clik_Item clik_item) {
        this.clik_item = clik_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLessonSearchTopicBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_lesson_search_topic, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }


    /**
     * Binding the only row of a one-item list calls Onrecived directly, once: a rebind of that row
     * does not send it again, while another setItems with one item does.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final LessonModel.Content item = requestItems.get(position);
        holder.binding.txtTitle.setText(item.getPostTitle() + "");

        holder.binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(item);
            }
        });

        // a single result is opened right away
        if (requestItems.size() == 1 && !opened) {
            // Set before the callback, so a rebind caused by the callback sees it set and does not
            // fire again.
            opened = true;
            clik_item.Onrecived(item);
        }
    }

    public void setItems(ArrayList<LessonModel.Content> content) {
        requestItems = content;
        // Clearing the flag lets the next one-item list open by itself.
        opened = false;
        notifyDataSetChanged();
    }

    /**
     * Does not touch opened. If no automatic open has happened since the last setItems, adding to
     * an empty list gives a one-item list that opens on its bind.
     */
    public void addItem(LessonModel.Content item) {
        if (!isExist(item)) {
            requestItems.add(item);
            notifyDataSetChanged();
        }

    }

    /**
     * Same lessonId scan as the other lesson adapters, comparing with == and returning on the
     * first match.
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

        RowLessonSearchTopicBinding binding;


        public ViewHolder(RowLessonSearchTopicBinding itemView) {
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
