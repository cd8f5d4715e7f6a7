/*
 * Shows downloaded lessons from a paged list, using DIFF_CALLBACK to work out which rows changed
 * between pages. Each row shows the parent title and the post title. A row tap reports "click"
 * through Clik_Item. The menu icon opens a popup whose entries report "addToGallery", "addToMusic"
 * or "delete" along with the same item. The menu resource is chosen per item from its count and
 * type.
 */
package com.quatetix.eyyakanabud.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.RowLessonDownloadBinding;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;

public class LessonDownloadPaginate_Adapter extends PagedListAdapter<LessonDownloadWithCount, LessonDownloadPaginate_Adapter.ViewHolder> {
    Clik_Item clik_item;
    private Context context;

    public LessonDownloadPaginate_Adapter(Context context, Clik_Item clik_item) {
        // DIFF_CALLBACK is a static field, so it is already initialized when the constructor
        // passes it to PagedListAdapter.
        super(DIFF_CALLBACK);
        this.context = context;
        this.clik_item = clik_item;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        RowLessonDownloadBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.row_lesson_download, parent, false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // PagedListAdapter.getItem returns null for a placeholder that has not loaded yet. This
        // code uses the item immediately, so it depends on no such null reaching this point.
        final LessonDownloadWithCount lessonDownload = getItem(position);
        // Logs the stored file path at info level on every bind.
        Log.i("StoreInGallery", "adapter   " + lessonDownload.getPath());
        holder.binding.txtTitle1.setText(lessonDownload.getPost_ParentTitle());
        holder.binding.txtTitle2.setText(lessonDownload.getPost_title());


        //set listener
        holder.binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clik_item.Onrecived(lessonDownload, "click");
            }
        });


        holder.binding.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup anchored to the row's menu icon is built on each tap, so it always
                // reflects the item bound at that moment.
                PopupMenu popup = new PopupMenu(context, holder.binding.imgMenu);

                // getCount() == 2 takes precedence over type, giving the menu with both stores.
                // Otherwise "mp4" gets the gallery menu and every other type gets the music menu.
                // getType() must not be null.
                if (lessonDownload.getCount() == 2) {
                    popup.inflate(R.menu.menu_lesson_download_both);
                } else if (lessonDownload.getType().equals("mp4")) {
                    popup.inflate(R.menu.menu_lesson_download_gallery);
                } else {
                    popup.inflate(R.menu.menu_lesson_download_music);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The popup is dismissed before the callback runs, so the callback's work
                        // starts with the menu already closed.
                        popup.dismiss();

                        // An item id other than the three handled falls through and sends no
                        // callback.
                        switch (item.getItemId()) {
                            case R.id.item_StoreGallery:

                                clik_item.Onrecived(lessonDownload, "addToGallery");

                                break;


                            case R.id.item_StoreMusic:
                                clik_item.Onrecived(lessonDownload, "addToMusic");
                                break;

                            case R.id.item_delete:
                                clik_item.Onrecived(lessonDownload, "delete");
                                break;
                        }


                        // Returning false reports the event as unhandled. The popup is already
                        // closed by the explicit dismiss.
                        return false;
                    }
                });

                popup.show();//showing popup menu
            }
        });


    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowLessonDownloadBinding binding;

        public ViewHolder(RowLessonDownloadBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void onClick(View v) {

        }
    }


    public interface Clik_Item {
        void Onrecived(LessonDownloadWithCount item, String clickType);
    }

    /**
     * Gives callers the item at a position, for example after a swipe. It can be null in the same
     * placeholder case as getItem.
     */
    public LessonDownloadWithCount getLessonDownload(int position) {
        return getItem(position);
    }


    private static DiffUtil.ItemCallback<LessonDownloadWithCount> DIFF_CALLBACK = new DiffUtil.ItemCallback<LessonDownloadWithCount>() {
        // An item is identified by its lesson id together with its file type.
        @Override
        public boolean areItemsTheSame(LessonDownloadWithCount oldItem, LessonDownloadWithCount newItem) {
            // getType() must not be null on the old item, or equals throws.
            return oldItem.getLessonId() == newItem.getLessonId() && oldItem.getType().equals(newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(LessonDownloadWithCount oldItem,
                                          @NonNull LessonDownloadWithCount newItem) {
            // Compares references only, so a freshly loaded object with identical fields still
            // counts as changed and its row is rebound.
            return oldItem == newItem;
        }
    };

}
