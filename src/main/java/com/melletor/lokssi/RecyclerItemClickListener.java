package com.melletor.lokssi;

import android.view.View;

public interface RecyclerItemClickListener {
    /**
     * RecipesActivity uses pos as an index into its recipe list.
     */
    void onClick(View view, int pos);
}
