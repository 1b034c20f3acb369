/*
 * Shows a list of language entries in a RecyclerView, each row with its name and a check icon when
 * selected, and supports single selection and text filtering. The constructor keeps a full copy
 * for filtering while displaying the caller's own list. filter rebuilds that displayed list from
 * the copy, and a row tap moves the selection and reports the tapped position to an optional
 * listener.
 */
package com.lorrato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.numberstowords.converter.R;
import com.lorrato.listener.ItemClickListner;
import com.lorrato.model.LanguageModel;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context context;
    ArrayList allLanguages;
    ArrayList displayedLanguages;

    private ItemClickListner itemClickListener;

    /**
     * The displayed list is the caller's list object itself, so filter clears and refills the
     * caller's list; allLanguages is a separate list holding the same entries, which lets
     * filtering restore them.
     */
    public LanguageAdapter(Context context, ArrayList languageList) {
        this.context = context;
        this.allLanguages = new ArrayList();
        this.displayedLanguages = languageList;
        allLanguages.addAll(languageList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.alphabets, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Matching is a case-insensitive substring test on each entry's language name, keeping the
     * original order; for example "an" keeps "German" and "Spanish" but drops "English". An empty
     * query puts every entry back, and a null query throws on the first line.
     */
    public void filter(String s) {
        s = s.toLowerCase(Locale.getDefault());

        displayedLanguages.clear();
        if (s.length() == 0) {
            displayedLanguages.addAll(allLanguages);
        } else {
            for (LanguageModel model : (ArrayList<LanguageModel>) allLanguages) {
                if (model.language.toLowerCase().contains(s)) {
                    displayedLanguages.add(model);
                    notifyDataSetChanged();
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes the filtered list, so the same entry can have a different position
        // after filter runs.
        final LanguageModel languageModel = (LanguageModel) displayedLanguages.get(position);

        holder.languageText.setText(languageModel.getLanguage());

        if (languageModel.isSelected) {
            holder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectionIcon.setVisibility(View.GONE);
        }


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries currently displayed are unselected before the tapped one is
                // selected, and the full redraw refreshes every check icon; the listener receives
                // the bind-time position and false.
                for (int i = 0; i < displayedLanguages.size(); i++) {
                    if (((LanguageModel) displayedLanguages.get(i)).isSelected)
                        ((LanguageModel) displayedLanguages.get(i)).setSelected(false);
                }
                languageModel.setSelected(true);
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return displayedLanguages.size();
    }

    public void setItemClickListener(ItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView languageText;
        ImageView selectionIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            languageText = itemView.findViewById(R.id.language_tv);
            selectionIcon = itemView.findViewById(R.id.selection_iv);
            parentLayout = itemView.findViewById(R.id.parent_ll);
        }

    }

}
