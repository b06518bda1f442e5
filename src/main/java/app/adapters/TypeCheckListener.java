/*
 * Keeps the adapter's selection list in step with one row's checkbox. The adapter creates it on
 * each bind with that row's holder and position. On click it adds the position, as a decimal
 * string, when the box is checked, and removes it when unchecked.
 */
package app.adapters;

import android.view.View;

public class TypeCheckListener implements View.OnClickListener{
    public final TypeListAdapter adapter;
    public final TypeListAdapter.TypeViewHolder holder;
    public final int position;

    public TypeCheckListener(TypeListAdapter typeListAdapter, TypeListAdapter.TypeViewHolder typeViewHolder, int position) {
        this.adapter = typeListAdapter;
        this.holder = typeViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
        if (holder.checkBox.isChecked())
            adapter.selectedTypes.add(String.valueOf(position));

        // remove takes out only the first matching string. Nothing changes if that position was
        // never added.
        if (!holder.checkBox.isChecked())
            adapter.selectedTypes.remove(String.valueOf(position));
    }
}
