package app.marketing.screens;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.adapters.ContactListAdapter;
import app.model.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the member list when the request started in MembersFragment.onCreateView returns. It
 * writes straight into the fragment's public fields.
 */
public class MembersCallback implements Callback<List<Member>> {
    public final MembersFragment fragment;
    public MembersCallback(MembersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<List<Member>> call, Response<List<Member>> response) {
        // The members, the adapter and the progress bar are touched only when response.isSuccessful() holds.
        // Otherwise the spinner stays visible; a failed request hides it and shows the error.
        if(response.isSuccessful()){
            fragment.members = response.body();
            Log.d("MembersFragment", "onResponse: is successful and member size is :"+fragment.members.size()+" data setting to recyclerview");
            fragment.membersAdapter=new ContactListAdapter(fragment.getActivity(),fragment.members);
            fragment.membersList.setAdapter(fragment.membersAdapter);
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<Member>> call, Throwable t) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(fragment.progressBar.getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
