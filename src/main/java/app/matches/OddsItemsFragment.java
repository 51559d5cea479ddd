/*
 * Shows one innings' sessions from MatchOddsStepFragment in a vertical RecyclerView through
 * MatchOddsAdapter. The list arrives through the constructor and is stored as given, so the
 * adapter reads the same ArrayList the parent built.
 */
package app.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.score.adapters.MatchOddsAdapter;
import app.cricket.MatchSessionResponse;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class OddsItemsFragment extends BaseFragment {
    public final ArrayList<MatchSessionResponse.MatchSession> oddsItems;

    /**
     * For the framework when it re-creates the fragment: the list starts empty, and
     * MatchOddsStepFragment puts a filled one in its place when the innings is expanded again.
     */
    public OddsItemsFragment() {
        this(new ArrayList<>());
    }

    /**
     * Keeps the caller's list itself, not a copy, and a null list is stored as it is and reaches
     * the adapter.
     */
    public OddsItemsFragment(ArrayList<MatchSessionResponse.MatchSession> itemList) {
        this.oddsItems = itemList;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.odd_items_fragment, container, false);

        RecyclerView recyclerMatches = view.findViewById(R.id.recyclerMatchOdds);

        // Uses the application context for the layout manager. getActivity() is dereferenced
        // directly, so this requires the fragment to be attached.
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerMatches.setLayoutManager(llManager);
        recyclerMatches.setItemAnimator(new DefaultItemAnimator());

        // A new adapter is built each time the view is created, so a re-created view binds to
        // oddsItems again.
        MatchOddsAdapter oddsAdapter = new MatchOddsAdapter(oddsItems);
        recyclerMatches.setAdapter(oddsAdapter);

        return view;
    }

}
