/*
 * Binds a list of Recipe objects to RecyclerView rows, each inflated from layout_recycler_item and
 * showing a fixed icon plus the recipe name. A tap on a row goes to the supplied listener with
 * that row's position, and the listener's owner can turn the position back into a Recipe through
 * getRecipe. The adapter keeps the caller's list by reference, so item count and bound rows follow
 * whatever that list holds when RecyclerView asks.
 */
package com.melletor.lokssi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melletor.lokssi.R;
import com.melletor.lokssi.RecyclerItemClickListener;
import com.melletor.lokssi.models.Recipe;

import java.util.ArrayList;

public class RecyclerAdapterRecipes extends RecyclerView.Adapter<RecyclerAdapterRecipes.RecipesViewHolder>{
	private Context mContext;
	private ArrayList<Recipe> recipeList;
	private RecyclerItemClickListener recyclerItemClickListener;

	public RecyclerAdapterRecipes(Context mContext,
								  ArrayList<Recipe> recipeList,
								  RecyclerItemClickListener itemClickListener) {
		this.mContext = mContext;
		this.recipeList = recipeList;
		this.recyclerItemClickListener = itemClickListener;
	}

	@NonNull
	@Override
	public RecyclerAdapterRecipes.RecipesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.layout_recycler_item,parent,false);
		// The click listener is attached once, when the holder is created, not on every bind. The
		// position is read at click time, so a recycled holder reports the row it shows now. It
		// can be NO_POSITION while an adapter change is still pending.
		final RecipesViewHolder recipesViewHolder = new RecipesViewHolder(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recyclerItemClickListener.onClick(v,recipesViewHolder.getAdapterPosition());
			}
		});
		return recipesViewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecipesViewHolder holder, int position) {
		// Every row gets the same drawable; only the title depends on the position.
		holder.recipeIcon.setImageResource(R.drawable.recipe_ic);
		holder.recipeTitle.setText(recipeList.get(position).getRecipeName());
	}

	public Recipe getRecipe(int position) {
		return recipeList.get(position);
	}

	@Override
	public int getItemCount() {
		return recipeList.size();
	}

	class RecipesViewHolder extends RecyclerView.ViewHolder {
		private ImageView recipeIcon;
		private TextView recipeTitle;
		public RecipesViewHolder(@NonNull View itemView) {
			super(itemView);
			recipeIcon = itemView.findViewById(R.id.recipeIcon);
			recipeTitle = itemView.findViewById(R.id.recipeTitle);
		}
	}
}
