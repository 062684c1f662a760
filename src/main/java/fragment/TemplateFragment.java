/*
 * Builds one TemplateItem per id in ai_template_id_list and labels it with the matching entry of
 * ai_gen_type_list. The list is shown through a mode-5 SelectableAdapter, whose clicks go to a
 * ClickAction bound to this fragment.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

import java.util.ArrayList;

import action.ClickAction;

import app.ui.fragment.BaseFragment;

import entity.AssistantDetails;

import model.TemplateItem;

import ui.adapter.SelectableAdapter;

/**
 * The Templates tab: one row per template id of ai_template_id_list, named by its writing kind.
 */
public class TemplateFragment extends BaseFragment {
    public View rootView;
    public RecyclerView templateList;
    public ArrayList templates;
    public SelectableAdapter adapter;
    public AssistantDetails assistant;

    public TemplateFragment() {
    }

    public TemplateFragment(AssistantDetails assistant) {
        this.assistant = assistant;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_templates, container, false);
        templateList = rootView.findViewById(R.id.rvTemplates);
        String[] kinds = getResources().getStringArray(R.array.ai_gen_type_list);
        templates = new ArrayList<TemplateItem>();
        for (int id : getResources().getIntArray(R.array.ai_template_id_list)) {
            TemplateItem templateItem = new TemplateItem();
            // Each id is used as an index into ai_gen_type_list, so id 2 takes the third kind.
            // Every id must be below that array's length, or onCreateView throws.
            templateItem.topic = kinds[id];
            templateItem.id = id;
            templates.add(templateItem);
        }
        templateList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Mode 5 binds only the topic and hides the description line.
        adapter = new SelectableAdapter(getActivity(), templates, new ClickAction(this), 5);
        templateList.setAdapter(adapter);
        return rootView;
    }
}
