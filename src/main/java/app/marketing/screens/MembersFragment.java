/*
 * Shows the members of the signed-in user's company in a vertical list. onCreateView binds the
 * list and the spinner, shows the spinner, then enqueues the members request. MembersCallback
 * later writes the returned list and a new adapter back into this fragment's public fields and
 * hides the spinner, so the views must be bound before the request is enqueued.
 */
package app.marketing.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.ContactListAdapter;
import app.api.ApiClient;
import app.model.Member;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.R;

public class MembersFragment extends Fragment {

    public RecyclerView membersList;
    public LinearLayoutManager layoutManager ;
    public List<Member> members;
    public ContactListAdapter membersAdapter;
    public ProgressBar progressBar;

    public MembersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_members, container, false);
        membersList=(RecyclerView)view.findViewById(R.id.recycler);
        layoutManager=new LinearLayoutManager(getActivity());
        membersList.setLayoutManager(layoutManager);
        progressBar=(ProgressBar)view.findViewById(R.id.loadingProgressBar);
        // Stays visible until MembersCallback gets a response for which response.isSuccessful() holds.
        progressBar.setVisibility(View.VISIBLE);
        // The company id comes from the user saved in the session store, and the callback runs
        // later, after this method has already returned the view.
        ApiClient.getInstance().getService().getMembers(SessionStore.getInstance(getActivity()).loadUser().companyId).enqueue(new MembersCallback( this));

        return view;
    }




}
