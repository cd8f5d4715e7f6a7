/*
 * Lists notifications, showing title, description and a date string per row, and reports row taps
 * through Clik_Item. setItems replaces the list by reference and redraws all rows.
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
import com.quatetix.eyyakanabud.databinding.RowNotificationBinding;
import com.quatetix.eyyakanabud.model.api.NotificationModel;
import com.quatetix.eyyakanabud.utility.UtilityPublic;

import java.util.ArrayList;

public class NotificationApi_Adapter extends RecyclerView.Adapter<NotificationApi_Adapter.ViewHolder> {

    ArrayList<NotificationModel.Content> requestItems = new ArrayList<>();
    Context context;
    Clik_Item clik_item;

    /**
     * The stored context is not used for inflation. onCreateViewHolder inflates with the parent's
     * context.
     */
    public NotificationApi_Adapter(Clik_Item clik_item, Context context) {
        this.context = context;
        this.clik_item = clik_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNotificationBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final NotificationModel.Content item = requestItems.get(position);
        holder.binding.txtTitle.setText(item.getTitle() + "");
        // A null description shows as "null" because of the "" concatenation.
        holder.binding.txtDescription.setText(item.getDescription() + "");

        //date
        String shamsiDate = UtilityPublic.convertDateToShamsi(item.getDate());
        // Shows whatever string UtilityPublic.convertDateToShamsi returns for item.getDate(), with
        // null rendered as "null".
        holder.binding.txtDate.setText(shamsiDate + "");


        holder.binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(item);
            }
        });

    }

    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public void setItems(ArrayList<NotificationModel.Content> content) {
        requestItems = content;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return requestItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowNotificationBinding binding;


        public ViewHolder(RowNotificationBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Called with the bound notification when its row lay is tapped.
     */
    public interface Clik_Item {
        void Onrecived(NotificationModel.Content item);
    }
}
