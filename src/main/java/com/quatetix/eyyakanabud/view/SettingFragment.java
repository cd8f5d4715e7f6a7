/*
 * Settings screen whose rows open dialogs, a share sheet or web pages, plus one row that clears
 * downloaded data after the user confirms. onCreateView binds the layout. onActivityCreated
 * creates the fragment-scoped SettingViewModel before click() attaches a listener to each row, so
 * the view model exists by the time any row can be tapped. Only the delete row touches the view
 * model; the other rows call UtilityDialog or UtilityPublic with the current context. As in
 * NotificationFragment, the host activity must implement OnFragmentInteractionListener.
 */
package com.quatetix.eyyakanabud.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.FragmentSettingBinding;
import com.quatetix.eyyakanabud.model.StackFragmentModel;
import com.quatetix.eyyakanabud.utility.UtilityDialog;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.viewmodel.SettingViewModel;

public class SettingFragment extends Fragment {

    private SettingViewModel mViewModel;
    FragmentSettingBinding binding;

    /**
     * Holds the host activity from onAttach until onDetach, and is null outside that span.
     */
    OnFragmentInteractionListener mListener;
    boolean destroy=false;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_setting,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        click();
    }

    public void click(){
        binding.layDeleteDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the accept callback of the confirmation dialog. The
                // cancel callback is empty, so cancelling leaves the data as it is.
                UtilityDialog.showDialogDeleteDb(getContext(), new UtilityDialog.ClickAccept() {
                    @Override
                    public void onClick() {
                        mViewModel.deleteAllDownlaoded();
                    }
                }, new UtilityDialog.ClickCancell() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        });

        binding.layAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilityDialog.showDialogAboutUs(getContext());
            }
        });

        binding.layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the textShare1 string resource with the store page address
                // appended directly, without any separator added here.
                UtilityPublic.shareText(getContext(),getString(R.string.textShare1) +
                        "http://cafebazaar.ir/app/?id=com.quatetix.eyyakanabud&ref=share");
            }
        });
        binding.layCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same store page that sharing uses, so checking for updates depends on
                // that store listing rather than on any check inside the app.
                UtilityPublic.open_WebSite(getContext(),"http://cafebazaar.ir/app/?id=com.quatetix.eyyakanabud&ref=share");
            }
        });

        binding.layLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilityPublic.open_WebSite(getContext(),"https://links.example/app");
            }
        });

        binding.layContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilityDialog.showDialogContactUs(getContext());
            }
        });
    }

    /**
     * Works like the NotificationFragment version, but tags the fragment with the page_1 menu id.
     */
    public void onButtonPressed(Fragment fragment) {
        if (mListener != null) {
            mListener.onFragmentInteraction(new StackFragmentModel(R.id.page_1,fragment));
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
        // Fails fast with a RuntimeException when the host cannot receive fragment interactions.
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
        // Cleared so that no callback reaches an activity the fragment has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(StackFragmentModel fragmentModel);
    }

}
