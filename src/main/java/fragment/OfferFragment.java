package fragment;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class OfferFragment extends Fragment {
    public final ArrayList<EditText> amountInputs = new ArrayList<>();
}
