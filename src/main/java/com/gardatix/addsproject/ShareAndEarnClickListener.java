/*
 * Opens the system share chooser with AppState's share text as plain text. Html.fromHtml strips
 * the markup and toString drops the styling, and the fragment starts the chooser activity.
 */
package com.gardatix.addsproject;

import android.content.Intent;
import android.text.Html;
import android.view.View;

class ShareAndEarnClickListener implements View.OnClickListener {
	final ShareAndEarnFragment fragment;
	ShareAndEarnClickListener(ShareAndEarnFragment shareAndEarnFragment) {
		this.fragment = shareAndEarnFragment;
	}
	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(AppState.getShareText()).toString());
		fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
}
