// Stand-in for the Google Maps SDK's map fragment. No map renderer here: its view is a pale-blue
// box saying "Map", and the map it makes keeps what the code sets (f4.g_2).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import f4.c_2;
import f4.d_2;
import f4.e_2;
import f4.g_2;
import f4.i_2;
import f4.j_2;

public class SupportMapFragment extends Fragment {
    public final j_2 b0 = new j_2();

    /** Makes the map once, then hands it to every callback waiting in b0.h. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain TextView takes the place of the map view the Maps SDK renders.
        TextView view = new TextView(inflater.getContext());
        view.setText("Map");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFCCE5FF);
        if (b0.a == null) {
            b0.a = new i_2(new e_2(new c_2(new g_2())));
        }
        c_2 map = ((i_2) b0.a).b.a;
        List<d_2> waiting = new ArrayList<>(b0.h);
        b0.h.clear();
        for (d_2 callback : waiting) {
            callback.d(map);
        }
        return view;
    }
}
