/*
 * Fragment for the share-and-earn screen: it inflates its layout, fills the text view with the
 * referral message and wires the button to ShareAndEarnClickListener. Before the listener is
 * attached, onCreateView stores the host activity in the static hostContext, so code outside the
 * fragment can reach that context once the view is built.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gardatix.clickr.R;

public class ShareAndEarnFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    /**
     * The position goes into the argument bundle, but nothing here reads it back.
     */
    public static ShareAndEarnFragment newInstance(int position) {
        ShareAndEarnFragment f = new ShareAndEarnFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    /**
     * Because this field is static, it holds the activity from the most recent onCreateView and is
     * null until that method first runs.
     */
    public static Context hostContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v =
                inflater.inflate(R.layout.shareandearn, container, false);
        TextView tx = (TextView) v.findViewById(R.id.mobiletext);

        tx.setText("You will get Rs 3  and your friend will get Rs 2 once install and open any offer. Easiest way to earn unlimited free recharge. Refer tThis app Press This Button!");

        hostContext = getActivity();

        Button btL = (Button) v.findViewById(R.id.rechargenow);
        btL.setOnClickListener(
                new ShareAndEarnClickListener(this));

        return v;
    }
}
