/*
 * Provides an adapter base that routes RecyclerView's create and bind callbacks into two
 * overridable hooks, both typed to its own holder class. As written it reports zero items. So the
 * list shows nothing, and neither hook runs until a subclass supplies data and holders.
 */
package com.bj.healthlive.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class BaseCommentAdapter extends RecyclerView.Adapter{
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCommentViewHolder(parent, viewType);
	}
	
	public BaseCommentAdapter.BaseCommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((BaseCommentAdapter.BaseCommentViewHolder)holder, position);
	}
	
	public void bindViewHolder(BaseCommentAdapter.BaseCommentViewHolder holder, int position) {
	
	}
	
	@Override
	public int getItemCount() {
		return 0;
	}
	
	public class BaseCommentViewHolder extends RecyclerView.ViewHolder{
		
		
		public BaseCommentViewHolder(View itemView) {
			super(itemView);
		}
		
	}
}
