/*
 * Shows a channel name, fetches a JSON document for the channel id on a background task, and
 * enables play only once that document's "url" field is read. A tap then hands the url to TvPlay.
 * channelId and channelName can be overridden, so a subclass picks which AppConstants selection is
 * shown. onPostExecute runs on the main thread and sets streamUrl before it enables the button, so
 * a tap sends the fetched value rather than null.
 */
package com.Garnetro.erionix;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.util.AppConstants;
import com.util.NetworkUtil;

import io.lookup.LookupTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the channel selected in AppConstants, fetches its stream url by its id and hands it to
 * TvPlay when play is tapped.
 */
public class SingleChannelActivity extends Activity {
    private String streamUrl;
    private Button playButton;

    /**
     * Read twice in onCreate, for the shown name's id lookup and for the fetch URL.
     */
    protected int channelId() {
        return AppConstants.selectedChannelId;
    }

    protected String channelName() {
        return AppConstants.selectedChannelName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_channel);
        ((TextView) findViewById(R.id.channel_name)).setText(channelName());
        playButton = (Button) findViewById(R.id.play_button);
        // The button stays disabled until onPostExecute has a url, and it stays disabled on
        // failure.
        playButton.setEnabled(false);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingleChannelActivity.this, TvPlay.class);
                // The key TvPlay reads the url under.
                intent.putExtra(LookupTable.decodeString(110), streamUrl);
                startActivity(intent);
            }
        });
        // For example, id 42 fetches channelStreamUrl followed by "42.json".
        new StreamTask().execute(AppConstants.channelStreamUrl + channelId() + ".json");
    }

    private class StreamTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            return NetworkUtil.fetchUrl(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    // A missing "url" key or a body that is not JSON throws JSONException and
                    // falls through to the no-data toast.
                    streamUrl = new JSONObject(result).getString("url");
                    playButton.setEnabled(true);
                    // Returning here skips the failure toast below.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached both for a null fetch result and for a parse failure.
            Toast.makeText(SingleChannelActivity.this, getString(R.string.nodata), Toast.LENGTH_LONG).show();
        }
    }
}
