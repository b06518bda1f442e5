/*
 * Shows each type string as a checkbox row and tracks which rows are checked. selectedTypes starts
 * empty in the constructor. TypeCheckListener changes it on clicks, and onBindViewHolder reads it
 * back to restore each row's checked state. Because entries are positions, not type names, callers
 * must map them back through types.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

public class TypeListAdapter extends RecyclerView.Adapter {


    public ArrayList<String> types;
    public Context context;

    /**
     * Holds row positions as strings in the order they were checked. For example, checking the
     * third row and then the first gives ["2", "0"].
     */
    public List<String> selectedTypes;

    public TypeListAdapter(ArrayList<String> types, Context context) {
        this.types = types;
        this.context = context;
        selectedTypes = new ArrayList<>();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.type_recylerview, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        holder.checkBox.setText(types.get(position));
        // A recycled row shows this position's state, not the last one's.
        holder.checkBox.setChecked(selectedTypes.contains(String.valueOf(position)));
        // The listener captures this holder and position, so a recycled holder reports clicks for
        // the row it now shows.
        holder.checkBox.setOnClickListener(new TypeCheckListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public  CheckBox checkBox;

        public TypeViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.types);
        }
    }

}
