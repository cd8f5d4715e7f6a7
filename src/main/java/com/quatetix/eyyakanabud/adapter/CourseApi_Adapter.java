/*
 * Lists course items in a RecyclerView, one row_course_home row per item bound through data
 * binding. setItems swaps in the list and redraws it. onBindViewHolder sets the title, paints lay1
 * with a two-color gradient parsed from the item's post_bg, and passes taps to the Clik_Item
 * callback. getBackgroundColorForPost and getBackgroundColor map a post id to a drawable resource,
 * with a random pick for ids not in the table. onBindViewHolder does not call them.
 */
package com.quatetix.eyyakanabud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.RowCourseHomeBinding;
import com.quatetix.eyyakanabud.model.api.CourseModel;

import java.util.ArrayList;
import java.util.Random;

public class CourseApi_Adapter extends RecyclerView.Adapter<CourseApi_Adapter.ViewHolder> {
    /**
     * setItems replaces this list by reference, and getItemCount reads its size, so it must never
     * be set to null.
     */
    ArrayList<CourseModel.Content> requestItems = new ArrayList<>();
    Context context;
    Clik_Item clik_item;
    boolean allowEdit;
    String state;

    public CourseApi_Adapter(Clik_Item clik_item, Context context) {
        this.context = context;
        this.clik_item = clik_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCourseHomeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_course_home, parent, false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        CourseModel.Content item = requestItems.get(position);
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        holder.binding.txtTitle.setText(item.getPostTitle() + "");

        // post_bg holds two colors separated by "-", e.g. "#a1a2b7-#585a81"
        String defaultColorLeft = "#a1a2b7";
        String defaultColorRight = "#585a81";
        // getPost_bg() must not be null. A value without "-" splits into one part, so both
        // defaults stay. Parts after the second are ignored. Color.parseColor throws
        // IllegalArgumentException for any part it cannot parse.
        String[] color = item.getPost_bg().split("-");
        if (color.length >= 2) {
            defaultColorLeft = color[0];
            defaultColorRight = color[1];
        }

        GradientDrawable gD;
        // With RIGHT_LEFT the first color starts at the right edge, so defaultColorLeft actually
        // appears on the right.
        gD = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{Color.parseColor(defaultColorLeft), Color.parseColor(defaultColorRight)});
        holder.binding.lay1.setBackground(gD);


        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows, not the one it was created for.
        holder.binding.lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(item);
            }
        });

    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row.
     */
    public void setItems(ArrayList<CourseModel.Content> content) {
        requestItems = content;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return requestItems.size();
    }

    /**
     * The listed post ids get fixed drawables. Any other id falls through to getBackgroundColor,
     * so repeated calls for the same unknown id can return different drawables.
     */
    public int getBackgroundColorForPost(int postId) {
        switch (postId) {
            case 4883:
                return R.drawable.bg_lolomarjan;
            case 4881:
                return R.drawable.bg_selsele;
            case 4719:
                return R.drawable.bg_tarjometadabor;
            case 4884:
                return R.drawable.bg_tarjome;
            case 9591:
                return R.drawable.bg_asma;
            case 9654:
                return R.drawable.bg_mirath;
            case 4599:
                return R.drawable.bg_27shemsh1;
            default:
                return getBackgroundColor(postId);
        }
    }

    public int getBackgroundColor(int postId) {

        Random rnd = new Random();
        int range = 0;
        // With range 0 this is nextInt(13) + 0, giving 0 to 12. Every value has a case of its own,
        // so the default branch is not reached with these bounds.
        int number = rnd.nextInt(12 - range + 1) + range;

        switch (number) {
            case 0:
                return R.drawable.bg_ocean_blue;
            case 1:
                return R.drawable.bg_antarctica;
            case 2:
                return R.drawable.bg_plum_plate;
            case 3:
                return R.drawable.bg_orbit;
            case 4:
                return R.drawable.bg_green_beach;
            case 5:
                return R.drawable.bg_luscious_lime;
            case 6:
                return R.drawable.bg_27shemsh1;
            case 7:
                return R.drawable.bg_tarjometadabor;
            case 8:
                return R.drawable.bg_selsele;
            case 9:
                return R.drawable.bg_lolomarjan;
            case 10:
                return R.drawable.bg_tarjome;
            case 11:
                return R.drawable.bg_asma;
            case 12:
                return R.drawable.bg_mirath;
            default:
                return R.drawable.bg_green_beach;


        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Holds the row binding so onBindViewHolder can reach txtTitle and lay1 directly.
         */
        RowCourseHomeBinding binding;


        public ViewHolder(RowCourseHomeBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Receives the bound Content when its row's lay1 is tapped.
     */
    public interface Clik_Item {
        void Onrecived(CourseModel.Content item);
    }
}
