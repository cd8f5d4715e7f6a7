/*
 * Shows a vertical list of notifications fetched through NotificationViewModel and lets the user
 * retry when a fetch fails. onCreateView inflates the layout with data binding. onActivityCreated
 * then creates the view model, hands it the context, wires the retry button and builds the list,
 * and building the list triggers the first fetch. Each fetch observes a LiveData from the view
 * model for the view's lifetime: a status code of "200" fills the adapter, and any other code
 * shows the no-connection panel with a message from UtilityPublic. The host activity must
 * implement OnFragmentInteractionListener, which onAttach enforces.
 */
package com.quatetix.eyyakanabud.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.adapter.NotificationApi_Adapter;
import com.quatetix.eyyakanabud.databinding.FragmentNotificationBinding;
import com.quatetix.eyyakanabud.model.StackFragmentModel;
import com.quatetix.eyyakanabud.model.api.NotificationModel;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.viewmodel.NotificationViewModel;

import java.util.ArrayList;

public class NotificationFragment extends Fragment {

    private NotificationViewModel mViewModel;
    FragmentNotificationBinding binding;

    RecyclerView recycleNotification;
    NotificationApi_Adapter notificationApi_adapter;

    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach. It is null between those
     * two points, which onButtonPressed checks before using it.
     */
    OnFragmentInteractionListener mListener;
    boolean destroy=false;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_notification,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it lives as long as the fragment does and
        // not beyond it.
        mViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        // This is set before click() and initRecyclerNotifications() run, so the context is
        // already in place when the first fetch starts.
        mViewModel.setContext(getContext());
        click();
        initRecyclerNotifications();
    }

    public void click(){
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNotifications();
            }
        });
    }

    public void initRecyclerNotifications(){
        recycleNotification=binding.recycleCourse;
        // A one-column GridLayoutManager with vertical orientation lays the items out as a plain
        // vertical list.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleNotification.setLayoutManager(layoutManager);
        // Item taps go to an empty callback, so tapping a notification does nothing on this
        // screen.
        notificationApi_adapter=new NotificationApi_Adapter(new NotificationApi_Adapter.Clik_Item() {
            @Override
            public void Onrecived(NotificationModel.Content info) {

            }
        },getContext());
        recycleNotification.setAdapter(notificationApi_adapter);

        // Fetching here, after the adapter is attached, guarantees that the adapter exists before
        // any result arrives.
        getNotifications();
    }

    public void getNotifications(){
        // The panel is hidden first and reappears only if the new response carries a status other
        // than "200".
        binding.layNoConnection.setVisibility(View.INVISIBLE);
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // call of this method adds another observer on the LiveData it gets back.
        mViewModel.getNotificationsApi().observe(getViewLifecycleOwner(), new Observer<NotificationModel>() {
            @Override
            public void onChanged(NotificationModel notificationModel) {
                // The status code is compared as a string, so only the exact text "200" counts as
                // success.
                if(notificationModel.getStatusCode().equals("200")){
                    if(notificationModel!=null && notificationModel.getContent()!=null)
                        notificationApi_adapter.setItems((ArrayList<NotificationModel.Content>) notificationModel.getContent());
                }else{
                    binding.txtNoInternetDescription.setText(UtilityPublic.getTextConnetVpn(getContext()));
                    binding.layNoConnection.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Asks the host to show the given fragment, wrapped in a StackFragmentModel tagged with the
     * page_4 menu id. Nothing happens while the fragment is detached.
     */
    public void onButtonPressed(Fragment fragment) {
        if (mListener != null) {
            mListener.onFragmentInteraction(new StackFragmentModel(R.id.page_4,fragment));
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
        // A host that does not implement the listener makes the fragment fail at once, with a
        // RuntimeException that names the context.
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
        void onFragmentInteraction(StackFragmentModel fragmentModel);
    }

}
