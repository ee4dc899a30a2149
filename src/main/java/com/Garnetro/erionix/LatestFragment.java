/*
 * Loads a list of channels from a remote JSON feed, shows them in a list, and opens a detail
 * screen when a row is tapped. onCreateView builds the views and empty collections, then starts
 * LatestLoadTask if the device is online, or shows a toast and a dialog if not. The task fetches
 * the text off the main thread and parses each array element into a ChannelItem appended to
 * channels. It then copies every field into parallel string arrays and only after that binds the
 * adapter. The tap handler reads channels and channelTypes at the same position, so both must be
 * filled in the same order.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.app.data.model.ChannelItem;
import com.ui.adapter.ChannelAdapter;
import com.util.AppConstants;
import com.util.DialogHelper;
import com.util.NetworkUtil;

import io.lookup.LookupTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestFragment extends Fragment {

    ProgressBar progressBar;
    ListView listView;

    /**
     * Filled in feed order by the load task and wrapped by the adapter, so a row's position is
     * also its index here.
     */
    List<ChannelItem> channels;
    ChannelAdapter adapter;
    ChannelItem selectedChannel;

    /**
     * Each array is replaced from its matching list after every append, so after loading all seven
     * have channels.size() entries and index i in any of them describes channels.get(i).
     */
    String[] channelIds;
    String[] channelNames;
    String[] channelLogos;
    String[] channelIdList;
    String[] channelDisplayNames;
    String[] channelTypes;
    String[] channelTitles;

    ArrayList<String> channelIdStrings;
    ArrayList<String> channelNameStrings;
    ArrayList<String> channelLogoStrings;
    ArrayList<String> channelIdValues;
    ArrayList<String> channelDisplayValues;
    ArrayList<String> channelTypeValues;
    ArrayList<String> channelTitleStrings;

    GridView gridView;
    DialogHelper dialogHelper = new DialogHelper();
    NetworkUtil network;
    private int position;
    int counter = 0;

    /**
     * Uses the list_row layout and runs only after parsing finishes; listView must already have
     * been found in onCreateView.
     */
    public void setupAdapter() {
        adapter = new ChannelAdapter(getActivity(), R.layout.list_row, channels);
        listView.setAdapter(adapter);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        listView = (ListView) v.findViewById(R.id.lsv_latest);
        gridView = (GridView) v.findViewById(R.id.gv_latest);
        channelTitleStrings = new ArrayList<String>();
        channelNameStrings = new ArrayList<String>();
        channelIdStrings = new ArrayList<String>();
        channelIdValues = new ArrayList<String>();
        channelDisplayValues = new ArrayList<String>();
        channelTypeValues = new ArrayList<String>();
        channelLogoStrings = new ArrayList<String>();
        // Zero-length arrays, so the first toArray call in the load loop returns a new array; with
        // an empty feed they stay empty rather than null.
        channelTitles = new String[channelTitleStrings.size()];
        channelNames = new String[channelNameStrings.size()];
        channelIdList = new String[channelIdValues.size()];
        channelIds = new String[channelIdStrings.size()];
        channelTypes = new String[channelTypeValues.size()];
        channelDisplayNames = new String[channelDisplayValues.size()];
        channelLogos = new String[channelLogoStrings.size()];
        network = new NetworkUtil(getActivity());
        // Created before the task starts, because onPostExecute appends to it and the click
        // listener reads from it.
        channels = new ArrayList<>();
        // Checks internet connection
        if (NetworkUtil.isOnline(getActivity()))
            new LatestLoadTask().execute(AppConstants.LATEST_CHANNELS_URL + AppConstants.URL_PARAMS);
        else {
            // Offline: no task is started, so no adapter is ever set and the list stays empty for
            // this view.
            showToast(getString(R.string.conn_msg3));
            dialogHelper.showMessage(getActivity(), getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The tapped row's position indexes channels directly, because the adapter wraps
                // this same list in the same order.
                selectedChannel = channels.get(position);
                // The selection goes into static AppConstants fields before the activity starts. Only
                // the type travels as an intent extra.
                AppConstants.selectedChannelId = selectedChannel.getId();
                AppConstants.selectedChannelName = selectedChannel.getName();
                Intent viewIntent = new Intent(getActivity(), SingleChannelActivity.class);
                // channelTypes[position] belongs to the same channel, since the load loop appends
                // to it in channels order.
                viewIntent.putExtra(LookupTable.decodeString(451), channelTypes[position]);
                startActivity(viewIntent);
            }
        });
        return v;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and touch views, while doInBackground
     * runs on a worker thread and only returns the response text. As an inner class it reads and
     * writes the fragment's fields directly.
     */
    private class LatestLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Only the first URL is fetched; a null or empty result is handled back on the main
            // thread.
            return NetworkUtil.fetchUrl(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A screen left while its list loaded has no activity to show it in.
            if (!isAdded()) {
                return;
            }
            // INVISIBLE keeps the spinner's layout space; the list is shown again even when the
            // next check finds no data.
            progressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            // Returning here skips setupAdapter, so an empty response leaves the list with no
            // adapter.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
                return;
            }
            try {
                // A missing key or wrong type throws JSONException at the first bad element;
                // channels added before it stay in the list and the copy loop below still runs on
                // them.
                JSONObject json = new JSONObject(result);
                // Getting JSON Array node
                final JSONArray channels_list = json.getJSONArray(LookupTable.decodeString(452));
                // looping through All Channels
                for (int i = 0; i < channels_list.length(); i++) {
                    JSONObject c = channels_list.getJSONObject(i);
                    ChannelItem channel = new ChannelItem();

                    channel.setId(c.getInt(LookupTable.decodeString(453)));
                    channel.setTitle(c.getString(LookupTable.decodeString(454)));
                    channel.setType(c.getString(LookupTable.decodeString(455)));
                    channel.setName(c.getString(LookupTable.decodeString(456)));
                    channel.setImage(c.getString(LookupTable.decodeString(457)));
                    channels.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Copy channel fields into the parallel arrays
            for (int i = 0; i < channels.size(); i++) {
                // Example: with three channels, iteration 0 turns each zero-length array into a
                // new length-1 array, and iteration 2 ends with length 3, because toArray
                // allocates whenever the array passed is shorter than the list.
                selectedChannel = channels.get(i);
                // Add channel titles to Array String
                channelTitleStrings.add(selectedChannel.getTitle());
                channelTitles = channelTitleStrings
                        .toArray(channelTitles);

                // Add channel names to Array String
                channelNameStrings.add(selectedChannel.getName());
                channelNames = channelNameStrings.toArray(channelNames);

                // Add channel ID to Array String
                channelIdValues.add(String.valueOf(selectedChannel.getId()));
                channelIdList = channelIdValues.toArray(channelIdList);

                // Add channel ID
                channelIdStrings.add(String.valueOf(selectedChannel.getId()));
                channelIds = channelIdStrings.toArray(channelIds);

                // Add channel type
                channelTypeValues.add(String.valueOf(selectedChannel.getType()));
                channelTypes = channelTypeValues
                        .toArray(channelTypes);

                channelDisplayValues.add(String.valueOf(selectedChannel.getName()));
                channelDisplayNames = channelDisplayValues.toArray(channelDisplayNames);

                // Add channel logos to Array String
                channelLogoStrings.add(selectedChannel.getImage());
                channelLogos = channelLogoStrings.toArray(channelLogos);
            }
            // Bound once, after all arrays are filled, so no row exists before channelTypes covers
            // its position.
            setupAdapter();
        }
    }
}
