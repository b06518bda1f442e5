/*
 * Shows a list of Member contacts in a RecyclerView, one row per list entry. onCreateViewHolder
 * inflates the contact row layout, and the holder looks up its name, phone and picture views once.
 * onBindViewHolder then fills those views for a position and loads the photo through Glide. The
 * adapter reads the caller's list directly, so that list's size sets the row count.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.Member;

import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

public class ContactListAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and as the Glide request context.
     */
    public Context context;
    public List<Member> contacts;

    public ContactListAdapter(Context context, List<Member> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_row_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        // Joins first and last name with one space, for example "Ana" and "Ruiz" become "Ana
        // Ruiz". A null part is shown as the text "null".
        holder.nameView.setText(contacts.get(position).firstname+" "+contacts.get(position).lastname);
        holder.phoneView.setText(contacts.get(position).phone);
        // The member's photo value is appended to a fixed base address, so a null photo gives an
        // address ending in "null".
        String imgPath = "http://backend.example/" + contacts.get(position).photo;
        // The no-profile drawable is shown until the image loads. It also stays if the image never
        // loads.
        Glide.with(context).load(imgPath).dontAnimate().placeholder(context.getResources().getDrawable(R.drawable.no_profile_img)).into(holder.pictureView);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Caches the row's child views so that each bind skips repeated findViewById lookups.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,phoneView;
        public CircleImageView pictureView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.member_name);
            phoneView = (TextView) itemView.findViewById(R.id.memberPhone);
            pictureView = (CircleImageView)itemView.findViewById(R.id.userPicTv);
        }
    }

}
