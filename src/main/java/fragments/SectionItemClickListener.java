package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elviro.rahrahianrameza96.R;

/**
 * A tap on a title or a page moves the reader there and closes Lists; a tap on a saved search
 * searches it again.
 */
class SectionItemClickListener implements AdapterView.OnItemClickListener {
    final SectionFragment fragment;

    SectionItemClickListener(SectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.section == 2) {
            String word = (String) parent.getItemAtPosition(position);
            ((EditText) fragment.getActivity().findViewById(R.id.search_input)).setText(word);
            SectionFragment again = new SectionFragment();
            Bundle args = new Bundle(fragment.getArguments());
            args.putString("word", word);
            again.setArguments(args);
            fragment.getFragmentManager().beginTransaction().replace(R.id.container, again).commit();
            return;
        }
        SectionFragment.pageListener.openPage((String) fragment.pages.get(position));
        fragment.getActivity().finish();
    }
}
