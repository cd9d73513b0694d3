package fragments;

import HelperClass.BookStore;
import HelperClass.DetailDatabaseHelper;
import HelperClass.ExtraTextItem;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;
import com.elviro.rahrahianrameza96.activitys.ShowbookPageListener;

import java.util.ArrayList;

import app.book.SearchResultAdapter;

/**
 * One tab of Lists. Section 0 lists the book's titles holding "word", section 1 its pages; a
 * tap on either moves the reader there and closes Lists. Section 2 lists the hits of "word" in
 * the book, or with no word the saved searches, a tap searching one again.
 */
public class SectionFragment extends Fragment {

    public static BookStore searchHistory;
    public static ShowbookPageListener pageListener;

    int section;
    String bookId;
    String word;
    // The page of each row of the list, for sections 0 and 1.
    ArrayList pages = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section, container, false);
        section = getArguments().getInt("section_number");
        bookId = getArguments().getString("book_id");
        word = getArguments().getString("word", "");
        ListView list = (ListView) view.findViewById(R.id.list);
        RecyclerView results = (RecyclerView) view.findViewById(R.id.results);
        ArrayList rows = new ArrayList();
        DetailDatabaseHelper.openDatabase(getActivity());
        if (section == 0) {
            ArrayList titles = searchHistory.getTitles(bookId, word);
            for (int i = 0; i < titles.size(); i++) {
                rows.add(G.localize(((ExtraTextItem) titles.get(i)).title));
                pages.add(((ExtraTextItem) titles.get(i)).pageNumber);
            }
        } else if (section == 1) {
            pages = new DetailDatabaseHelper(getActivity()).getSortedPages(bookId);
            for (int i = 0; i < pages.size(); i++)
                rows.add(getString(R.string.page) + " " + G.localize((String) pages.get(i)));
        } else if (word.length() > 0) {
            results.setLayoutManager(new LinearLayoutManager(getActivity()));
            results.setAdapter(new SearchResultAdapter(getActivity(), DetailDatabaseHelper.searchContents(bookId, word), word, bookId));
            list.setVisibility(View.GONE);
            return view;
        } else {
            rows = searchHistory.getSearches();
        }
        results.setVisibility(View.GONE);
        list.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_text, rows));
        list.setOnItemClickListener(new SectionItemClickListener(this));
        return view;
    }
}
