/*
 * Loads a live-channel list from a remote JSON feed into a list view and, on a tap, picks which
 * player screen to open from the channel's type and name. onCreateView builds the views and empty
 * collections, then starts LiveLoadTask when online, or shows a toast and a dialog when not. The
 * task fetches off the main thread, parses each element into channels and copies its fields into
 * parallel string arrays in the same order. Only after that does it bind the adapter. The tap
 * handler reads channelTypes and channelDisplayNames by row position, so it relies on those arrays
 * matching channels index for index.
 */
package com.Garnetro.erionix;

import android.annotation.SuppressLint;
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
import com.au.brkan;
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

public class LiveFragment extends Fragment {

    ProgressBar progressBar;
    ListView listView;

    /**
     * Filled in feed order by the load task and wrapped by the adapter, so a row's position is
     * also an index here and into every array below.
     */
    List<ChannelItem> channels;
    ChannelAdapter adapter;
    ChannelItem selectedChannel;

    /**
     * Each array is replaced from its list after every append; after loading, all seven have
     * channels.size() entries.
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
     * Uses the list_live row layout and runs only after parsing finishes; listView must already
     * have been found.
     */
    public void setupAdapter() {
        adapter = new ChannelAdapter(getActivity(), R.layout.list_live, channels);
        listView.setAdapter(adapter);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.category_live, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        listView = (ListView) v.findViewById(R.id.lsv_latest);
        channelTitleStrings = new ArrayList<String>();
        channelNameStrings = new ArrayList<String>();
        channelIdStrings = new ArrayList<String>();
        channelIdValues = new ArrayList<String>();
        channelDisplayValues = new ArrayList<String>();
        channelTypeValues = new ArrayList<String>();
        channelLogoStrings = new ArrayList<String>();
        // Start at length zero so the first toArray call in the load loop returns a new array;
        // with an empty feed they stay empty, not null.
        channelTitles = new String[channelTitleStrings.size()];
        channelNames = new String[channelNameStrings.size()];
        channelIdList = new String[channelIdValues.size()];
        channelIds = new String[channelIdStrings.size()];
        channelTypes = new String[channelTypeValues.size()];
        channelDisplayNames = new String[channelDisplayValues.size()];
        channelLogos = new String[channelLogoStrings.size()];
        network = new NetworkUtil(getActivity());
        // Must exist before the task runs, because onPostExecute appends to it.
        channels = new ArrayList<>();
        // Checks internet connection
        if (NetworkUtil.isOnline(getActivity())) {
            new LiveLoadTask().execute(AppConstants.LIVE_CHANNELS_URL + AppConstants.URL_PARAMS);
        } else {
            // Offline: no task starts, so no adapter is set and the list stays empty.
            showToast(getString(R.string.conn_msg3));
            dialogHelper.showMessage(getActivity(), getString(R.string.conn_msg4), getString(R.string.conn_msg2), false);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // channel_url starts from a default and is replaced by at most one of three
                // values, chosen by the first type substring that matches, in the order tested
                // below.
                String channel_url = LookupTable.decodeString(886);
                // vlccmd is the unchanged type, so it and channelTypes[position] carry the same
                // string in every extra below.
                String vlccmd = channelTypes[position];
                if(channelTypes[position].contains(LookupTable.decodeString(887)) ) {
                    channel_url = LookupTable.decodeString(888);
                } else if(channelTypes[position].contains(LookupTable.decodeString(889)) )
                    channel_url = LookupTable.decodeString(890);
                else if(channelTypes[position].contains(LookupTable.decodeString(891)) )
                    channel_url = LookupTable.decodeString(892);
                // The display name is lowercased before each test, so these matches ignore the
                // name's case. Only the first matching substring picks the screen, so a name that
                // contains two of them opens the earlier branch's activity.
                if (channelDisplayNames[position].toLowerCase().contains(LookupTable.decodeString(893)) ) {
                    // Each named-player branch sends the same three extras: the type, the chosen
                    // channel_url and vlccmd. Only the activity class and the decoded key strings
                    // differ between branches.
                    Intent in = new Intent(getActivity(), brkan.class);
                    in.putExtra(LookupTable.decodeString(894), channelTypes[position]);
                    in.putExtra(LookupTable.decodeString(895), channel_url);
                    in.putExtra(LookupTable.decodeString(896), vlccmd);
                    startActivity(in);
                } else if (channelDisplayNames[position].toLowerCase().contains(LookupTable.decodeString(897))) {
                    Intent in = new Intent(getActivity(), JavaScript.class);
                    in.putExtra(LookupTable.decodeString(898), channelTypes[position]);
                    in.putExtra(LookupTable.decodeString(899), channel_url);
                    in.putExtra(LookupTable.decodeString(900), vlccmd);
                    startActivity(in);
                } else if (channelDisplayNames[position].toLowerCase().contains(LookupTable.decodeString(901))) {
                    Intent in = new Intent(getActivity(), AceStream.class);
                    in.putExtra(LookupTable.decodeString(902), channelTypes[position]);
                    in.putExtra(LookupTable.decodeString(903), channel_url);
                    in.putExtra(LookupTable.decodeString(904), vlccmd);
                    startActivity(in);
                } else if (channelDisplayNames[position].toLowerCase().contains(LookupTable.decodeString(905))) {
                    Intent in = new Intent(getActivity(), TvPlay5.class);
                    in.putExtra(LookupTable.decodeString(906), channelTypes[position]);
                    in.putExtra(LookupTable.decodeString(907), channel_url);
                    in.putExtra(LookupTable.decodeString(908), vlccmd);
                    startActivity(in);
                } else if (channelDisplayNames[position].toLowerCase().contains(LookupTable.decodeString(909))) {
                    Intent in = new Intent(getActivity(), TvPlay2.class);
                    in.putExtra(LookupTable.decodeString(910), channelTypes[position]);
                    in.putExtra(LookupTable.decodeString(911), channel_url);
                    in.putExtra(LookupTable.decodeString(912), vlccmd);
                    startActivity(in);
                } else {
                    // Only this fallback branch stores the selection in AppConstants and sends just
                    // the type. The other branches send type, URL and raw type as extras and leave
                    // AppConstants untouched.
                    selectedChannel = channels.get(position);
                    AppConstants.selectedChannelId = selectedChannel.getId();
                    AppConstants.selectedChannelName = selectedChannel.getName();
                    Intent in = new Intent(getActivity(), TvPlay.class);
                    in.putExtra(LookupTable.decodeString(913), channelTypes[position]);
                    startActivity(in);
                }
            }
        });
        return v;
    }

    /**
     * The annotation only silences the lint warning about an inner task holding the fragment; the
     * task still reads and writes the fragment's fields and views directly. The pre and post steps
     * run on the main thread, and the fetch runs on a worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class LiveLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the spinner and hides the list until the result arrives.
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Only urls[0] is fetched; null or empty text is handled back on the main thread.
            return NetworkUtil.fetchUrl(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A screen left while its list loaded has no activity to show it in.
            if (!isAdded()) {
                return;
            }
            // INVISIBLE keeps the spinner's layout space; the list is shown again even if the next
            // check finds no data.
            progressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            // Returning here skips setupAdapter, so an empty response leaves the list with no
            // adapter.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
                return;
            }
            try {
                // A missing key or wrong type throws at the first bad element; channels added
                // before it remain, and the copy loop below still runs on them.
                JSONObject json = new JSONObject(result);
                // Getting JSON Array node
                final JSONArray channels_list = json.getJSONArray(LookupTable.decodeString(914));
                // looping through All Channels
                for (int i = 0; i < channels_list.length(); i++) {
                    JSONObject c = channels_list.getJSONObject(i);
                    ChannelItem channel = new ChannelItem();

                    // Each element needs all five keys, because getInt and getString throw instead
                    // of giving defaults.
                    channel.setId(c.getInt(LookupTable.decodeString(915)));
                    channel.setTitle(c.getString(LookupTable.decodeString(916)));
                    channel.setType(c.getString(LookupTable.decodeString(917)));
                    channel.setName(c.getString(LookupTable.decodeString(918)));
                    channel.setImage(c.getString(LookupTable.decodeString(919)));
                    channels.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Copy channel fields into the parallel arrays
            for (int i = 0; i < channels.size(); i++) {
                // Example: for three channels, iteration 0 turns each zero-length array into a new
                // length-1 array, and iteration 2 ends with length 3, because toArray allocates
                // whenever the array passed is shorter than the list.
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

                // channelDisplayNames holds the same names as channelNames; the tap handler
                // lowercases these entries to choose the player.
                channelDisplayValues.add(String.valueOf(selectedChannel.getName()));
                channelDisplayNames = channelDisplayValues.toArray(channelDisplayNames);

                // Add channel logos to Array String
                channelLogoStrings.add(selectedChannel.getImage());
                channelLogos = channelLogoStrings
                        .toArray(channelLogos);
            }
            // Bound once, after all arrays are filled, so no row exists before channelTypes and
            // channelDisplayNames cover its position.
            setupAdapter();
        }
    }
}
