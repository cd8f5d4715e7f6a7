/*
 * Shows the courses fetched through HomeViewModel in a two-column grid and opens a topic screen
 * for the chosen course. onActivityCreated creates the view model, gives it the context, wires the
 * retry and room buttons, then builds the adapter and starts the first load. A response whose
 * status code is "200" fills the adapter. Any other status shows the no-connection layout, whose
 * retry button runs the load again. Picking a course packs its fields into a Bundle for a
 * TopicFragment, which is passed to the host through OnFragmentInteractionListener.
 */
package com.quatetix.eyyakanabud.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.adapter.CourseApi_Adapter;
import com.quatetix.eyyakanabud.databinding.FragmentHomeBinding;
import com.quatetix.eyyakanabud.model.StackFragmentModel;
import com.quatetix.eyyakanabud.model.api.CourseModel;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.viewmodel.HomeViewModel;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    RecyclerView recycleCourse;
    CourseApi_Adapter courseApi_adapter;
     boolean destroy = false;
    OnFragmentInteractionListener mListener;
    private HomeViewModel mViewModel;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // setContext runs before initRecyclerCourses, so the view model already holds the context
        // when the first getCourses call happens.
        mViewModel.setContext(getContext());
        click();
        initRecyclerCourses();

    }

    public void click()
    {
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCourses();
            }
        });

        binding.txtEnterToRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web address through UtilityPublic.open_WebSite.
                UtilityPublic.open_WebSite(getContext(),"https://www.skyroom.online/ch/sample-channel/quran");

            }
        });
    }

    public void initRecyclerCourses() {
        recycleCourse = binding.recycleCourse;
        // A span count of 2 puts two course cards on each row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleCourse.setLayoutManager(manager);

        courseApi_adapter = new CourseApi_Adapter(new CourseApi_Adapter.Clik_Item() {
            @Override
            public void Onrecived(CourseModel.Content infoResult) {
                TopicFragment nextFragment = new TopicFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("idCourse",infoResult.getCourseId());
                bundle.putString("titleCourse",infoResult.getPostTitle());
                // The course body goes through removeTag before it is stored under
                // descriptionCourse.
                bundle.putString("descriptionCourse",UtilityPublic.removeTag(infoResult.getPost_content()));
                bundle.putString("teacherNameCourse",infoResult.getPost_teacher());
                nextFragment.setArguments(bundle);
                onButtonPressed(nextFragment);
            }
        },getContext());
        recycleCourse.setAdapter(courseApi_adapter);
        getCourses();
    }

    public void getCourses()
    {
        // The error layout is hidden before each request, so a retry does not leave the earlier
        // error on screen; it becomes visible again only when the status is not "200".
        binding.layNoConnection.setVisibility(View.INVISIBLE);
        mViewModel.getCourses().observe(getViewLifecycleOwner(), new Observer<CourseModel>() {
            @Override
            public void onChanged(CourseModel courseModel) {
                // The status is compared as a string, so "200" fills the list and any other value,
                // for example "500", shows the connection message from getTextConnetVpn.
                if (courseModel.getStatusCode().equals("200"))
                {
                    if (courseModel != null && courseModel.getContent()!=null) {
                        // The cast requires getContent to return an ArrayList at run time.
                        courseApi_adapter.setItems((ArrayList<CourseModel.Content>) courseModel.getContent());
                    }
                }
                else {
                    binding.txtNoInternetDescription.setText(UtilityPublic.getTextConnetVpn(getContext()));
                    binding.layNoConnection.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onButtonPressed(Fragment fragment) {
        if (mListener != null) {
            // The chosen TopicFragment is sent to the host inside a StackFragmentModel tagged with
            // the page_3 id.
            mListener.onFragmentInteraction(new StackFragmentModel(R.id.page_3,fragment));
        }
    }

    @Override
    public void onDestroyView() {
        destroy=true;
        super.onDestroyView();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ( context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the activity after detach and turns
        // onButtonPressed into a no-op.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(StackFragmentModel model);
    }




}
