/*
 * Hosts a WebView that browses a start page and hands some links to a native player screen.
 * onCreateView enables JavaScript, installs FavouriteWebViewClient and loads the start page with
 * two extra request headers. The client then routes every navigation, either to TvPlayTi with a
 * stored suffix appended to the link, or back into the same WebView. BackKeyListener watches Back
 * presses on the root view: on a set of known pages it steps back in history, and on one page it
 * asks before finishing the activity.
 */
package com.Garnetro.erionix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ALBtv.TelvizioneShqiptareOnline.R;

import io.lookup.LookupTable;

import java.util.HashMap;
import java.util.Map;

public class FavouriteWebFragment extends Fragment 
{
	
	private WebView webView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{	
			View view = inflater.inflate(R.layout.favourite_fragmentti, container, false);
			webView = (WebView)view.findViewById(R.id.webViewtibo);
			String  url = (String)LookupTable.decode(190);
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new FavouriteWebViewClient());
		
			// The connectivity result only picks a log line, and hides the WebView when offline.
			// The page load below runs in both cases.
			ConnectivityManager cManager = (ConnectivityManager)getActivity().getSystemService((String)LookupTable.decode(191));
			NetworkInfo nfo = cManager.getActiveNetworkInfo();
							
			 
			if (nfo != null && nfo.isConnected() ) 
			{ 
					Log.e((String)LookupTable.decode(194), (String)LookupTable.decode(195));
			}
			else 
			{
					Log.e((String)LookupTable.decode(192), (String)LookupTable.decode(193));
					webView.setVisibility(View.GONE);
			}
			
			// Initial capacity two, one slot per header. Only this first load sends them; later
			// loads in the client pass the address alone.
			Map<String, String> headers =new HashMap<String, String>(2);
			headers.put((String)LookupTable.decode(196), (String)LookupTable.decode(197));
			headers.put((String)LookupTable.decode(198), (String)LookupTable.decode(199));
			webView.loadUrl(url,headers);
				
			view.setOnKeyListener(new BackKeyListener());
			return view;
	}
	
	private class FavouriteWebViewClient extends WebViewClient 
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			// Both branches return true, which keeps the WebView from navigating by itself, so
			// every link goes through this method.
			if (url.contains((String)LookupTable.decode(184)) || url.endsWith((String)LookupTable.decode(185)))
			{
				SharedPreferences sp = getActivity().getSharedPreferences((String)LookupTable.decode(186), Context.MODE_PRIVATE);
				// The stored string is appended directly to the link. If the preference is absent,
				// the default from entry 188 is used.
				String useragent = sp.getString((String)LookupTable.decode(187), (String)LookupTable.decode(188));
				Intent ii = new Intent(getActivity(),TvPlayTi.class);
				ii.putExtra( (String)LookupTable.decode(189),url + useragent);
				startActivity(ii);
			} 
			else 
			{
				webView.loadUrl(url);
			}
			return true;
		}	
	}
	
	class BackKeyListener implements View.OnKeyListener 
	{
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) 
		{
			// Acts once per press, on the down event only.
			if (event.getAction() == KeyEvent.ACTION_DOWN) 
			{
				if (keyCode == KeyEvent.KEYCODE_BACK) 
				{
					// Before any page has committed there is no address to compare.
					if (webView.getUrl() == null)
					{
						return false;
					}
					// These are separate ifs, not else-ifs, and each one reads getUrl again, so
					// the checks do not stop after a match.
					if (webView.getUrl().equals((String)LookupTable.decode(173))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(174))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(175))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(176))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(177))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(178))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(179))) 
						{webView.goBack();}
					if (webView.getUrl().equals((String)LookupTable.decode(180)))
					{
					 AlertDialog.Builder  builder;
					 // The Material alert theme exists only from API 21, so older devices get the
					 // builder's default theme.
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					 {
					    	    builder = new AlertDialog.Builder(getActivity(),android.R.style.Theme_Material_Light_Dialog_Alert);
					  }
					  else 
					  {
					   		builder = new AlertDialog.Builder(getActivity());
					   }
					    builder.setTitle(getString(R.string.app_name)); 
					    builder.setIcon(R.drawable.ic_launcher);
					    builder.setMessage((String)LookupTable.decode(181))
					     .setPositiveButton((String)LookupTable.decode(182), new ExitDialogListener())
					     .setNegativeButton((String)LookupTable.decode(183), new DialogInterface.OnClickListener() 
					     {
					         public void onClick(DialogInterface dialog, int id)
					         {
					            dialog.cancel();
					         }
					     });
					    builder.show();
					    // Handled: the default Back would close the screen behind the question.
					    return true;
					}
			}
		}
		
			// False but for the exit question, so default key handling also sees the event.
			return false;
		}
		
		/**
		 * Finishes the hosting activity, not just this fragment.
		 */
		class ExitDialogListener implements DialogInterface.OnClickListener 
		{
			public void onClick(DialogInterface dialog, int id)
			{
				getActivity().finish();
			}
		}
	}
}
