/*
 * A pager page that inflates the faq layout and shows AppState's app link in its mobiletext view,
 * with the HTML tags rendered as styled text. newInstance puts the page position in the arguments
 * bundle so that it survives re-creation of the fragment.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatix.clickr.R;

/**
 * The fragment containing a simple view.
 */
public class AboutUsFragment extends Fragment {
	public static Context context;
	private static final String ARG_POSITION = "position";

	public static AboutUsFragment newInstance(int position) {
		AboutUsFragment f = new AboutUsFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.faq_fragment, container, false);
		TextView appLink = (TextView) v.findViewById(R.id.mobiletext);
		appLink.setText(Html.fromHtml(AppState.getAppLink()));
		// This runs on every view creation, so the public static context holds the activity of the
		// latest view and is null until the first view is made.
		context=getActivity();
		return v;
	}

}
