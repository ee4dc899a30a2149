package com.Garnetro.erionix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.util.AppConstants;

import io.lookup.LookupTable;

/**
 * Shows the report lines that CategoryItemActivity3's long press passes and, on send, hands them
 * as one text to an e-mail app addressed to the app's feedback address.
 */
public class ReportChannelActivity extends Activity {
    /** The keys of the report lines, as CategoryItemActivity3 puts them. */
    private static final String[] LINE_KEYS = {LookupTable.decodeString(115), LookupTable.decodeString(117),
            LookupTable.decodeString(119), LookupTable.decodeString(121), LookupTable.decodeString(123)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_channel);
        StringBuilder lines = new StringBuilder();
        for (String key : LINE_KEYS) {
            lines.append(getIntent().getStringExtra(key)).append('\n');
        }
        final String report = lines.toString();
        ((TextView) findViewById(R.id.report_lines)).setText(report);
        findViewById(R.id.send_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConstants.feedbackEmail});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject));
                email.putExtra(Intent.EXTRA_TEXT, report);
                startActivity(Intent.createChooser(email, getString(R.string.report_send)));
            }
        });
    }
}
