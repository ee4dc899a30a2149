/*
 * Hands a stream off to an external player activity and reports how that went. onCreate reads the
 * stream url from the launching intent, wraps it in a view intent with a mime type and several
 * extras, pins the intent to one package and class, and starts it for a result. If no activity
 * matches, it may open one of two store links, then shows two toasts and logs. When the player
 * returns, onActivityResult closes this activity and logs what came back.
 */
package com.Garnetro.erionix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.util.AppConstants;
import io.lookup.LookupTable;

public class AceStream extends Activity {
    /**
     * Resolved by index through LookupTable.decodeString once, when the class is initialized.
     */
    public static final String lookupStringA = LookupTable.decodeString(39);
    public static final String lookupStringB = LookupTable.decodeString(40);
    public static final String lookupStringC = LookupTable.decodeString(41);
    public static final String lookupStringD = LookupTable.decodeString(42);
    public static final String lookupStringE = LookupTable.decodeString(43);

    private String streamType;

    private String streamUrl;

    private String streamName;

    /**
     * Asks PackageManager for the package info and maps NameNotFoundException to false; a lookup
     * that returns normally gives true.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // finish only marks the activity for closing, so the logging below still runs and the
        // activity closes whatever the result.
        finish();
        // Any result code but RESULT_OK logs one line and stops.
        if (resultCode != RESULT_OK) {
            Log.d(LookupTable.decodeString(0), LookupTable.decodeString(1));
            return;
        }
        // Builds one info line from the returned data uri, a byte extra and an int extra; both
        // extras read as 0 when absent.
        StringBuilder sb = new StringBuilder();
        sb.append(LookupTable.decodeString(3));
        sb.append(intent.getData());
        sb.append(LookupTable.decodeString(4));
        sb.append(intent.getByteExtra(LookupTable.decodeString(5), (byte) 0));
        sb.append(LookupTable.decodeString(6));
        sb.append(intent.getIntExtra(LookupTable.decodeString(7), 0));
        Log.i(LookupTable.decodeString(2), sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tvplay);
        SharedPreferences sharedPreferences = getSharedPreferences(LookupTable.decodeString(8), MODE_PRIVATE);
        sharedPreferences.getString(LookupTable.decodeString(9), LookupTable.decodeString(10));
        sharedPreferences.getString(LookupTable.decodeString(11), LookupTable.decodeString(12));
        getSharedPreferences(LookupTable.decodeString(13), MODE_PRIVATE).getString(LookupTable.decodeString(14), LookupTable.decodeString(15));
        // The intent must carry this extra, because Uri.parse and the log below both dereference
        // streamUrl.
        this.streamUrl = getIntent().getStringExtra(LookupTable.decodeString(16));
        this.streamName = getIntent().getStringExtra(LookupTable.decodeString(17));
        this.streamType = getIntent().getStringExtra(LookupTable.decodeString(18));
        Uri uri = Uri.parse(this.streamUrl);
        Intent intent = new Intent(LookupTable.decodeString(19));
        intent.setDataAndType(uri, LookupTable.decodeString(20));
        // The player gets a byte value of 2, three boolean flags and the channel name that
        // CategoryItemActivity last stored in AppConstants on a tap.
        intent.putExtra(LookupTable.decodeString(21), (byte) 2);
        intent.putExtra(LookupTable.decodeString(22), true);
        intent.putExtra(LookupTable.decodeString(23), true);
        intent.putExtra(LookupTable.decodeString(24), AppConstants.selectedChannelName);
        intent.putExtra(LookupTable.decodeString(25), true);
        Log.e(LookupTable.decodeString(26), this.streamUrl.toString());
        try {
            // setClassName fixes the exact component, so startActivityForResult throws
            // ActivityNotFoundException when that activity is not installed.
            intent.setPackage(LookupTable.decodeString(27));
            intent.setClassName(LookupTable.decodeString(28), LookupTable.decodeString(29));
            // Request code 0; onActivityResult never reads the code and checks only resultCode.
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            // Player app missing: open its store page, falling back to a second link
            if (!isPackageInstalled(LookupTable.decodeString(30))) {
                try {
                    // Each link opens through its own view intent, and the second is tried only
                    // when the first has no handler.
                    startActivity(new Intent(LookupTable.decodeString(31), Uri.parse(LookupTable.decodeString(32))));
                } catch (ActivityNotFoundException e2) {
                    startActivity(new Intent(LookupTable.decodeString(33), Uri.parse(LookupTable.decodeString(34))));
                }
            }
            // Both long toasts show whether or not a store page was opened.
            Toast.makeText(getApplicationContext(), LookupTable.decodeString(35), Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), LookupTable.decodeString(36), Toast.LENGTH_LONG).show();
            Log.e(LookupTable.decodeString(37), LookupTable.decodeString(38));
        }
    }
}
