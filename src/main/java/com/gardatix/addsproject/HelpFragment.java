/*
 * A pager page that inflates the same faq layout as the about page but fills its mobiletext view
 * with AppState's share text, parsed as HTML. The fragment is built through newInstance, which
 * keeps the page position in its arguments. After inflation it records its activity in a public
 * static field.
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
 * A page fragment that shows the share text from AppState as HTML.
 */
public class HelpFragment extends Fragment {

    /**
     * The fragment argument holding the fragment's position.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Because it is public and static, every HelpFragment shares this one field and other code can
     * read it; it is null until some view has been created.
     */
    public static Context context;

    /**
     * Returns a new instance of this fragment for the given position.
     */
    public static HelpFragment newInstance(int position) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        // The position is stored in the arguments bundle so it survives re-creation of the
        // fragment.
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.faq_fragment, container, false);

        // The cast and setText need the faq layout to hold a TextView with id mobiletext; without
        // one, findViewById returns null and setText throws.
        TextView textView= (TextView) rootView.findViewById(R.id.mobiletext);


        // Html.fromHtml turns tags in the share text into styled spans instead of showing them as
        // literal markup.
        textView.setText(Html.fromHtml(AppState.getShareText()));

        // The static context holds the activity of the most recently created view and is set only
        // after inflation.
        context = getActivity();
        return rootView;
    }
}
