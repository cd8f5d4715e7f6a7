/*
 * Exercises the course detail screen and the paged topic source behind it, against the test API
 * server from AppTestBase. openCourse launches MainActivity, waits for three courses, taps one and
 * returns the view in the container; TopicLessonsTest reuses it and text. The UI test checks the
 * header fields and checks that topics arrive as pages of 20 then 3. It then stops the server to
 * make a refresh fail and restarts it for a retry. The data-source test calls loadInitial,
 * loadAfter and loadBefore directly to check page keys, then points RetrofitInstance at a stub
 * server whose content lacks a data list.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatetix.eyyakanabud.model.api.topicList.TopicListDataSource;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel.Content.Datum;
import com.quatetix.eyyakanabud.services.RetrofitInstance;
import com.quatetix.eyyakanabud.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

public class TopicTest extends AppTestBase {

    /** Launches the app, taps the course at this position on Home and returns TopicFragment's view. */
    static View openCourse(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.recycleCourse);
        waitFor("courses", () -> courses.getChildCount() == 3);
        // Using the adapter position rather than getChildAt ties the tap to the course's place in
        // the data, not its place on screen.
        courses.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lay1).performClick();
        // Committing pending transactions synchronously lets findFragmentById return the new topic
        // fragment on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void courseShowsItsDetailsAndPagedTopics() throws Exception {
        View topic = openCourse(1);
        assertEquals("صرف و نحو عربی", text(topic, R.id.txtTitle));
        assertEquals("قواعد زبان عربی در ۲۳ درس.", text(topic, R.id.txtDescription));
        assertEquals("استاد کریمی", text(topic, R.id.txtTeacherName));

        RecyclerView recycler = topic.findViewById(R.id.recycler);
        // The recorder is attached before the first page lands, so the first insertion of 20 is
        // counted; attaching it after the wait would miss it.
        List<Integer> pages = pagesOf(recycler);
        waitFor("first page", () -> recycler.getAdapter().getItemCount() > 0);
        // Scrolling to position 19, the last of the first 20, makes the paged list ask for the
        // next page.
        recycler.scrollToPosition(19);
        waitFor("second page", () -> recycler.getAdapter().getItemCount() == 23);
        // Each entry is one insertion count: 20 from the first page and 3 from the second, 23 in
        // all.
        assertEquals(Arrays.asList(20, 3), pages);
        recycler.scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("درس 23", text(recycler.findViewHolderForAdapterPosition(22).itemView, R.id.txtTitle));
        assertEquals("درس شماره 23", text(recycler.findViewHolderForAdapterPosition(22).itemView, R.id.txtDescription));

        // Pull to refresh with the server down: the reload fails and the retry panel shows.
        int port = server.getPort();
        // The port is saved so that the restarted server answers at the same address the app
        // already uses.
        server.stop();
        try {
            // SwipeRefreshLayout keeps its listener in the private field mListener; calling
            // onRefresh on it starts a reload without simulating a pull gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(topic.findViewById(R.id.refresh))).onRefresh();
            waitFor("retry panel", () -> topic.findViewById(R.id.layNoConnection).getVisibility() == View.VISIBLE);
        } finally {
            // Restarting in finally keeps an API up for later steps and tests even if the wait
            // fails.
            server = ApiServer.start(port);
        }

        // With the server back, retry asks again: the list fills page by page and the panel hides.
        topic.findViewById(R.id.btnTryAgain).performClick();
        // A new recorder attached after the click counts only the pages that the retry loads.
        List<Integer> retried = pagesOf(recycler);
        waitFor("pages after retry", () -> recycler.getAdapter().getItemCount() == 23);
        assertEquals(Arrays.asList(20, 3), retried);
        assertEquals(View.INVISIBLE, topic.findViewById(R.id.layNoConnection).getVisibility());
    }

    /** Records the size of each page that the recycler's current adapter receives. */
    private static List<Integer> pagesOf(RecyclerView recycler) {
        List<Integer> pages = new ArrayList<>();
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Zero-length insertions are skipped so the list holds only real page sizes.
                if (count > 0) pages.add(count);
            }
        });
        return pages;
    }

    @Test
    public void dataSourcePageKeys() throws Exception {
        // The source is built directly for course 4885 with no progress bar, so its callbacks can
        // be observed without any screen.
        TopicListDataSource source = new TopicListDataSource("4885", "", RuntimeEnvironment.getApplication(), null, null);
        List<String> log = new ArrayList<>();
        PageKeyedDataSource.LoadInitialCallback<Integer, Datum> initial =
                new PageKeyedDataSource.LoadInitialCallback<Integer, Datum>() {
                    @Override
                    public void onResult(List<Datum> data, int position, int total, Integer previous, Integer next) {
                        // The positional onResult must never be called; an entry here would change
                        // the final log.
                        log.add("wrong callback");
                    }

                    @Override
                    public void onResult(List<Datum> data, Integer previous, Integer next) {
                        log.add("initial " + data.size() + " " + previous + " " + next);
                    }
                };
        // The initial load asks for 20 items with placeholders off, matching the paged list's page
        // size.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false), initial);
        waitFor("initial", () -> log.size() == 1);
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(2, 20), logTo(log, "after"));
        waitFor("after", () -> log.size() == 2);
        source.loadBefore(new PageKeyedDataSource.LoadParams<>(2, 20), logTo(log, "before"));
        waitFor("before 2", () -> log.size() == 3);
        source.loadBefore(new PageKeyedDataSource.LoadParams<>(1, 20), logTo(log, "before"));
        waitFor("before 1", () -> log.size() == 4);
        // Worked keys: the initial load gives 20 items, no previous key and next key 2; after key
        // 2 gives the last 3 items and a null next key; before key 2 gives 3 items and previous
        // key 1; before key 1 gives 20 items and null.
        assertEquals(Arrays.asList("initial 20 null 2", "after 3 null", "before 3 1", "before 20 null"), log);

        // A page whose content holds no data list loads nothing, and nothing fails.
        HttpServer noData = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        noData.createContext("/", ex -> {
            byte[] body = "{\"content\":{\"next_page_url\":null}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noData.start();
        // RetrofitInstance caches its service in the private static dataServies; clearing it makes
        // the next call build a service with the changed BASE_URL.
        Field services = RetrofitInstance.class.getDeclaredField("dataServies");
        services.setAccessible(true);
        String api = RetrofitInstance.BASE_URL;
        RetrofitInstance.BASE_URL = "http://localhost:" + noData.getAddress().getPort() + "/";
        services.set(null, null);
        try {
            ProgressBar progress = new ProgressBar(RuntimeEnvironment.getApplication());
            // Passing a progress bar lets its visibility show when each answer has been handled.
            TopicListDataSource empty = new TopicListDataSource("4885", "", RuntimeEnvironment.getApplication(), progress, null);
            empty.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false), initial);
            waitFor("the first answer", () -> progress.getVisibility() == View.INVISIBLE);
            empty.loadAfter(new PageKeyedDataSource.LoadParams<>(2, 20), logTo(log, "after"));
            waitFor("the next answer", () -> progress.getVisibility() == View.INVISIBLE);
        } finally {
            RetrofitInstance.BASE_URL = api;
            // Clearing the cached service again makes later tests build one against the restored
            // base URL.
            services.set(null, null);
            noData.stop(0);
        }
        // The log still holds four entries, so neither load on the empty answer called its
        // callback.
        assertEquals(4, log.size());
    }

    private static PageKeyedDataSource.LoadCallback<Integer, Datum> logTo(List<String> log, String name) {
        return new PageKeyedDataSource.LoadCallback<Integer, Datum>() {
            @Override
            public void onResult(List<Datum> data, Integer key) {
                log.add(name + " " + data.size() + " " + key);
            }
        };
    }
}
