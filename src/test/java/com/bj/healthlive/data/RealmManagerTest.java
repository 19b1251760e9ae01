/*
 * Checks RealmManager's rules on the Realm tables the app uses: a saved Session replaces the
 * previous one and getLiveToken reads it, user rows can be found by field and deleted, and search
 * history rows can be removed by field and listed sorted. Rows are written in transactions through
 * save, and clear wipes the three tables after each test so tests never see each other's rows.
 */
package com.bj.healthlive.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.HistorySearchBean;
import com.bj.healthlive.bean.realm.Session;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private final RealmManager store = HealthApplication.getCurrentPage();

    @After
    public void clear() {
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(HistorySearchBean.class);
    }

    private void save(final RealmObject object) {
        // executeTransaction commits the write, or rolls it back when it throws;
        // copyToRealmOrUpdate overwrites a row that has the same primary key.
        store.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }

    private Session session(String token) {
        Session session = new Session();
        // Both sessions share this uid, and the test expects the second save to leave a single row
        // holding token "second".
        session.setLiveUid("PanDaLive");
        session.setLiveToken(token);
        return session;
    }

    @Test
    public void loginReplacesTheSessionAndLogoutClearsTheUser() {
        save(session("first"));
        save(session("second"));
        // Gson builds the user bean from JSON with id "7", a ticket and a name, without any setter
        // calls.
        save(new Gson().fromJson("{\"id\":\"7\",\"ticket\":\"second\",\"name\":\"张三\"}", ResultObjectBean.class));

        assertEquals("second", store.getLiveToken());
        assertEquals(1, store.findAll(Session.class).size());
        assertEquals("张三", store.findFirst(ResultObjectBean.class, "id", "7").getName());

        store.deleteAll(ResultObjectBean.class);
        assertNull(store.findFirst(ResultObjectBean.class));
    }

    @Test
    public void searchHistoryDeletesOneRowAndSortsByField() {
        for (int i = 1; i <= 3; i++) {
            HistorySearchBean bean = new HistorySearchBean();
            bean.setId(i);
            // Names become id 1 "a1", id 2 "b", id 3 "a3"; after id 1 is deleted, a descending
            // sort on name (false) gives "b" then "a3".
            bean.setName(i == 2 ? "b" : "a" + i);
            save(bean);
        }
        store.deleteByField(HistorySearchBean.class, "id", 1);

        List<HistorySearchBean> sorted = store.findAllSorted(HistorySearchBean.class, "name", false);
        assertEquals(2, sorted.size());
        assertEquals("b", sorted.get(0).getName());
        assertEquals("a3", sorted.get(1).getName());
    }
}
