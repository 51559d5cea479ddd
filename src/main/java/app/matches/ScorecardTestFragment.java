package app.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.BowlerResponse.BowlerStat;
import app.cricket.WicketFallResponse.WicketFall;
import batting.BattingResponse.BatsmanItem;
import app.score.adapters.BowlerAdapter;
import app.score.adapters.FallOfWicketsAdapter;
import app.score.adapters.PlayersAdapter;
import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

/**
 * Takes its data through the constructor instead of arguments, so the lists exist only as long as
 * this instance does; a copy that the framework re-creates starts with empty lists, and the
 * scorecard puts a filled one in its place when the innings is opened again.
 */
public final class ScorecardTestFragment extends BaseFragment {

    private final ArrayList<BatsmanItem> batsmen;
    private final ArrayList<BowlerStat> bowlers;
    private final ArrayList<WicketFall> fallOfWickets;

    public ScorecardTestFragment() {
        this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * The three lists are kept as given and handed straight to the adapters; changes made to them
     * from outside show up after the next rebind.
     */
    public ScorecardTestFragment(ArrayList<BatsmanItem> batsmen, ArrayList<BowlerStat> bowlers,
                                 ArrayList<WicketFall> fallOfWickets) {
        this.batsmen = batsmen;
        this.bowlers = bowlers;
        this.fallOfWickets = fallOfWickets;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.scorecard_test_items_fragment, container, false);

        LinearLayout lyPlayers = (LinearLayout) rootView.findViewById(R.id.lyPlayers);
        RecyclerView rvBatsmen = (RecyclerView) rootView.findViewById(R.id.recyclerBatsMans);

        LinearLayout lyBowlersSc = (LinearLayout) rootView.findViewById(R.id.lyBowlersSc);
        RecyclerView rvBowlers = (RecyclerView) rootView.findViewById(R.id.recyclerBowlersData);

        LinearLayout fallOfW = (LinearLayout) rootView.findViewById(R.id.lyFallOfW);
        RecyclerView rvWicketsfall = (RecyclerView) rootView.findViewById(R.id.recyclerFallOfW);

        // Each list gets its own layout manager, because a RecyclerView cannot share one with
        // another list.
        rvBatsmen.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvBatsmen.setItemAnimator(new DefaultItemAnimator());

        rvBowlers.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvBowlers.setItemAnimator(new DefaultItemAnimator());

        rvWicketsfall.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvWicketsfall.setItemAnimator(new DefaultItemAnimator());

        // The three lists are bound in a fixed order, batsmen, then bowlers, then fall of wickets.
        PlayersAdapter batAdapter = new PlayersAdapter(batsmen);
        rvBatsmen.setAdapter(batAdapter);

        BowlerAdapter bowlerAdapter;
        bowlerAdapter = new BowlerAdapter(bowlers);
        rvBowlers.setAdapter(bowlerAdapter);

        FallOfWicketsAdapter fallOfWicketsAdapter;
        fallOfWicketsAdapter = new FallOfWicketsAdapter(fallOfWickets);
        rvWicketsfall.setAdapter(fallOfWicketsAdapter);
        return rootView;
    }
}
