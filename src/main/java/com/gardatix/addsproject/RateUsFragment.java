/*
 * Fragment that inflates the support layout, relabels its text view as "RATE US" and passes button
 * clicks to RateUsClickListener with a reference to itself.
 */
package com.gardatix.addsproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gardatix.clickr.R;

public class RateUsFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    /**
     * The position goes into the argument bundle through setArguments so the framework can restore
     * it when it recreates the fragment; onCreateView does not read it back.
     */
    public static RateUsFragment newInstance(int position) {
        RateUsFragment f = new RateUsFragment();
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


        View v =
                inflater.inflate(R.layout.supportus_fragement, container, false);
        TextView tx = (TextView) v.findViewById(R.id.mobiletext);

        tx.setText("RATE US");

        Button btL = (Button) v.findViewById(R.id.rechargenow);
        btL.setOnClickListener(
                new RateUsClickListener(this));

        return v;
    }

}
