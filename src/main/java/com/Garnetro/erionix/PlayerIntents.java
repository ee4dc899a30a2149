/*
 * Static helpers for offering links and for sending a stream URL to player apps. Every action,
 * URI, package name, class name and extra key is read from LookupTable.decodeString by index. The
 * show…Dialog methods build confirmation dialogs whose positive button is a listener class that
 * starts an intent. The is…Installed checks all go through isPackageInstalled. The start…/open…
 * launchers build intents carrying the URL, AppConstants.PLAYER_EXTRA and optional subtitle data;
 * most target one package or component, and startAmazonPlayer asks getPreferredPlayerPackage which
 * package to use.
 */
package com.Garnetro.erionix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.util.AppConstants;
import io.lookup.LookupTable;

public class PlayerIntents {
	public static final String TAG = LookupTable.decodeString(1072);

	/**
	 * Builds an AlertDialog with a title and message. The positive button runs RateLinkListener,
	 * and the negative button has a null listener, so it only closes the dialog. The other
	 * show…Dialog methods follow the same pattern with their own indices and listener.
	 */
	public static void showRateDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(990));
		builder.setMessage(LookupTable.decodeString(991));
		builder.setPositiveButton(LookupTable.decodeString(992), new RateLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(993), null)
			.show();
	}

	/**
	 * Same layout as showRateDialog; the positive button hands off to DonateLinkListener.
	 */
	public static void showDonateDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1004));
		builder.setMessage(LookupTable.decodeString(1005));
		builder.setPositiveButton(LookupTable.decodeString(1006), new DonateLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1007), null)
			.show();
	}

	public static void showShareDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1018));
		builder.setMessage(LookupTable.decodeString(1019));
		builder.setPositiveButton(LookupTable.decodeString(1020), new ShareLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1021), null)
			.show();
	}

	public static void showFeedbackDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1026));
		builder.setMessage(LookupTable.decodeString(1027));
		builder.setPositiveButton(LookupTable.decodeString(1028), new FeedbackLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1029), null)
			.show();
	}

	public static void showSupportDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1034));
		builder.setMessage(LookupTable.decodeString(1035));
		builder.setPositiveButton(LookupTable.decodeString(1036), new SupportLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1037), null)
			.show();
	}

	/**
	 * The positive button leads to InstallPlayerLinkListener, which callers can pair with the
	 * is…Installed checks.
	 */
	public static void showInstallPlayerDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1042));
		builder.setMessage(LookupTable.decodeString(1043));
		builder.setPositiveButton(LookupTable.decodeString(1044), new InstallPlayerLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1045), null)
			.show();
	}

	public static void showSubscribeDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1050));
		builder.setMessage(LookupTable.decodeString(1051));
		builder.setPositiveButton(LookupTable.decodeString(1052), new SubscribeLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1053), null)
			.show();
	}

	public static void showBugReportDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(1064));
		builder.setMessage(LookupTable.decodeString(1065));
		builder.setPositiveButton(LookupTable.decodeString(1066), new BugReportLinkListener(context))
			.setNegativeButton(LookupTable.decodeString(1067), null)
			.show();
	}

	/**
	 * Unlike the other dialogs, the negative button's label is the platform resource
	 * android.R.string.no rather than a decoded string.
	 */
	@SuppressLint("ResourceType")
	public static void showUpdateDialog(final Context context) {
		String updateTitle = LookupTable.decodeString(967);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(LookupTable.decodeString(968));
		builder.setMessage(LookupTable.decodeString(969));
		builder.setPositiveButton(LookupTable.decodeString(970), new UpdateLinkListener(context))
			.setNegativeButton(android.R.string.no, null)
			.show();
	}

	/**
	 * Keeps the Context given at construction because onClick receives only the DialogInterface.
	 * Every …LinkListener except UpdateLinkListener has this shape: a primary action/URI intent,
	 * and a second pair used when no activity can handle the first.
	 */
	static class BugReportLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		BugReportLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(950), Uri.parse(LookupTable.decodeString(951)));
				// NEW_TASK lets startActivity work from a non-Activity Context. NEW_DOCUMENT
				// together with MULTIPLE_TASK opens a separate task on each click, and NO_HISTORY
				// keeps the opened screen out of the back stack once the user leaves it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// The fallback intent carries no flags, and an ActivityNotFoundException thrown
				// here is not caught, so it reaches the click handler's caller.
				context.startActivity(new Intent(LookupTable.decodeString(952), Uri.parse(LookupTable.decodeString(953))));
			}
		}
	}

	static class SubscribeLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		SubscribeLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(946), Uri.parse(LookupTable.decodeString(947)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(948), Uri.parse(LookupTable.decodeString(949))));
			}
		}
	}

	static class InstallPlayerLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		InstallPlayerLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(942), Uri.parse(LookupTable.decodeString(943)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(944), Uri.parse(LookupTable.decodeString(945))));
			}
		}
	}

	static class SupportLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		SupportLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(938), Uri.parse(LookupTable.decodeString(939)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(940), Uri.parse(LookupTable.decodeString(941))));
			}
		}
	}

	static class FeedbackLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		FeedbackLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(934), Uri.parse(LookupTable.decodeString(935)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(936), Uri.parse(LookupTable.decodeString(937))));
			}
		}
	}

	static class RateLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		RateLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(922), Uri.parse(LookupTable.decodeString(923)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(924), Uri.parse(LookupTable.decodeString(925))));
			}
		}
	}

	static class DonateLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		DonateLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(926), Uri.parse(LookupTable.decodeString(927)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(928), Uri.parse(LookupTable.decodeString(929))));
			}
		}
	}

	static class ShareLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		ShareLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Intent intent = new Intent(LookupTable.decodeString(930), Uri.parse(LookupTable.decodeString(931)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				context.startActivity(new Intent(LookupTable.decodeString(932), Uri.parse(LookupTable.decodeString(933))));
			}
		}
	}

	/**
	 * Has no try/catch and so no second intent: the action and data are set separately and the
	 * intent is started once.
	 */
	static class UpdateLinkListener implements DialogInterface.OnClickListener {
		private final Context context;
		UpdateLinkListener(Context context) {
			this.context = context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent myWebLink = new Intent(LookupTable.decodeString(920));
			myWebLink.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			myWebLink.setData(Uri.parse(LookupTable.decodeString(921)));
			context.startActivity(myWebLink);
		}
	}

	/**
	 * Each numbered is…Installed method is a one-line call to isPackageInstalled with its own
	 * decoded package name.
	 */
	public static boolean isFirstPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(994));
	}

	public static boolean isSecondPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1008));
	}

	public static boolean isThirdPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1022));
	}

	public static boolean isFourthPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1030));
	}

	public static boolean isFifthPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1038));
	}

	public static boolean isSixthPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1046));
	}

	public static boolean isSeventhPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(1054));
	}

	/**
	 * Returns true when getPackageInfo returns normally and false on NameNotFoundException.
	 * GET_ACTIVITIES only affects what the returned info contains, and that info is discarded.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Short-circuit OR: the second package is queried only when the first is absent.
	 */
	public static boolean isAnyPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(965)) || isPackageInstalled(context, LookupTable.decodeString(966));
	}

	public static boolean isAnyOtherPlayerInstalled(Context context) {
		return isPackageInstalled(context, LookupTable.decodeString(971)) || isPackageInstalled(context, LookupTable.decodeString(972));
	}

	// Picks the target package depending on whether a specific package is installed
	public static String getPreferredPlayerPackage(Context context) {
		if (isPackageInstalled(context, LookupTable.decodeString(973))) {
			return LookupTable.decodeString(974);
		} else {
			return LookupTable.decodeString(975);
		}
	}

	/**
	 * setDataAndType sets the URI and the MIME type together, since setting one alone clears the
	 * other. setPackage limits resolution to a single app, so if that app is absent, startActivity
	 * throws ActivityNotFoundException to the caller.
	 */
	public static void openMediaInApp(final Context context, String title, String mediaUrl) {
		Intent chromeCustomTab = new Intent(LookupTable.decodeString(1039));
		chromeCustomTab.setDataAndType(Uri.parse(mediaUrl), LookupTable.decodeString(1040));
		chromeCustomTab.setPackage(LookupTable.decodeString(1041));
		context.startActivity(chromeCustomTab);
	}

	/**
	 * Same construction as openMediaInApp, with its own action, type and package indices.
	 */
	public static void openVideoInApp(final Context context, String title, String streamUrl) {
		Intent uwpVideoIntent = new Intent(LookupTable.decodeString(1031));
		uwpVideoIntent.setDataAndType(Uri.parse(streamUrl), LookupTable.decodeString(1032));
		uwpVideoIntent.setPackage(LookupTable.decodeString(1033));
		context.startActivity(uwpVideoIntent);
	}

	public static void openVideoWithPackage(final Context context, String title, String streamUrl) {
		Intent chromeCustomTab = new Intent(LookupTable.decodeString(1047));
		chromeCustomTab.setDataAndType(Uri.parse(streamUrl), LookupTable.decodeString(1048));
		chromeCustomTab.setPackage(LookupTable.decodeString(1049));
		context.startActivity(chromeCustomTab);
	}

	/**
	 * The constructor's action is replaced by setAction, so only the second decoded action is
	 * sent. The text travels as a single string extra.
	 */
	public static void sendTextIntent(final Context context, String title, String text) {
		Intent sendIntent = new Intent(LookupTable.decodeString(1023));
		sendIntent.setAction(LookupTable.decodeString(1024));
		sendIntent.putExtra(LookupTable.decodeString(1025), text);
		context.startActivity(sendIntent);
	}

	/**
	 * subtitleText and subtitleUrl must be non-null, because isEmpty is called on them; an empty
	 * string means "none". For example, with streamUrl " u ", subtitleText "s" and an empty
	 * subtitleUrl, the result is "u", then separator 954, then "s". When only subtitleUrl is set,
	 * the URL is not trimmed.
	 */
	public static void startPlayerWithFallback(final Context context, String title, String streamUrl,
			String subtitleText, String subtitleUrl) {
		Bundle extras = new Bundle();
		if (!subtitleText.isEmpty()) {
			streamUrl = streamUrl.trim() + LookupTable.decodeString(954) + subtitleText;
		}
		if (!subtitleUrl.isEmpty()) {
			streamUrl = streamUrl + LookupTable.decodeString(955) + subtitleUrl;
		}
		extras.putString(LookupTable.decodeString(956), streamUrl);
		extras.putString(LookupTable.decodeString(957), AppConstants.PLAYER_EXTRA);
		extras.putBoolean(LookupTable.decodeString(958), true);
		extras.putBoolean(LookupTable.decodeString(959), true);
		extras.putBoolean(LookupTable.decodeString(960), true);
		// Targets an explicit component by package and class name. Any Exception, not only
		// ActivityNotFoundException, switches to the second component with the same extras, and a
		// failure there is not caught.
		try {
			Intent player = new Intent();
			player.setClassName(LookupTable.decodeString(961), LookupTable.decodeString(962));
			player.putExtras(extras);
			context.startActivity(player);
		} catch (Exception e) {
			// Fall back to the alternative activity
			Intent fallback = new Intent();
			fallback.setClassName(LookupTable.decodeString(963), LookupTable.decodeString(964));
			fallback.putExtras(extras);
			context.startActivity(fallback);
		}
	}

	/**
	 * Unlike startPlayerWithFallback, the URL is sent as intent data rather than an extra. Each
	 * optional value goes into a two-element array whose first entry is a fixed decoded string and
	 * whose second entry is the caller's value.
	 */
	public static void sendExternalPlayback(final Context context, String title, String streamUrl,
			String title2, String subtitleUrl) {
		Bundle extras2 = new Bundle();
		extras2.putString(LookupTable.decodeString(1055), AppConstants.PLAYER_EXTRA);
		extras2.putBoolean(LookupTable.decodeString(1056), true);
		if (!title2.isEmpty()) {
			String[] resIDs2 = { LookupTable.decodeString(1058), title2 };
			extras2.putStringArray(LookupTable.decodeString(1057), resIDs2);
		}
		if (!subtitleUrl.isEmpty()) {
			String[] resId2 = { LookupTable.decodeString(1060), subtitleUrl };
			extras2.putStringArray(LookupTable.decodeString(1059), resId2);
		}
		Intent newOut = new Intent(LookupTable.decodeString(1061));
		newOut.putExtras(extras2);
		newOut.setDataAndType(Uri.parse(streamUrl), LookupTable.decodeString(1062));
		newOut.setPackage(LookupTable.decodeString(1063));
		context.startActivity(newOut);
	}

	/**
	 * Builds the same URL and extras as startPlayerWithFallback but starts a single explicit
	 * component with no fallback.
	 */
	public static void startActivityUwp(final Context context, String title, String streamUrl,
			String subtitleText, String subtitleUrl) {
		Bundle extras = new Bundle();
		if (!subtitleText.isEmpty()) {
			streamUrl = streamUrl.trim() + LookupTable.decodeString(995) + subtitleText;
		}
		if (!subtitleUrl.isEmpty()) {
			streamUrl = streamUrl + LookupTable.decodeString(996) + subtitleUrl;
		}
		extras.putString(LookupTable.decodeString(997), streamUrl);
		extras.putString(LookupTable.decodeString(998), AppConstants.PLAYER_EXTRA);
		extras.putBoolean(LookupTable.decodeString(999), true);
		extras.putBoolean(LookupTable.decodeString(1000), true);
		extras.putBoolean(LookupTable.decodeString(1001), true);
		Intent UWP = new Intent();
		UWP.setClassName(LookupTable.decodeString(1002), LookupTable.decodeString(1003));
		UWP.putExtras(extras);
		context.startActivity(UWP);
	}

	/**
	 * Same structure as sendExternalPlayback (data plus type, optional two-element arrays, fixed
	 * package), using indices 1009–1017.
	 */
	public static void startExternalPlayer(final Context context, String title, String streamUrl,
			String title2, String subtitleUrl) {
		Bundle extras = new Bundle();
		extras.putString(LookupTable.decodeString(1009), AppConstants.PLAYER_EXTRA);
		extras.putBoolean(LookupTable.decodeString(1010), true);
		if (!title2.isEmpty()) {
			String[] resIDs = { LookupTable.decodeString(1012), title2 };
			extras.putStringArray(LookupTable.decodeString(1011), resIDs);
		}
		if (!subtitleUrl.isEmpty()) {
			String[] resId = { LookupTable.decodeString(1014), subtitleUrl };
			extras.putStringArray(LookupTable.decodeString(1013), resId);
		}
		Intent out = new Intent(LookupTable.decodeString(1015));
		out.putExtras(extras);
		out.setDataAndType(Uri.parse(streamUrl), LookupTable.decodeString(1016));
		out.setPackage(LookupTable.decodeString(1017));
		context.startActivity(out);
	}

	/**
	 * Puts fixed int and boolean extras (0, 2, true, true, 0, false, true) under decoded keys.
	 * title2 goes into a two-element array, but subtitleUrl is appended to the URL instead. The
	 * byte extra 2 is added after putExtras and ends up in the same extras bundle.
	 */
	public static void startAmazonPlayer(final Context context, String title, String streamUrl,
			String title2, String subtitleUrl) {
		Bundle extras1 = new Bundle();
		extras1.putInt(LookupTable.decodeString(976), 0);
		extras1.putInt(LookupTable.decodeString(977), 2);
		extras1.putBoolean(LookupTable.decodeString(978), true);
		extras1.putBoolean(LookupTable.decodeString(979), true);
		extras1.putInt(LookupTable.decodeString(980), 0);
		extras1.putBoolean(LookupTable.decodeString(981), false);
		extras1.putString(LookupTable.decodeString(982), AppConstants.PLAYER_EXTRA);
		extras1.putBoolean(LookupTable.decodeString(983), true);
		if (!title2.isEmpty()) {
			String[] resIDs1 = { LookupTable.decodeString(985), title2 };
			extras1.putStringArray(LookupTable.decodeString(984), resIDs1);
		}
		if (!subtitleUrl.isEmpty()) {
			streamUrl = streamUrl + LookupTable.decodeString(986) + subtitleUrl;
		}
		Intent amaz = new Intent(LookupTable.decodeString(987));
		amaz.putExtras(extras1);
		amaz.setDataAndType(Uri.parse(streamUrl), LookupTable.decodeString(988));
		amaz.putExtra(LookupTable.decodeString(989), (byte) 2);
		// The target package is chosen at launch time by whether the package checked in
		// getPreferredPlayerPackage is installed.
		amaz.setPackage(getPreferredPlayerPackage(context));
		context.startActivity(amaz);
	}

	/**
	 * Launches this app's own AndroidPlayer activity by class. The URL, user agent, referer and
	 * AppConstants.PLAYER_EXTRA are passed as string extras under decoded keys.
	 */
	public static void startAndroidPlayer(final Context context, String title1, String url, String userAgent, String referer) {
		Intent is = new Intent(context, AndroidPlayer.class);
		is.putExtra(LookupTable.decodeString(1068), url);
		is.putExtra(LookupTable.decodeString(1069), userAgent);
		is.putExtra(LookupTable.decodeString(1070), referer);
		is.putExtra(LookupTable.decodeString(1071), AppConstants.PLAYER_EXTRA);
		context.startActivity(is);
	}
}
