/*
 * Drives the app's AI screens end to end under Robolectric: home templates and tabs, the generator
 * forms, the answer screen, the results list and the assistant chat. Each test clears the database
 * singleton, fixes the device id and points the app's AI base URL at a local AiServer, so every
 * request and reply goes through real HTTP. Background work finishes on other threads and reports
 * on the main looper, so the helpers poll with await or settle while idling that looper. Started
 * activities are read from the shadow in order, and the assertions then check prompts, answers,
 * message counts, plan credits and stored rows.
 */
package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ai.writer.AiProposalFragment;
import ai.writer.AiQuestionFragment;

import aiserver.AiServer;

import app.ai.ui.CharacterDevFragment;
import app.ai.write.AcademicWriteFragment;
import app.ai.write.LegalDocFragment;
import app.net.GsonUtils;
import app.registration.RegistrationPresenter;
import app.settings.AppModule;
import app.ui.fragment.HomeFragment;

import com.app.ai.novel.R;
import com.billing.activity.PaywallActivity;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.assistant.AIAssistantChatActivity;

import data.Record;
import data.Token;

import fragment.ResultListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.AiConfig;
import model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import storage.DatabaseProvider;

/**
 * Home, the AI forms, the AI answer and the assistant chat against the AI service stand-in, on a
 * fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public class AiWritingFlowTest {
    private AiServer server;

    @Before
    public void start() throws Exception {
        // Dropping the singleton makes the next getInstance open a new database, so rows from an
        // earlier test cannot leak in.
        DatabaseProvider.instance = null;
        // A fixed device id lets registration find or create the same user row throughout the
        // test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-ai");
        // Port 0 lets the server pick any free port, which is then read back through port().
        server = AiServer.start(0);
        // The app's ai_base_url setting points at the port the stand-in got.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) new AppModule(RuntimeEnvironment.getApplication()).editor;
        editor.putString("ai_base_url", "http://127.0.0.1:" + server.port() + "/").commit();
    }

    @After
    public void stop() {
        // A test may already have stopped the server and cleared this field to simulate an
        // unreachable service.
        if (server != null) {
            server.stop();
        }
        // The database is closed before the singleton is dropped, so no open handle outlives the
        // test.
        if (DatabaseProvider.instance != null) {
            DatabaseProvider.instance.database.close();
        }
        DatabaseProvider.instance = null;
    }

    /**
     * Polls every 5 ms for up to 10 seconds, idling the main looper on each pass so results posted
     * from worker threads are delivered; the final assert fails the test if the condition never
     * became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // Sixty rounds of 5 ms give pending background replies time to land when there is no
        // condition to wait for; the tests use it before asserting that nothing else happened.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The dashboard's home; history opens it as the drawer's History item does. */
    private static HomeFragment home(boolean history) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the drawer's History item swaps the home's child container to the results
        // list, and idling runs that transaction before the fragment is returned.
        if (history) {
            main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_history));
            ShadowLooper.idleMainLooper();
        }
        return main.currentFragment;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; the 3000 px
        // height leaves room for the rows the tests click, otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // The shadow hands out started intents one at a time, so each call consumes the next one,
        // and a second call for the same launch finds nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The form host, once the user's plan has been loaded and the form is shown. */
    private static AIGenActivity form(Intent intent) throws InterruptedException {
        AIGenActivity activity = Robolectric.buildActivity(AIGenActivity.class, intent).setup().get();
        // The form fragment is only created after the user's plan has loaded in the background, so
        // the activity is polled until both the fragment and its view exist.
        await(() -> activity.form != null && activity.form.getView() != null);
        return activity;
    }

    private static AIRespActivity answer(Intent intent) throws InterruptedException {
        AIRespActivity activity = Robolectric.buildActivity(AIRespActivity.class, intent).setup().get();
        // The progress bar is hidden once a reply or an error has been shown, which marks the
        // request as finished.
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private static int messagesLeft() {
        // A new AppModule reads the stored count each time, so the value reflects writes made by
        // the screens.
        return new AppModule(RuntimeEnvironment.getApplication()).getDefaultMsgCount();
    }

    @Test
    public void templateOpensItsFormWhoseAnswerIsShownCountedAndListedInResults() throws Exception {
        HomeFragment home = home(false);
        // Row 0 of the templates list in the home's child container is the first template, which
        // the next assertion expects to carry templateId 1.
        RecyclerView templates = home.getChildFragmentManager().findFragmentById(R.id.fmHomeContainer).getView().findViewById(R.id.rvTemplates);
        clickRow(templates, 0);
        Intent open = started(home.getActivity(), AIGenActivity.class);
        assertEquals(1, open.getIntExtra("templateId", 0));

        AIGenActivity gen = form(open);
        AiProposalFragment proposal = (AiProposalFragment) gen.form;
        proposal.proposalForInput.setText("a bakery");
        gen.findViewById(R.id.btnWriteForMe).performClick();
        Intent ask = started(gen, AIRespActivity.class);
        // The form joins its parts with " & "; the empty key-points field still contributes "key
        // points " with its trailing space, which is why a double space appears.
        assertEquals("Create a Proposal for a bakery & key points  & keep the tone Formal & keep the language English", ask.getStringExtra("msg"));

        int before = messagesLeft();
        AIRespActivity resp = answer(ask);
        String text = resp.resultText.getText().toString();
        // The server's reply lists each " & "-separated part of the prompt as a bullet; the
        // trailing space of "key points " survives into its line.
        assertEquals("Here is your text.\n- Create a Proposal for a bakery\n- key points \n- keep the tone Formal\n- keep the language English", text);
        // A successful answer without a plan uses one of the free messages.
        assertEquals(before - 1, messagesLeft());

        // The Results tab lists the saved answer; its row opens it again without a new request.
        HomeFragment history = home(true);
        ResultListFragment results = (ResultListFragment) history.getChildFragmentManager().findFragmentById(R.id.fmHomeContainer);
        // Results load asynchronously, so the list is awaited until the single saved answer
        // appears; its name is the subject typed into the form.
        await(() -> results.results.size() == 1);
        assertEquals("a bakery", ((Record) results.results.get(0)).name);
        clickRow(results.resultList, 0);
        Intent saved = started(history.getActivity(), AIRespActivity.class);
        // Reopening passes the stored text as email_result with type 1, so the answer screen shows
        // it instead of asking the server again.
        assertEquals(text, saved.getStringExtra("email_result"));
        assertEquals(1, saved.getIntExtra("type", 0));
        assertEquals(text, answer(saved).resultText.getText().toString());
    }

    @Test
    public void headerTitlePicksTheGeneratorAndTabsSwitchFragments() throws Exception {
        HomeFragment home = home(false);
        // "Plot Generator" is item 1.
        clickRow(home.headerList, 1);
        assertEquals(6, started(home.getActivity(), AIGenActivity.class).getIntExtra("type", 0));
        // Row 1 of the tab list replaces the home's child container with the results list once the
        // looper runs the transaction.
        clickRow(home.tabList, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.fmHomeContainer) instanceof ResultListFragment);
    }

    @Test
    public void emptyOrOtherFieldsShowTheirErrorsAndSendNothing() throws Exception {
        // templateId 3 makes the host show the academic writing form.
        AIGenActivity gen = form(new Intent().putExtra("templateId", 3));
        AcademicWriteFragment academic = (AcademicWriteFragment) gen.form;
        // With an empty topic the click only sets an error on the topic field, and no activity is
        // started.
        gen.findViewById(R.id.btnWriteForMe).performClick();
        assertNotNull(academic.editTextTopic.getError());
        assertNull(shadowOf(gen).getNextStartedActivity());

        // "Other" (last item) opens the free-text field, which must then be filled.
        academic.editTextTopic.setText("rivers");
        // Position 2 is the last entry, "Other", which shows the free-text type field.
        academic.dropdownType.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(View.VISIBLE, academic.inputLayoutOtherType.getVisibility());
        // With "Other" chosen but its text empty, both the free-text field and the type dropdown's
        // layout get an error, and nothing is sent.
        gen.findViewById(R.id.btnWriteForMe).performClick();
        assertNotNull(academic.editTextOtherType.getError());
        assertNotNull(academic.inputLayoutType.getError());
        assertNull(shadowOf(gen).getNextStartedActivity());

        academic.editTextOtherType.setText("Field report");
        gen.findViewById(R.id.btnWriteForMe).performClick();
        // The typed free-text type replaces "Other" in the prompt, next to the default APA
        // citation style.
        assertTrue(started(gen, AIRespActivity.class).getStringExtra("msg").contains("on rivers & keep the type Field report & keep the citations in APA"));
    }

    @Test
    public void userWithNoMessagesLeftLandsOnThePaywallAndPlanCreditsOrPremiumLetThrough() throws Exception {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) new AppModule(RuntimeEnvironment.getApplication()).editor;
        // Starting with one free message means the first answer brings the count to 0.
        editor.putInt("default_msg_count", 1).commit();
        AIGenActivity gen = form(new Intent().putExtra("templateId", 1));
        ((AiProposalFragment) gen.form).proposalForInput.setText("a bakery");
        gen.findViewById(R.id.btnWriteForMe).performClick();
        answer(started(gen, AIRespActivity.class));
        assertEquals(0, messagesLeft());
        // The request count is taken here so the paywall path can be checked for sending nothing.
        int sent = server.requests;
        // The open form still counts the message it read when it was created; the answer screen sends nothing.
        gen.findViewById(R.id.btnWriteForMe).performClick();
        AIRespActivity again = Robolectric.buildActivity(AIRespActivity.class, started(gen, AIRespActivity.class)).setup().get();
        // The answer screen checks the count itself, finishes and starts the paywall instead of
        // sending.
        await(again::isFinishing);
        started(again, PaywallActivity.class);
        settle();
        assertEquals(sent, server.requests);
        assertEquals(0, messagesLeft());

        UserInfo user = new UserInfo();
        // From here the forms are built with an explicit user and plan: with no plan and no
        // premium flag the write button leads to the paywall.
        assertEquals(PaywallActivity.class.getName(), submitProposal(gen, user, null));
        AiConfig plan = new AiConfig();
        plan.availableCredit = 5;
        // Five available credits let the form through even with no free messages left.
        assertEquals(AIRespActivity.class.getName(), submitProposal(gen, user, plan));
        // A legal document form built with the same user and plan also goes through to the answer
        // screen.
        assertEquals(AIRespActivity.class.getName(), send(show(gen, new LegalDocFragment("", 13, user, plan))));
        CharacterDevFragment character = show(gen, new CharacterDevFragment(4, user, plan));
        character.charNameInput.setText("Tom");
        character.charDetailsInput.setText("a sailor");
        assertEquals(AIRespActivity.class.getName(), send(character));
        plan.availableCredit = 0;
        // At zero credits the paywall returns, and setting the premium flag on the user lets the
        // form through again without credits.
        assertEquals(PaywallActivity.class.getName(), submitProposal(gen, user, plan));
        user.isPremium = true;
        assertEquals(AIRespActivity.class.getName(), submitProposal(gen, user, plan));
    }

    private static String submitProposal(AIGenActivity gen, UserInfo user, AiConfig plan) {
        return send(show(gen, new AiProposalFragment("a bakery", 1, user, plan)));
    }

    private static <T extends Fragment> T show(AIGenActivity gen, T form) {
        // commitNow runs the replacement at once, so the form's view and the host's write button
        // can be used right after.
        gen.getSupportFragmentManager().beginTransaction().replace(R.id.fmContainer, form).commitNow();
        return form;
    }

    /** The class the write button starts. */
    private static String send(Fragment form) {
        form.getActivity().findViewById(R.id.btnWriteForMe).performClick();
        // Reads the next started intent; if the click started nothing this dereferences null and
        // the test fails.
        return shadowOf(form.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rebuiltFormsListTheirChoicesAgainAndSendForTheStoredUser() throws Exception {
        // Back from the back stack, the form's view is created anew on the same fragment.
        AIGenActivity gen = form(new Intent().putExtra("templateId", 4));
        CharacterDevFragment character = (CharacterDevFragment) gen.form;
        // Picking item 1 before the rebuild checks that the rebuilt field shows the selected
        // language rather than resetting to item 0.
        character.languageDropdown.setText(((Token) character.languageItems.get(1)).value, false);
        // Detaching and then attaching destroys and recreates the fragment's view on the same
        // instance, as happens on return from the back stack.
        gen.getSupportFragmentManager().beginTransaction().detach(character).commitNow();
        gen.getSupportFragmentManager().beginTransaction().attach(character).commitNow();
        // The rebuilt dropdown gets a fresh adapter holding the same items as the fragment's list.
        assertEquals(character.languageItems.get(0), character.languageDropdown.getAdapter().getItem(0));
        // The field shows the language the prompt will use.
        assertEquals(character.selectedLanguage, character.languageDropdown.getText().toString());
        AcademicWriteFragment academic = show(gen, new AcademicWriteFragment());
        gen.getSupportFragmentManager().beginTransaction().detach(academic).commitNow();
        gen.getSupportFragmentManager().beginTransaction().attach(academic).commitNow();
        // Each of the four dropdowns is checked at an index past the first, so a refilled adapter
        // with fewer items would fail.
        assertEquals(academic.typeList.get(2), academic.dropdownType.getAdapter().getItem(2));
        assertEquals(academic.citationList.get(2), academic.dropdownCitation.getAdapter().getItem(2));
        assertEquals(academic.toneList.get(2), academic.dropdownTone.getAdapter().getItem(2));
        assertEquals(academic.languageList.get(3), academic.dropdownLanguage.getAdapter().getItem(3));

        // Restored, the system builds a form through its empty constructor.
        academic.editTextTopic.setText("rivers");
        // The academic form was created with its empty constructor, so it must take its user and
        // plan from what is stored rather than from arguments.
        assertEquals(AIRespActivity.class.getName(), send(academic));
        assertEquals(AIRespActivity.class.getName(), send(show(gen, new LegalDocFragment())));
    }

    @Test
    public void questionFormSendsTypedKeyPointsAndOtherTypeAndOptionCount() throws Exception {
        // templateId 2 makes the host show the question form.
        AIGenActivity gen = form(new Intent().putExtra("templateId", 2));
        AiQuestionFragment questions = (AiQuestionFragment) gen.form;
        questions.questionOnInput.setText("rivers");
        questions.keyPointsInput.setText("deltas");
        // "Other" is the last item of both lists.
        questions.typeDropdown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        questions.otherTypeInput.setText("Fill in the blank");
        questions.optionDropdown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        questions.otherOptionInput.setText("5");
        gen.findViewById(R.id.btnWriteForMe).performClick();
        // The typed values replace both "Other" entries, while the count 20, difficulty Easy and
        // language English come from the defaults.
        assertEquals("Generate 20 questions on rivers & key points for Questions are deltas & keep the question type Fill in the blank & number of options 5 & difficulty Easy & give answers at bottom & Keep the language English", started(gen, AIRespActivity.class).getStringExtra("msg"));
    }

    @Test
    public void answerWithAPlanUsesOneOfItsCredits() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AiConfig> plans = new ArrayList<>();
        // Constructing the presenter registers the device's user; its single plan callback signals
        // that registration has finished.
        new RegistrationPresenter(activity, plans::add);
        await(() -> plans.size() == 1);
        ContentValues plan = new ContentValues();
        // The plan row is tied to the id of the user just stored in preferences, so the answer
        // screen finds it as that user's plan.
        plan.put("user_detail_record_id", ((UserInfo) GsonUtils.fromJson(UserInfo.class, new AppModule(activity).getUserDetails())).id);
        plan.put("product_id", "100_plan");
        plan.put("product_type", "inapp");
        plan.put("total_credit", 10);
        plan.put("available_credit", 5);
        plan.put("is_plan_expired", 0);
        plan.put("is_plan_renewed", 0);
        // An active plan with 5 of 10 credits available.
        plan.put("is_active", 1);
        plan.put("status", 0);
        DatabaseProvider.getInstance(activity).database.getOpenHelper().getWritableDatabase().insert("plan_details", SQLiteDatabase.CONFLICT_ABORT, plan);

        int before = messagesLeft();
        answer(new Intent().putExtra("msg", "Write a poem").putExtra("type", 14).putExtra("subject", "sea"));
        // The answer spends one plan credit, so available_credit drops from 5 to 4, while the free
        // message count stays as it was.
        await(() -> "4".equals(read("SELECT available_credit FROM plan_details")));
        assertEquals(before, messagesLeft());
    }

    private static String read(String sql) {
        try (Cursor cursor = DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).database.getOpenHelper().getReadableDatabase().query(sql)) {
            // Returns the first column of the first row, or null when the query yields no rows;
            // the cursor is closed by try-with-resources.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void serviceFaultsShowAReadableErrorAndNeitherSaveNorCount() throws Exception {
        int before = messagesLeft();
        // A prompt of only a space is refused by the server with status 400, and the screen shows
        // that status and the server's message.
        AIRespActivity empty = answer(new Intent().putExtra("msg", " ").putExtra("type", 1).putExtra("subject", "x"));
        assertEquals("The AI service could not answer (error 400): The prompt is empty", empty.resultText.getText().toString());

        // Once the server is stopped, connections fail and the screen shows the reachability
        // message followed by the exception text.
        server.stop();
        server = null;
        AIRespActivity down = answer(new Intent().putExtra("msg", "Write a poem").putExtra("type", 14).putExtra("subject", "x"));
        assertTrue(down.resultText.getText().toString().startsWith("The AI service could not be reached: "));
        // The assistant chat shows the general message.
        Robolectric.buildActivity(AIAssistantChatActivity.class).setup();
        await(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, messagesLeft());

        // A failed answer saves nothing, so the results list is awaited until its empty-state text
        // shows.
        ResultListFragment results = (ResultListFragment) home(true).getChildFragmentManager().findFragmentById(R.id.fmHomeContainer);
        await(() -> results.noResultsText.getVisibility() == View.VISIBLE);
        assertTrue(results.results.isEmpty());
    }

    @Test
    public void postedMessageGetsItsReplyInTheKeptThread() throws Exception {
        AIAssistantChatActivity chat = Robolectric.buildActivity(AIAssistantChatActivity.class).setup().get();
        // The thread id arrives from the server after setup, so it is awaited before the stored
        // ids are compared.
        await(() -> chat.threadId != null);
        // The thread's (empty) message list is still on its way.
        settle();
        SharedPreferences preferences = (SharedPreferences) new AppModule(chat).preferences;
        assertEquals(chat.assistantId, preferences.getString("assistant_id", null));
        assertEquals(chat.threadId, preferences.getString("thread_id", null));
        // The assistant row is written in the background, so the count is awaited before the id is
        // read.
        await(() -> "1".equals(read("SELECT COUNT(*) FROM assistant_details")));
        assertEquals(chat.assistantId, read("SELECT assistant_id FROM assistant_details"));

        // An empty message is not sent.
        chat.sendButton.performClick();
        assertNotNull(chat.messageInput.getError());

        chat.messageInput.setText("Plan chapter one & keep it short");
        chat.sendButton.performClick();
        // The list holds the user's message first and the assistant's reply second once the reply
        // arrives.
        await(() -> chat.messages.size() == 2);
        assertEquals("user", ((Record) chat.messages.get(0)).name);
        Record reply = (Record) chat.messages.get(1);
        assertEquals("assistant", reply.name);
        assertEquals("Here is your text.\n- Plan chapter one\n- keep it short", reply.description);
        // The sent message is stored in thread_details asynchronously, so the row is awaited.
        await(() -> "Plan chapter one & keep it short".equals(read("SELECT message FROM thread_details")));

        // Opened again, the chat goes straight to the kept thread's messages.
        AIAssistantChatActivity again = Robolectric.buildActivity(AIAssistantChatActivity.class).setup().get();
        // The thread id kept in preferences is reused at once, without creating a new thread.
        assertEquals(chat.threadId, again.threadId);
        await(() -> again.messages.size() == 2);
        assertTrue(((Record) again.messages.get(1)).description.contains("keep it short"));
    }
}
