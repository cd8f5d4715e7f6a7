/*
 * Shows one course's topics as a paged list, offers lesson search, and opens LessonActivity for a
 * chosen lesson. onActivityCreated reads the course id, title, description and teacher name from
 * the fragment arguments. It then gives the view model its context and course id and calls init on
 * it, which builds a fresh paged list before the recycler and the listeners are set up. The
 * TopicPaginateApi_Adapter receives the view model and the view lifecycle owner and reports lesson
 * taps back here. Search opens a dialog that hands back a RecyclerView and the typed text, and
 * this fragment fills that list from a view-model search query.
 */
package com.quatetix.eyyakanabud.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.adapter.Lesson_SearchByPage_Adapter;
import com.quatetix.eyyakanabud.adapter.Lesson_SearchByText_Adapter;
import com.quatetix.eyyakanabud.adapter.TopicPaginateApi_Adapter;
import com.quatetix.eyyakanabud.databinding.FragmentTopicBinding;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;
import com.quatetix.eyyakanabud.utility.UtilityDialog;

import java.util.ArrayList;

public class TopicFragment extends Fragment  {

    private TopicViewModel mViewModel;
    FragmentTopicBinding binding;

    /**
     * The arguments are kept so the course title can be read again later, when a lesson's parent
     * title is built.
     */
    Bundle bundle;

    RecyclerView recycler;
    TopicPaginateApi_Adapter topicPaginateApi_adapter;

    Lesson_SearchByPage_Adapter lesson_search_ByPage_adapter;
    Lesson_SearchByText_Adapter lesson_search_ByText_adapter;

    /**
     * Stays 0 when the arguments carry no "idCourse".
     */
    int course_id=0;
    int page_number=0;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_topic,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        mViewModel.setContext(getContext());
        // This code requires an argument bundle, since the next line reads from it without a null
        // check.
        bundle=getArguments();
        course_id=bundle.getInt("idCourse",0);
        binding.txtTitle.setText(bundle.getString("titleCourse",""));
        binding.txtDescription.setText(bundle.getString("descriptionCourse",""));
        binding.txtTeacherName.setText(bundle.getString("teacherNameCourse",""));

        mViewModel.setCourseId(course_id);
        // The course id is passed as a string together with an empty search term. setContext has
        // to come first, because init hands the stored context to the data source factory.
        mViewModel.init(""+course_id,"",binding.progressBar,binding.layNoConnection);

