/*
 * Shows a dialog holding a medium-rectangle banner ad and keeps it open until a countdown ends,
 * after which the user may close it. The dialog starts non-cancelable with its close image
 * unclickable. When the ad loads, a timer of AppConstants.AD_COUNTDOWN_MILLIS updates the text
 * every second; when it finishes, the close image and cancel-on-back are enabled. A failed load,
 * or the ad being opened, shows a toast and dismisses the dialog, and the dismiss listener
 * destroys the AdView on every dismissal path.
 */
package com.Garnetro.erionix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ALBtv.TelvizioneShqiptareOnline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.util.AppConstants;
import app.toast.resources.StyledToast;
import io.lookup.LookupTable;

public class AdPopupHelper {

    public static void showAdPopup(final Context context) {
        Dialog adsdialog;
        adsdialog = new Dialog(context);
        adsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adsdialog.setContentView(R.layout.adspopup);
        adsdialog.setCancelable(false);
        final Dialog dialog = adsdialog;
        final TextView countdownText = (TextView) adsdialog
                .findViewById(R.id.textklkads);
        final ImageView closeButton = (ImageView) adsdialog
                .findViewById(R.id.mbyllads);
        // Kept unclickable until the countdown's onFinish, so the ad cannot be closed early.
        closeButton.setClickable(false);
        RelativeLayout relativeLayout = (RelativeLayout) adsdialog
                .findViewById(R.id.admainrelative);
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AppConstants.AD_UNIT_ID);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Color 0 is fully transparent, so every existing child and the container stop covering
        // the ad that is added next.
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            relativeLayout.getChildAt(i).setBackgroundColor(0);
        }
        relativeLayout.setBackgroundColor(0);
        relativeLayout.addView(adView);
        adView.loadAd(adRequest);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(adsdialog.getWindow().getAttributes());
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT and -2 is WRAP_CONTENT: portrait
        // wraps both sides, while other orientations wrap only the height and keep the copied
        // width.
        int orientation1 = context.getResources().getConfiguration().orientation;
        if (orientation1 == 1) {
            lp.height = -2;
            lp.width = -2;
        } else {
            lp.height = -2;
        }
        // However the dialog closes, its ad view is released with it.
        adsdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                adView.destroy();
            }
        });
        adsdialog.show();
        // The size is applied after show(), overwriting the attributes the window had when lp was
        // copied from it.
        adsdialog.getWindow().setAttributes(lp);


        // Set an AdListener.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                closeButton.setVisibility(View.INVISIBLE);
                // Ticks every 1000 ms; integer division drops the fraction, so 4500 ms remaining
                // shows as 4 seconds.
                new CountDownTimer(AppConstants.AD_COUNTDOWN_MILLIS, 1000) {
                    public void onTick(long millisUntilFinished) {
                        countdownText.setText(LookupTable.decodeString(44)
                                + millisUntilFinished / 1000 + LookupTable.decodeString(45));
                        countdownText.setTextSize(13.0f);
                    }

                    public void onFinish() {
                        countdownText.setText(LookupTable.decodeString(46));
                        countdownText.setTextSize(15.0f);
                        closeButton.setClickable(true);
                        closeButton.setVisibility(View.VISIBLE);
                        // Until this point setCancelable(false) also blocks closing with the back
                        // key.
                        dialog.setCancelable(true);
                    }
                }.start();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                StyledToast.error(context, LookupTable.decodeString(47), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onAdOpened() {
                StyledToast.info(context, LookupTable.decodeString(48), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() also fires the dismiss listener, so the AdView's destroy is reached
                // from there as well as from the next line.
                dialog.dismiss();
                adView.destroy();
            }
        });
    }
}
