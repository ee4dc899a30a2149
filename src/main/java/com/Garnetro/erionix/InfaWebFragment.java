/*
 * Shows a category grid loaded from the infa server settings, together with an embedded WebView
 * that loads a fixed page. onCreateView first wires the WebView, then looks up the progress bar
 * and grid, checks connectivity and starts CategoryLoadTask. That task's populateGrid fills
 * categoryItems from JSON and binds the adapter. A tap stores the chosen category's title and URL
 * in static AppConstants fields and opens CategoryItemActivity5. Unlike the other category screens
 * here, it builds no ConfigInitializer.
 */
package com.Garnetro.erionix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.CategoryItem;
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

public class InfaWebFragment extends Fragment
{
	ProgressBar progressBar;
	GridView gridView;
	List<CategoryItem> categoryItems;
	CategoryAdapter adapter;
	private CategoryItem selectedItem;
	DialogHelper dialogHelper = new DialogHelper();
	public InfaWebFragment() {

	}

	public void infaHandleWebView(View view) {
		// Found by tag rather than id. The inflated layout must contain a view with this tag, and
		// that view must be a WebView, or the cast or the listener call fails.
		WebView infaWebview = (WebView)view.findViewWithTag("infa_web_view");
		infaWebview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity().getApplicationContext(), "Clicked Web view", Toast.LENGTH_LONG).show();
			}
		});
		infaWebview.loadUrl("http://media-host.example/stream/listing.php");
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

		View rootView = inflater.inflate(R.layout.category_fragment_infa, container, false);
		// Runs before the connectivity check, so the embedded page starts loading even when the
		// device is offline.
		infaHandleWebView(rootView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		gridView = (GridView) rootView.findViewById(R.id.lsv_latest);  
		// Only populateGrid appends here. The click handler reads it by position, in the order the
		// entries were parsed.
		categoryItems = new ArrayList<CategoryItem>();
	    boolean state = NetworkUtil.isOnline(getActivity());
	    if(state)
		{
	    	// The address joins the infa base and path from AppConstants. This is the single URL
	    	// fetchJson reads.
	    	new CategoryLoadTask().execute(new String[] 
	    	{ 
    			AppConstants.infaServerUrl + AppConstants.infaCategoryListPath
    		});
		}
	    else
	    {
	    	showToast(getString(R.string.conn_msg3));
	    	dialogHelper.showMessage(getActivity(), getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
	    }
		 
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long argument)
			{
				// The title and URL go into shared static fields, so CategoryItemActivity5 sees
				// the most recent tap.
				selectedItem = categoryItems.get(position);
				AppConstants.selectedCategoryTitle =  selectedItem.getTitle();
				AppConstants.selectedCategoryUrl =selectedItem.getUrl();
				Intent i = new Intent(getActivity(), CategoryItemActivity5.class);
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
			super.onPostExecute(responseBody);
			progressBar.setVisibility(View.INVISIBLE);
			gridView.setVisibility(View.VISIBLE);	
			// With no body, the user gets the no-data toast and the grid stays without an adapter.
			if(responseBody == null || responseBody.length() == 0)
		    {
				showToast(getString(R.string.nodata));
		    }
			else
			{
				try
				{
					// Entries parsed before a JSONException stay in categoryItems. A missing
					// fourth-entry key, for example, leaves three items. The grid is bound after
					// the try in both outcomes.
					JSONObject rootObject = new JSONObject(responseBody);
					JSONArray feedArray = rootObject.getJSONArray((String)LookupTable.decode(72));
					for (int i = 0; i < feedArray.length(); i++)
					{
						JSONObject feedObj = feedArray.getJSONObject(i);
						CategoryItem item = new CategoryItem();
						item.setTitle(feedObj.getString((String)LookupTable.decode(73)));
						item.setId((feedObj.getInt((String)LookupTable.decode(74))));
						item.setUrl(feedObj.getString((String)LookupTable.decode(75)));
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
			// Shows the spinner and removes the grid on the main thread before downloading.
			progressBar.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
    } 
}
