/*
 * onCreateView builds the list with a mode-3 SelectableAdapter over the results list, then starts
 * HistoryLoadTask, which reports back through onHistoryLoaded. That callback rebuilds results from
 * the HistoryItems and notifies the adapter. Because the adapter holds this same list object,
 * refilling it in place is how new rows reach the screen.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

import java.util.ArrayList;

import app.registration.HistoryCallback;
import app.registration.HistoryLoadTask;
import app.registration.HistoryState;
import app.ui.fragment.BaseFragment;

import data.Record;

import entity.AssistantDetails;

import handler.ClickHandler;

import model.HistoryItem;

import ui.adapter.SelectableAdapter;

/**
 * The Results tab: every saved answer, newest first; a row opens the answer again.
 */
public class ResultListFragment extends BaseFragment implements HistoryCallback {
    public View rootView;
    public RecyclerView resultList;
    public AppCompatTextView noResultsText;
    /**
     * Must remain the instance given to the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    public ArrayList results = new ArrayList<Record>();
    public SelectableAdapter adapter;
    public AssistantDetails assistant;

    public ResultListFragment() {
    }

    public ResultListFragment(AssistantDetails assistant) {
        this.assistant = assistant;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_results, container, false);
        resultList = rootView.findViewById(R.id.rvResults);
        noResultsText = rootView.findViewById(R.id.txtNoResults);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectableAdapter(getActivity(), results, new ClickHandler(this), 3);
        resultList.setAdapter(adapter);
        // The load starts only after the views and adapter exist, because onHistoryLoaded uses
        // both.
        new HistoryLoadTask(new HistoryState(getActivity(), this)).execute();
        return rootView;
    }

    @Override
    public final void onHistoryLoaded(ArrayList list) {
        // Clearing first keeps a repeated load from duplicating rows.
        results.clear();
        for (Object row : list) {
            HistoryItem historyItem = (HistoryItem) row;
            Record record = new Record();
            record.name = historyItem.subject;
            record.description = historyItem.msgResult;
            // The answer text fills both description and result: the row previews what it will
            // reopen.
            record.result = historyItem.msgResult;
            record.type = historyItem.type;
            // Rows come in insertion order; the newest goes on top.
            results.add(0, record);
        }
        // An empty history shows the no-results text in place of an empty list.
        noResultsText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
