/*
 * Builds its form in code: ten rows, each a digit label and a number field whose AmountTextWatcher
 * of kind 2 holds this fragment. Through that fragment the watcher can reach every field in
 * amountInputs. The ScrollView lets all ten rows fit a short screen.
 */
package fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.payment.AmountTextWatcher;

import java.util.ArrayList;

/**
 * One page of offers: an amount field for each digit 0 to 9. Every edit recomputes the total.
 */
public class OfferFragment extends Fragment {
    public final ArrayList<EditText> amountInputs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        // onCreateView runs again whenever the view is recreated, for example when the pager
        // rebuilds a page. Clearing keeps exactly the ten fields of the live view instead of stale
        // ones.
        amountInputs.clear();
        for (int digit = 0; digit <= 9; digit++) {
            LinearLayout row = new LinearLayout(requireContext());
            TextView label = new TextView(requireContext());
            label.setText(String.valueOf(digit));
            label.setMinEms(2);
            EditText input = new EditText(requireContext());
            // Asks the keyboard for whole numbers only, with no sign or decimal point.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The watcher is added before the field joins the list, but it only fires on edits,
            // and by then all ten fields are listed.
            input.addTextChangedListener(new AmountTextWatcher(this, 2));
            amountInputs.add(input);
            row.addView(label);
            // Zero width with weight 1 gives the field whatever row width the label leaves.
            row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            form.addView(row);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(form);
        return scroll;
    }
}
