/*
 * Calls two Repository requests directly, with no page involved, and collects each reply's status
 * code in order.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quatetix.eyyakanabud.model.Repository;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Repository's error paths: an HTTP error keeps its code, a transport failure becomes "0000". */
public class RepositoryTest extends AppTestBase {

    @Test
    public void serverErrorAndTransportFailureReachObserverAsStatusCodes() {
        // A bare Activity is enough: Repository takes the application, and each request takes a
        // context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Repository repository = new Repository(activity.getApplication());
        List<String> codes = new ArrayList<>();
        // observeForever needs no lifecycle owner; the server answers this search with 422.
        repository.getLesoonsBySearchPageApi(activity, "x").observeForever(m -> codes.add(m.getStatusCode()));
        waitFor("422 answer", () -> codes.size() == 1);
        assertEquals("422", codes.get(0));

        int port = server.getPort();
        // Stopping the server between the two calls makes only the second one fail at connect.
        server.stop();
        try {
            repository.getCoursesApi(activity).observeForever(m -> codes.add(m.getStatusCode()));
            waitFor("transport failure", () -> codes.size() == 2);
            assertEquals("0000", codes.get(1));
        } finally {
            server = ApiServer.start(port);
        }
    }
}