        init();
        initRecycleTopic();
        click();
    }

    private void click(){

        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is hidden, a new paged list is built so the load is asked again, and
                // the rebuild creates a new adapter that observes it.
                binding.layNoConnection.setVisibility(View.INVISIBLE);
                mViewModel.init(""+course_id,"",binding.progressBar,binding.layNoConnection);
                initRecycleTopic();
            }
        });
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops after a fixed 3000 ms, whether or not loading has
                // finished by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refresh.setRefreshing(false);
                    }
                }, 3000);

                // A new paged list is built and then observed. The existing adapter is kept, so
                // submitList swaps the new list into it.
                mViewModel.init(""+course_id,"",binding.progressBar,binding.layNoConnection);
                getTopicesByPaginagion();
            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // this course also offers search by page number
                if(course_id==4884){
                    // The dialog reports which button was pressed as a key. Keys other than
                    // "btnPage" and "btnText" are ignored.
                    UtilityDialog.showDialogSearchQuestion(getContext(), new UtilityDialog.ClickKey() {
                        @Override
                        public void onClick(String key) {
                            if(key.equals("btnPage")){
                                openDialogSearchPage();
                            }else if(key.equals("btnText")){
                                openDialogSearchText();
                            }
                        }
                    });
                }else{
                    openDialogSearchText();
                }

            }
        });
    }

    /**
     * The selection callback is empty here, because lesson taps are handled by the adapter that
     * setRecyclerSearchByPage attaches to the dialog's list.
     */
    public void openDialogSearchPage(){
        UtilityDialog.showDialogSearchByPage(getContext(), new UtilityDialog.ChoosePage() {
            @Override
            public void onClick(LessonModel.Content info) {

            }
        }, new UtilityDialog.BackRecycler() {
            @Override
            public void onClick(RecyclerView recyclerLessonSearch, String text) {
                setRecyclerSearchByPage(recyclerLessonSearch,text);
            }
        });
    }

    public void openDialogSearchText(){
        UtilityDialog.showDialogSearchByText(getContext(), new UtilityDialog.ChoosePage() {
            @Override
            public void onClick(LessonModel.Content info) {

            }
        }, new UtilityDialog.BackRecycler() {
            @Override
            public void onClick(RecyclerView recyclerLessonSearch, String text) {
                setRecyclerSearchByText(recyclerLessonSearch,text);
            }
        });
    }

    /**
     * Fills the dialog's recycler as a one-column list with lessons from getLesoonsBySearchPageApi
     * for the text. Tapping a lesson that has a URL opens LessonActivity and closes the search
     * dialog.
     */
    private void setRecyclerSearchByPage(RecyclerView recycler, String text){
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        lesson_search_ByPage_adapter=new Lesson_SearchByPage_Adapter(new Lesson_SearchByPage_Adapter.Clik_Item() {
            @Override
            public void Onrecived(LessonModel.Content info) {
                // Only a non-null, non-empty URL opens the lesson. Otherwise a short toast appears
                // and the dialog stays open.
                if(info.getUrl()!=null && !info.getUrl().equals("")){
                    Intent intent=new Intent(getContext(), LessonActivity.class);
                    intent.putExtra("data",info);
                    getContext().startActivity(intent);
                    UtilityDialog.dismissDialogSearchByPage();

                }else{
                    Toast.makeText(getContext(),"اطلاعاتی یافت نشد",Toast.LENGTH_SHORT).show();
                }
            }
        });
        recycler.setAdapter(lesson_search_ByPage_adapter);

        mViewModel.getLesoonsBySearchPageApi(text).observe(getViewLifecycleOwner(), new Observer<LessonModel>() {
            @Override
            public void onChanged(LessonModel lessonModel) {

                // A null or empty result leaves the adapter unchanged, so any earlier results stay
                // visible.
                if(lessonModel.getContent()!=null && lessonModel.getContent().size()>0){
                    lesson_search_ByPage_adapter.setItems((ArrayList<LessonModel.Content>) lessonModel.getContent());
                }

            }
        });
    }

    /**
     * Mirrors the page search, but the text query also sends this fragment's course id as a
     * string.
     */
    private void setRecyclerSearchByText(RecyclerView recycler, String text){
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        lesson_search_ByText_adapter=new Lesson_SearchByText_Adapter(new Lesson_SearchByText_Adapter.Clik_Item() {
            @Override
            public void Onrecived(LessonModel.Content info) {
                if(info.getUrl()!=null && !info.getUrl().equals("")){
                    Intent intent=new Intent(getContext(), LessonActivity.class);
                    intent.putExtra("data",info);
                    getContext().startActivity(intent);
                    UtilityDialog.dismissDialogSearchByText();

                }else{
                    Toast.makeText(getContext(),"اطلاعاتی یافت نشد",Toast.LENGTH_SHORT).show();
                }
            }
        });
        recycler.setAdapter(lesson_search_ByText_adapter);

        // Like the other observers, this one is tied to the fragment's view lifecycle rather than
        // to the dialog's, so it keeps receiving updates until the fragment's view is destroyed.
        mViewModel.getLesoonsBySearchTextApi(text,""+course_id).observe(getViewLifecycleOwner(), new Observer<LessonModel>() {
            @Override
            public void onChanged(LessonModel lessonModel) {

                if(lessonModel.getContent()!=null && lessonModel.getContent().size()>0){
                    lesson_search_ByText_adapter.setItems((ArrayList<LessonModel.Content>) lessonModel.getContent());
                }

            }
        });
    }

    /**
     * Runs on first setup and again on each retry. Each run sets a new adapter on the recycler and
     * then observes the view model's current paged list.
     */
    private void initRecycleTopic(){
        recycler = binding.recycler;
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The adapter gets the view lifecycle owner and the view model in addition to two tap
        // callbacks. Topic taps are ignored; lesson taps are handled below.
        topicPaginateApi_adapter=new TopicPaginateApi_Adapter(getViewLifecycleOwner(),mViewModel,new TopicPaginateApi_Adapter.Clik_Item() {
            @Override
            public void Onrecived(TopicModel.Content.Datum info) {

            }
        }, new TopicPaginateApi_Adapter.Clik_Lesson_Item() {
            @Override
            public void Onrecived(LessonModel.Content info, String topicTitle) {
                if(info.getUrl()!=null && !info.getUrl().equals("")){
                    Intent intent=new Intent(getContext(), LessonActivity.class);
                    intent.putExtra("data",info);
                    // The parent title joins the course title and the topic title with " - ", for
                    // example a course "Math" and a topic "Fractions" give "Math - Fractions".
                    intent.putExtra("parentTitle",bundle.getString("titleCourse","")+" - "+topicTitle);
                    getContext().startActivity(intent);
                }else{
                    Toast.makeText(getContext(),"اطلاعاتی یافت نشد",Toast.LENGTH_SHORT).show();
                }
            }
        });
        recycler.setAdapter(topicPaginateApi_adapter);

        getTopicesByPaginagion();

    }


    /**
     * Reads itemPagedList from the view model at the moment of the call, so init must have run
     * before. After a refresh, this call picks up the newly built list.
     */
    public void getTopicesByPaginagion(){
        mViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<TopicModel.Content.Datum>>() {
            @Override
            public void onChanged(PagedList<TopicModel.Content.Datum> data) {
                topicPaginateApi_adapter.submitList(data);
            }
        });
    }

    public void init(){
    }


}
