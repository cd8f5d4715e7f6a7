/*
 * Shows the downloaded lessons stored in the local database as a paged single-column list and
 * turns item actions into work. In onActivityCreated, once the view exists, the DownloadViewModel
 * is built first, then the adapter, a left-swipe helper and the observers that feed PagedList
 * updates into the adapter. Each item callback carries an action string. Opening a lesson starts
 * LessonActivity. Copying to gallery or music checks storage access first and then reads the file
 * path once. Deleting confirms with a dialog before the view model removes the entry. The hosting
 * activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.quatetix.eyyakanabud.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.adapter.LessonDownloadPaginate_Adapter;
import com.quatetix.eyyakanabud.databinding.FragmentDownloadBinding;
import com.quatetix.eyyakanabud.model.StackFragmentModel;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;
import com.quatetix.eyyakanabud.utility.UtilityDialog;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.viewmodel.DownloadViewModel;
import com.google.gson.Gson;

import java.util.List;

public class DownloadFragment extends Fragment {

    FragmentDownloadBinding binding;
    RecyclerView recyclerLessonDownload;
    LessonDownloadPaginate_Adapter lessonDownloadPaginate_adapter;
    boolean destroy = false;
    /**
     * Set from the host in onAttach and cleared in onDetach, so onButtonPressed does nothing while
     * the fragment is detached.
     */
    OnFragmentInteractionListener mListener;


    /**
     * Scoped to this fragment through ViewModelProvider(this) and created in onActivityCreated, so
     * every method that reads it must run after that point.
     */
    private DownloadViewModel mViewModel;


    public static DownloadFragment newInstance() {
        return new DownloadFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created before initRecyclerDownload because the adapter callbacks and
        // getLessonDownloadFromDb both read mViewModel.
        mViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        initRecyclerDownload();
    }

    public void initRecyclerDownload() {
        recyclerLessonDownload = binding.recyclerLessonDownload;
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerLessonDownload.setLayoutManager(manager);
        // The adapter reports each event as a LessonDownloadWithCount plus an action string; the
        // branches below match click, addToGallery, addToMusic and delete, and any other string
        // falls through with no effect.
        lessonDownloadPaginate_adapter = new LessonDownloadPaginate_Adapter(getContext(), new LessonDownloadPaginate_Adapter.Clik_Item() {
            @Override
            public void Onrecived(LessonDownloadWithCount infoResult, String action) {
                if (action.equals("click")) {
                    LessonModel.Content source=new LessonModel().newContent();
                    // Numeric ids become strings by appending an empty string, so a lesson id of
                    // 42 is stored as "42".
                    source.setLessonId(infoResult.getLessonId()+"");
                    source.setTopicId(infoResult.getTopicId()+"");
                    source.setPostTitle(infoResult.getPost_title());
                    source.setUrl(infoResult.getUrlDownload());
                    Intent intent = new Intent(getContext(), LessonActivity.class);
                    // Passing the Content object as an extra requires it to be Serializable or
                    // Parcelable; the parent title travels separately because Content has no field
                    // for it here.
                    intent.putExtra("data", source);
                    intent.putExtra("parentTitle", infoResult.getPost_ParentTitle());

                    getContext().startActivity(intent);
                } else if (action.equals("addToGallery")) {
                    // When access is missing, checkPermitionStorage shows its dialog and returns
                    // false, so this tap does nothing and the user has to tap again once access is
                    // granted.
                    if (checkPermitionStorage()) {
                        // only the first emission is handled
                        final boolean[] first = {true};
                        // The flag lives in a one-element array because the anonymous observer can
                        // only capture final locals, yet it still has to flip the value; the
                        // observer stays registered for the view's lifetime, so later emissions
                        // are skipped.
                        mViewModel.getPath(infoResult.getLessonId(),"mp4").observe(getViewLifecycleOwner(), new Observer<List<LessonDownloadWithCount>>() {
                            @Override
                            public void onChanged(List<LessonDownloadWithCount> lessonDownloads) {
                                if (first[0]){
                                    Log.i("StoreInGallery", "srcPath ==>>  " +lessonDownloads.get(0).getPath());
                                    first[0] =false;
                                    // Only the first row of the result is used; it goes to
                                    // UtilityPublic.actionsBeforeCopying together with the
                                    // context.
                                    UtilityPublic.actionsBeforeCopying(lessonDownloads.get(0) ,getContext());
                                }
                            }
                        });
                    }
                }
                else if (action.equals("addToMusic")) {
                    if (checkPermitionStorage()) {
                        // only the first emission is handled
                        final boolean[] first = {true};
                        // Same one-shot pattern as the gallery branch, but the path is looked up
                        // for the mp3 record of the lesson.
                        mViewModel.getPath(infoResult.getLessonId(),"mp3").observe(getViewLifecycleOwner(), new Observer<List<LessonDownloadWithCount>>() {
                            @Override
                            public void onChanged(List<LessonDownloadWithCount> lessonDownloads) {
                                if (first[0]){
                                    Log.i("StoreInmusic", "srcPath ==>>  " +lessonDownloads.get(0).getPath());
                                    first[0] =false;
                                    UtilityPublic.actionsBeforeCopying(lessonDownloads.get(0) ,getContext());
                                }
                            }
                        });
                    }
                }

                else if (action.equals("delete")) {

                    // Deletion runs only after the user accepts the dialog.
                    UtilityDialog.showDialogDeleteFile(infoResult, getContext(), new UtilityDialog.ClickAccept() {
                        @Override
                        public void onClick() {
                            try {
                                // Exceptions from the view model are logged and swallowed, so a
                                // failed delete leaves the screen as it was.
                                mViewModel.deleteEpisodeDownlaod(infoResult,getViewLifecycleOwner());
                            } catch (Exception exception) {
                                Log.i("MYTAG", "" + exception.getMessage());
                            }

                        }
                    }, new UtilityDialog.ClickCancell() {
                        @Override
                        public void onClick() {
                            // On cancel the list observers are registered again and the adapter
                            // receives the current page once more.
                            getLessonDownloadFromDb();
                        }
                    });
                }
            }
        });
        recyclerLessonDownload.setAdapter(lessonDownloadPaginate_adapter);

        // Drag flags are 0 and onMove returns false, so rows cannot be reordered; only a left
        // swipe is handled, and it opens the same delete dialog as the delete action.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // getAdapterPosition is read at swipe time, and getLessonDownload maps that
                // position to the record to delete.
                final LessonDownloadWithCount episodeDownloadToDelete = lessonDownloadPaginate_adapter.getLessonDownload(viewHolder.getAdapterPosition());
                UtilityDialog.showDialogDeleteFile(episodeDownloadToDelete, getContext(), new UtilityDialog.ClickAccept() {
                    @Override
                    public void onClick() {
                        try {
                            mViewModel.deleteEpisodeDownlaod(episodeDownloadToDelete,getViewLifecycleOwner());
                        } catch (Exception exception) {
                            Log.i("MYTAG", "" + exception.getMessage());
                        }
                    }
                }, new UtilityDialog.ClickCancell() {
                    @Override
                    public void onClick() {
                        // Cancelling a swipe reloads the list through the same path as the delete
                        // action's cancel.
                        getLessonDownloadFromDb();
                    }
                });
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerLessonDownload);
        // Loading comes last, after the adapter is attached, so the first emitted page has a
        // target.
        getLessonDownloadFromDb();

    }

    public void getLessonDownloadFromDb()
    {

            // Each emitted PagedList goes to submitList, which lets the paged adapter diff it
            // against the shown list; observing with getViewLifecycleOwner stops delivery once the
            // view is destroyed.
            mViewModel.getLessonsPaginate().observe(getViewLifecycleOwner(), new Observer<PagedList<LessonDownloadWithCount>>() {
                @Override
                public void onChanged(PagedList<LessonDownloadWithCount> lessonDownloadDbs) {
                    Log.i("getEpisode256DownloadAll256","==>>"+new Gson().toJson(lessonDownloadDbs));
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>.");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>.");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    Log.i("getEpisode256DownloadAll256","==>>");
                    lessonDownloadPaginate_adapter.submitList(lessonDownloadDbs);
                }
            });

            mViewModel.getEpisodeDownloadAll().observe(getViewLifecycleOwner(), new Observer<List<LessonDownloadWithCount>>() {
                @Override
                public void onChanged(List<LessonDownloadWithCount> lessonDownloadDbs) {

                }
            });


    }

    /**
     * The next fragment is wrapped in a StackFragmentModel tagged with the page_2 id and handed to
     * the host.
     */
    public void onButtonPressed(Fragment fragment) {
        if (mListener != null) {
            mListener.onFragmentInteraction(new StackFragmentModel(R.id.page_2, fragment));
        }
    }

    @Override
    public void onDestroyView() {
        destroy = true;
        super.onDestroyView();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking the host type here lets every later mListener call rely on the interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(StackFragmentModel model);
    }

    /**
     * Returns true right away below API 23, where runtime permissions do not exist, or when
     * READ_EXTERNAL_STORAGE is already granted. Otherwise it shows an explanation dialog and
     * returns false without waiting for the user's answer.
     */
    public boolean checkPermitionStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                UtilityDialog.showDialogPermition(getContext(), new UtilityDialog.ClickAccept() {
                    @Override
                    public void onClick() {
                        // Both read and write storage access are requested under code 10, which
                        // onRequestPermissionsResult handles.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                    }
                }, new UtilityDialog.ClickCancell() {
                    @Override
                    public void onClick() {
                        // After one second the dialog is dismissed and the check runs again, which
                        // reopens the dialog while access is still missing; any exception from
                        // that is printed and dropped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    UtilityDialog.dismissDialogPermition();
                                    checkPermitionStorage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                });
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked; it belongs to READ_EXTERNAL_STORAGE, since that
        // permission comes first in the request.
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // On refusal a long toast is shown and the app's system settings page opens;
                    // FLAG_ACTIVITY_NEW_TASK is added to the intent that opens that page.
                    Toast.makeText(getContext(), "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0628\u0627\u0632 \u062f\u0627\u0631\u062f \u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getContext().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return;

            // A result under code 11110 does nothing here, whether granted or refused.
            case 11110:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                return;
        }
    }
}
