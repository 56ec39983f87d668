package app.itinerary;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SafeDialogFragment extends DialogFragment {

    @Override
    public void g0(FragmentManager manager, String tag) {
        try {
            super.g0(manager, tag);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
