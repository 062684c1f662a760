package app.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.lib.main.google.activity.assistant.AIAssistantChatActivity;

import ads.internal.MultiCallback;

import app.net.ApiFactory;

import java.util.ArrayList;

import callback.ItemCallback;

import entity.AssistantDetails;

import fragment.ResultListFragment;
import fragment.TemplateFragment;

import listener.SelectionListener;

import model.HeaderItem;
import model.TabItem;

import ui.adapter.SelectableAdapter;

/**
 * The dashboard's home: the header items, the Templates and Results tabs and the shown tab's
 * fragment. history opens it on the Results tab.
 */
public class HomeFragment extends BaseFragment {
    public View rootView;
    public ProgressDialog progressDialog;
    public boolean history;
    public RecyclerView headerList, tabList;
    public ArrayList headerItems, tabs;
    public SelectableAdapter headerAdapter, tabAdapter;
    /**
     * The assistant the templates and results open in the chat; null keeps them on the generator
     * screens.
     */
    public AssistantDetails assistant;

    /**
     * Needed to rebuild the fragment. history stays false, so the Templates tab opens.
     */
    public HomeFragment() {
    }

    public HomeFragment(boolean history) {
        this.history = history;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_home, container, false);
        headerList = rootView.findViewById(R.id.rvHeader);
        tabList = rootView.findViewById(R.id.rvTabs);

        headerItems = new ArrayList<HeaderItem>();
        for (String title : getResources().getStringArray(R.array.home_header_list)) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.title = title;
            headerItems.add(headerItem);
        }
        headerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new SelectableAdapter(getActivity(), headerItems, new ItemCallback(this), 2);
        headerList.setAdapter(headerAdapter);

        tabs = new ArrayList<TabItem>();
        for (String title : getResources().getStringArray(R.array.home_tab_list)) {
            TabItem tabItem = new TabItem();
            tabItem.title = title;
            tabs.add(tabItem);
        }
        // Tab 0 is Templates and tab 1 Results.
        ((TabItem) tabs.get(history ? 1 : 0)).selected = true;
        tabList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new SelectableAdapter(getActivity(), tabs, new SelectionListener(this), 4);
        tabList.setAdapter(tabAdapter);

        // On first creation assistant is still null, so the tab stays on the generator screens
        // until setAssistant runs.
        showFragment(history ? new ResultListFragment(assistant) : new TemplateFragment(assistant));
        // Only an assistant app has an assistant to chat with; its reply comes to setAssistant.
        if (getResources().getString(R.string.app_name).toLowerCase().contains("assistant")) {
            // Shown before the request starts, so it covers the wait for the reply.
            progressDialog = ProgressDialog.show(getActivity(), "", "Loading...");
            ApiFactory.create(ApiFactory.baseUrl(getActivity())).getAssistant().enqueue(new MultiCallback(1, this));
        }
        return rootView;
    }

    /**
     * Keeps the service's assistant and shows the selected tab again, now opening the chat.
     */
    public final void setAssistant(String json) {
        assistant = AIAssistantChatActivity.saveAssistant(getActivity(), json);
        // Reads tab 1's flag: when it is selected Results is shown, otherwise Templates. tabs must
        // already be built by onCreateView.
        showFragment(((TabItem) tabs.get(1)).selected ? new ResultListFragment(assistant) : new TemplateFragment(assistant));
    }

    public final void refreshTabs() {
        // Only redraws the tabs; the fragment shown below is not changed.
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a tab's fragment below the tabs, in place of the one shown before.
     */
    public final void showFragment(BaseFragment fragment) {
        // replace removes the fragment shown before. A commit after the state is saved throws
        // IllegalStateException.
        getChildFragmentManager().beginTransaction().replace(R.id.fmHomeContainer, fragment).commit();
    }
}
