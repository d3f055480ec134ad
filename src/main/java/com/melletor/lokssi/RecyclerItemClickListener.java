package com.melletor.lokssi;

import android.view.View;

public interface RecyclerItemClickListener {
    /**
     * RecipesActivity uses pos as an index into the list that the adapter shows.
     */
    void onClick(View view, int pos);
}
