/*
 * Sends requests through NetUtils to the local test server and checks the raw strings or errors
 * that come back. The send helper posts the same entry-list parameters each time, varying only the
 * method, URL and page. It stores either the response string or the HttpException, so a test casts
 * to what it expects. The checks cover paging of Bagua names, a report fetched with GET, and a 404
 * reaching onFailure.
 */
package com.pelrorio.namechild.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.ServerTest;
import com.pelrorio.namechild.constant.NetConstant;
import com.pelrorio.namechild.model.BaguaNameListResponse;
import com.pelrorio.namechild.model.PopularNameListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest extends ServerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The failure override calls super first, so the callback's own failure handling still runs
     * before the error is recorded; the trailing 0, false and "" are passed through unchanged.
     */
    private Object send(HttpRequest.HttpMethod method, String url, int page) {
        AtomicReference<Object> result = new AtomicReference<>();
        NetUtils.getStringResponseWithNoCache(context, method, url,
                NetConstant.getHomePageEntryNameListParams(1, "王", "2024-05-01", 2, page),
                new NetUtils.StringResponseCallback(context) {
                    @Override
                    protected void onStringRequestSuccess(String response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        super.onFailure(error, msg);
                        result.set(error);
                    }
                }, 0, false, "");
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void namesArePagedUntilTheDataRunsOut() {
        // Page 0 must hold 50 names. Each starts with 王 and is three characters long, matching the
        // given-name length 2 in the parameters, and the first score is at least the last.
        List<BaguaNameListResponse> first = new Gson().fromJson((String) send(HttpRequest.HttpMethod.POST, NetConstant.BAGUA_NAME_URL, 0),
                new TypeToken<List<BaguaNameListResponse>>() { }.getType());
        assertEquals(50, first.size());
        assertTrue(first.get(0).getName().startsWith("王") && first.get(0).getName().length() == 3);
        assertTrue(first.get(0).getScore() >= first.get(49).getScore());

        // A page far past the data returns the literal string "[]", not an error.
        assertEquals("[]", send(HttpRequest.HttpMethod.POST, NetConstant.BAGUA_NAME_URL, 1000));
    }

    @Test
    public void theReportIsFetchedWithGetAndAMissingPageFails() {
        // The report URL uses a written host and GET; its first entry's user name must be a single
        // character.
        List<PopularNameListResponse> report = new Gson().fromJson(
                (String) send(HttpRequest.HttpMethod.GET, "http://203.0.113.10:8087/api/report/singlegirlname?page=0", 0),
                new TypeToken<List<PopularNameListResponse>>() { }.getType());
        assertEquals(1, report.get(0).getUserName().length());

        // An unknown path must fail with the HttpException carrying code 404.
        assertEquals(404, ((HttpException) send(HttpRequest.HttpMethod.GET, "http://203.0.113.10:8087/api/nothing", 0)).getExceptionCode());
    }
}
