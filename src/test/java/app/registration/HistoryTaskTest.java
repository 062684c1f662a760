package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.net.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import model.HistoryItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.DatabaseProvider;

/**
 * HistoryLoadTask on a fresh database: loading all rows, inserting a stamped item then reloading.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTaskTest {

    @After
    public void close() {
        DatabaseProvider.instance.database.close();
        DatabaseProvider.instance = null;
    }

    @Test
    public void insertedItemIsStampedAndComesBackWithTheReload() throws Exception {
        DatabaseProvider.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ArrayList> loads = new ArrayList<>();
        HistoryState state = new HistoryState(activity, loads::add);

        new HistoryLoadTask(state).execute();
        RegistrationFlowTest.await(() -> loads.size() == 1);
        assertTrue(loads.get(0).isEmpty());

        new HistoryLoadTask(state, 2, "Dragons", "Chapter one", 7L).execute();
        RegistrationFlowTest.await(() -> loads.size() == 2);
        ArrayList items = loads.get(1);
        assertEquals(1, items.size());
        HistoryItem item = (HistoryItem) items.get(0);
        assertEquals(Long.valueOf(state.result), item.id);
        assertEquals(2, item.type);
        assertEquals("Dragons", item.subject);
        assertEquals("Chapter one", item.msgResult);
        assertEquals(Long.valueOf(7L), item.userId);
        assertEquals(GsonUtils.currentDate(), item.createdDate);
        assertTrue(item.createdTime.matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
