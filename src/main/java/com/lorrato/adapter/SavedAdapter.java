/*
 * Lists saved text records in a RecyclerView, one row per record showing its text with a delete
 * button. The adapter reads the list it was given directly, so changes to that list show up after
 * a notify call. Taps on the text or on delete go to itemClickListener with the row's current
 * adapter position, and the boolean tells the two apart.
 */
package com.lorrato.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.numberstowords.converter.R;
import com.lorrato.listener.ItemClickListner;
import com.lorrato.model.SavedRecord;

import java.util.ArrayList;

public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.ViewHolder> {

    private ArrayList records;
    private ItemClickListner itemClickListener;

    public SavedAdapter(ArrayList records) {
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.custom_saved_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SavedRecord record = (SavedRecord) records.get(position);
        holder.savedTextView.setText(record.getText());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageButton deleteButton;
        TextView savedTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            savedTextView = itemView.findViewById(R.id.saved_text_view);
            deleteButton = itemView.findViewById(R.id.delte_btn);

            // getAdapterPosition is read at click time rather than captured at bind, so the
            // position stays right after rows are inserted or removed; it can be NO_POSITION
            // during a pending layout.
            savedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getAdapterPosition(), false);
                    }
                }
            });

            // The third argument true marks a delete tap, false a tap on the text itself.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getAdapterPosition(), true);
                    }
                }
            });

        }

    }

}
