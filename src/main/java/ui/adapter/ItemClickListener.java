/*
 * Handles taps on list rows for several screens. The constructor's mode picks which handler runs
 * and which listener type the adapter must carry. Every mode reads the row position from the
 * clicked view's Integer tag, casts the adapter to SelectableAdapter and casts its listener to a
 * per-mode type whose host field is the owning activity or fragment. Mode 0 forwards a plan pick,
 * 1 selects a paywall plan, 2 opens a generator from a header, 3 opens a saved result, 4 switches
 * home tabs, and any other value opens a template. Hosts' own lists are indexed with the tag, so
 * tag positions must line up with those lists.
 */
package ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.billing.activity.PaywallActivity;
import com.billing.model.ProductData;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.assistant.AIAssistantChatActivity;

import action.ClickAction;

import analytics.EventLogger;

import callback.ItemCallback;

import data.Record;

import app.ui.fragment.BaseFragment;
import app.ui.fragment.HomeFragment;
import fragment.ResultListFragment;
import fragment.TemplateFragment;

import handler.ClickHandler;

import listener.SelectionListener;

import model.HeaderItem;
import model.TabItem;
import model.TemplateItem;

import util.StringUtils;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must be a SelectableAdapter whose listener field has the type the mode expects; the casts
     * happen on each click.
     */
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public ItemClickListener(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickMode = this.mode;
        RecyclerView.Adapter adapter = this.adapter;
        switch (clickMode) {
            case 0: {
                // The binder must have set the tag to the row's Integer position; a null tag makes
                // the unboxing throw.
                int intValue = (Integer) view.getTag();
                SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
                ItemCallback callback = (ItemCallback) selectableAdapter.listener;
                ProductData data = (ProductData) selectableAdapter.items.get(intValue);
                // Only the position is passed on; what selection means is left to the callback.
                callback.onItemSelected(intValue);
                return;
            }
            case 1: {
                int intValue = (Integer) view.getTag();
                SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
                SelectionListener selectionListener = (SelectionListener) selectableAdapter.listener;
                ProductData data = (ProductData) selectableAdapter.items.get(intValue);
                int index = 0;
                PaywallActivity activity;
                // Clears isPlanSelected on every plan, so after the tapped plan is set on the next
                // step exactly one plan is marked.
                while (true) {
                    activity = (PaywallActivity) selectionListener.host;
                    if (index >= activity.plans.size()) {
                        break;
                    }
                    ((ProductData) activity.plans.get(index)).isPlanSelected = false;
                    index++;
                }
                ((ProductData) activity.plans.get(intValue)).isPlanSelected = true;
                // The assignment stores the tapped plan as selectedProduct before its trial flag
                // picks the button text. A plan with a trial also refreshes the info text; one
                // without gets the continue label and empty info text.
                if ((activity.selectedProduct = (ProductData) activity.plans.get(intValue)).isFreeTrialAvailable) {
                    activity.buttonText = activity.getResources().getString(R.string.label_3_days_free_trial_button);
                    activity.updateInfoText(activity.selectedProduct);
                } else {
                    activity.buttonText = activity.getResources().getString(R.string.label_continue);
                    activity.infoText = "";
                }
                // The event name uses the lower-cased product id; for example, id "Weekly_Pro"
                // gives "event_app_sub_weekly_pro_clicked".
                String event = "event_app_sub_" + activity.selectedProduct.productId.toLowerCase() + "_clicked";
                EventLogger.logEvent(0L, activity.selectedProduct.productId, "", event);
                // Redraws the plan rows so the new selection marks show, then lets the activity
                // refresh the rest of its views.
                activity.plansAdapter.notifyDataSetChanged();
                activity.plansList.invalidate();
                activity.updateViews();
                return;
            }
            case 2: {
                int intValue = (Integer) view.getTag();
                SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
                ItemCallback callback = (ItemCallback) selectableAdapter.listener;
                HeaderItem headerItem = (HeaderItem) selectableAdapter.items.get(intValue);
                // The title comes from the fragment's headerItems rather than the adapter item, so
                // both lists must share positions.
                String title = ((HeaderItem) ((HomeFragment) callback.host).headerItems.get(intValue)).title;
                Intent intent;
                // Apps whose name contains "assistant" (any case) open the chat screen only when
                // the fragment has an assistant set. Every other case opens the generator screen.
                if (((HomeFragment) callback.host).getResources().getString(R.string.app_name).toLowerCase().contains("assistant")) {
                    if (((HomeFragment) callback.host).assistant == null) {
                        intent = new Intent(((HomeFragment) callback.host).getActivity(), AIGenActivity.class);
                    } else {
                        intent = new Intent(((HomeFragment) callback.host).getActivity(), AIAssistantChatActivity.class);
                    }
                } else {
                    intent = new Intent(((HomeFragment) callback.host).getActivity(), AIGenActivity.class);
                }
                // The generator type follows the first keyword found in the title
                typeSelection: {
                    int type;
                    // Order decides ties. "Title Rewriter" gets 7 from "rewriter" before "title"
                    // is tested, and "Character Title Ideas" gets 4. A title matching no keyword
                    // leaves the extra unset.
                    if (title.toLowerCase().contains("plot")) {
                        type = 6;
                    } else if (title.toLowerCase().contains("outline")) {
                        type = 5;
                    } else if (title.toLowerCase().contains("character")) {
                        type = 4;
                    } else if (title.toLowerCase().contains("rewriter")) {
                        type = 7;
                    } else if (title.toLowerCase().contains("title")) {
                        type = 8;
                    } else if (title.toLowerCase().contains("content")) {
                        type = 9;
                    } else if (title.toLowerCase().contains("article")) {
                        type = 10;
                    } else if (title.toLowerCase().contains("reply")) {
                        type = 11;
                    } else {
                        if (!title.toLowerCase().contains("thread")) {
                            // Leaving the labelled block skips putExtra, so the launched screen
                            // gets no type extra.
                            break typeSelection;
                        }
                        type = 12;
                    }
                    intent.putExtra("type", type);
                }
                // Unlike the keyword tests, this check is case-sensitive, so only titles with a
                // capital "Create" log the event.
                if (title.contains("Create")) {
                    EventLogger.logEvent(0L, "", "", "event_app_home_header_ai_create_pressed");
                }
                ((HomeFragment) callback.host).startActivity(intent);
                return;
            }
            case 3: {
                int intValue = (Integer) view.getTag();
                ClickHandler clickHandler = (ClickHandler) ((SelectableAdapter) adapter).listener;
                Intent intent;
                // This test matches the exact phrase with case, unlike the lower-cased checks in
                // the other modes. The chat screen still also needs an assistant.
                if (((ResultListFragment) clickHandler.host).getResources().getString(R.string.app_name).contains("Legal Assistant")
                        && ((ResultListFragment) clickHandler.host).assistant != null) {
                    intent = new Intent(((ResultListFragment) clickHandler.host).getActivity(), AIAssistantChatActivity.class);
                } else {
                    intent = new Intent(((ResultListFragment) clickHandler.host).getActivity(), AIRespActivity.class);
                }
                // The record's result text and type are read from the fragment's results list at
                // the tag position, not from the adapter.
                intent.putExtra("email_result", ((Record) ((ResultListFragment) clickHandler.host).results.get(intValue)).result);
                intent.putExtra("type", ((Record) ((ResultListFragment) clickHandler.host).results.get(intValue)).type);
                ((ResultListFragment) clickHandler.host).startActivity(intent);
                return;
            }
            case 4: {
                int intValue = (Integer) view.getTag();
                SelectionListener selectionListener = (SelectionListener) ((SelectableAdapter) adapter).listener;
                int index = 0;
                HomeFragment homeFragment;
                // Clears every tab's selected flag before the tapped one is marked, leaving a
                // single selected tab.
                while (true) {
                    homeFragment = (HomeFragment) selectionListener.host;
                    if (index >= homeFragment.tabs.size()) {
                        break;
                    }
                    ((TabItem) homeFragment.tabs.get(index)).selected = false;
                    index++;
                }
                ((TabItem) homeFragment.tabs.get(intValue)).selected = true;
                // Tabs are redrawn before any fragment swap. Positions other than 0 and 1 change
                // the selection but return without showing a fragment.
                homeFragment.refreshTabs();
                BaseFragment tabFragment;
                if (intValue == 0) {
                    // Each tap builds a fresh fragment and hands it the home fragment's assistant.
                    tabFragment = new TemplateFragment(homeFragment.assistant);
                } else {
                    if (intValue != 1) {
                        return;
                    }
                    tabFragment = new ResultListFragment(homeFragment.assistant);
                }
                homeFragment.showFragment(tabFragment);
                return;
            }
            default: {
                int intValue = (Integer) view.getTag();
                SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
                ClickAction clickAction = (ClickAction) selectableAdapter.listener;
                TemplateItem templateItem = (TemplateItem) selectableAdapter.items.get(intValue);
                // The event name uses the template's lower-cased topic; for example, topic "Blog"
                // logs "event_app_blog_pressed" together with a label built from the position.
                String event = "event_app_" + ((TemplateItem) ((TemplateFragment) clickAction.host).templates.get(intValue)).topic.toLowerCase() + "_pressed";
                EventLogger.logEvent(0L, StringUtils.concat("position :- ", intValue), "", event);
                Intent intent;
                // Same screen choice as the header case: chat only for apps named with "assistant"
                // that have an assistant set.
                if (((TemplateFragment) clickAction.host).getResources().getString(R.string.app_name).toLowerCase().contains("assistant")) {
                    if (((TemplateFragment) clickAction.host).assistant == null) {
                        intent = new Intent(((TemplateFragment) clickAction.host).getActivity(), AIGenActivity.class);
                    } else {
                        intent = new Intent(((TemplateFragment) clickAction.host).getActivity(), AIAssistantChatActivity.class);
                    }
                } else {
                    intent = new Intent(((TemplateFragment) clickAction.host).getActivity(), AIGenActivity.class);
                }
                // Topic and template id come from the fragment's templates list at the tag
                // position.
                intent.putExtra("topic", ((TemplateItem) ((TemplateFragment) clickAction.host).templates.get(intValue)).topic);
                intent.putExtra("templateId", ((TemplateItem) ((TemplateFragment) clickAction.host).templates.get(intValue)).id);
                ((TemplateFragment) clickAction.host).startActivity(intent);
                return;
            }
        }
    }
}
