/*
 * Shows a grid of categories fetched as JSON from the server and opens a category screen when one
 * is tapped. onCreateView builds the views, checks connectivity, and then either starts
 * CategoryLoadTask or warns the user. The task downloads the list off the main thread, then parses
 * each entry into categoryItems and binds the adapter. A tap copies the chosen item's title and
 * URL into static AppConstants fields before starting CategoryItemActivity, so the selection
 * reaches that screen through shared static state rather than through the Intent.
 */
package com.Garnetro.erionix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.CategoryItem;
import com.config.init.ConfigInitializer;
import com.ui.adapter.CategoryAdapter;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;

import io.lookup.LookupTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment
{
	ProgressBar progressBar;
	GridView gridView;
	/**
	 * Filled only by populateGrid on the main thread. The click handler indexes it by grid
	 * position, which lines up because the adapter is built from this list in the order entries
	 * were added.
	 */
	List<CategoryItem> categoryItems;
	CategoryAdapter adapter;
	private CategoryItem selectedItem;
	DialogHelper dialogHelper = new DialogHelper();

	public CategoryFragment()
	{
		
	}
	
	public void bindGrid()
	{
		adapter = new CategoryAdapter(getActivity(), R.layout.list_row,categoryItems);
		gridView.setAdapter(adapter);
	}

	public void showToast(String message)
	{
		Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View rootView = inflater.inflate(R.layout.category_fragment, container, false);

		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		gridView = (GridView) rootView.findViewById(R.id.lsv_latest);	
		categoryItems = new ArrayList<CategoryItem>();
		
		// Built only for what its constructor does with the application context. The instance
		// itself is not kept.
		new ConfigInitializer(getActivity().getApplicationContext());

	    boolean state = NetworkUtil.isOnline(getActivity());
	    if(state)
		{
	    	new CategoryLoadTask().execute(new String[]
					{ 
						AppConstants.serverUrl + AppConstants.categoryListPath
					});
		}
	    else
	    {
	    	// Offline, no task starts, so the grid never gets an adapter and shows nothing.
	    	showToast(getString(R.string.conn_msg3));
	    	dialogHelper.showMessage(getActivity(), getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
	    }
		 
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				selectedItem = categoryItems.get(position);
				AppConstants.selectedCategoryTitle =  selectedItem.getTitle();
				AppConstants.selectedCategoryUrl =selectedItem.getUrl();
				Intent i = new Intent(getActivity(), CategoryItemActivity.class);
				startActivity(i);
			}
		});

		return rootView;
	}
	
	private class CategoryLoadTask extends AsyncTask<String, String, String>
	{
		
		@Override
		protected String doInBackground(String... categoryUrl)
		{
			return fetchJson(categoryUrl);
			
		}
		
		/**
		 * Reads only the first URL; the single execute call in this class passes exactly one.
		 */
		protected String fetchJson(String... categoryUrl)
		{
			return NetworkUtil.fetchUrl(categoryUrl[0]);
		}

		@Override
		protected void onPostExecute(String responseBody)
		{
			// A screen left while its list loaded has no activity to show it in.
			if (!isAdded())
			{
				return;
			}
			populateGrid(responseBody);
		}

		protected void populateGrid(String responseBody)
		{
			// Runs on the main thread, reached from onPostExecute, so changing views and
			// categoryItems here needs no locking.
			super.onPostExecute(responseBody);
			progressBar.setVisibility(View.INVISIBLE);
			gridView.setVisibility(View.VISIBLE);	
			// A null or empty body shows the no-data toast and returns without binding an adapter,
			// so the grid is shown empty.
			if(responseBody == null || responseBody.length() == 0)
		    {
				showToast(getString(R.string.nodata));
		    }
			else
			{
				try
				{
					// Items are added one at a time, so a JSONException part way through keeps the
					// entries parsed before it. For example, if the third entry lacks the id key
					// or holds a non-integer there, two items are shown. A missing top-level array
					// leaves the list empty, yet bindGrid still runs.
					JSONObject rootObject = new JSONObject(responseBody);
					JSONArray feedArray = rootObject.getJSONArray((String)LookupTable.decode(64));
					for (int i = 0; i < feedArray.length(); i++)
					{
						JSONObject feedObj = feedArray.getJSONObject(i);
						CategoryItem item = new CategoryItem();
						item.setTitle(feedObj.getString((String)LookupTable.decode(65)));
						item.setId((feedObj.getInt((String)LookupTable.decode(66))));
						item.setUrl(feedObj.getString((String)LookupTable.decode(67)));
						categoryItems.add(item);
					}
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				bindGrid();
			}
			
		}
		
		@Override
		protected void onPreExecute() 
		{	
			super.onPreExecute();
			// Runs on the main thread before doInBackground, hiding the grid until populateGrid
			// makes it visible again.
			progressBar.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
    } 
}
