/*
 * Exercises RequestData against the stub API server, which is started fresh before each test and
 * stopped after it. Each request answers on a callback posted to the main looper, so the tests
 * collect results in AtomicReferences and use await to idle the looper until one is set. The cases
 * cover a list envelope parsed into typed items with its page total, a non-zero code routed to
 * error with the server's message, and an upload whose stored file is fetched back by URL and
 * compared byte for byte.
 */
package com.dravevel.android.http;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.entity.guide.complaint.ComplaintDetailBean;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** The rules every request rests on: envelopes, error codes and uploads through RequestData. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void envelopeParsesIntoTheWrapperTypeWithItsPage() {
        // The AtomicReference gives the anonymous callback a final holder to write into, which the
        // lambda in await then reads.
        AtomicReference<HttpResultBean<Complaint.ComplaintBean>> result = new AtomicReference<>();
        // The seed holds two complaints that match this request, but only one comes back. The page
        // total still counts 2, which shows that the total is the server's count and not the list
        // length.
        RequestData.getComplainList(false, "", "1", "", "", 1, 1,
                new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, RuntimeEnvironment.getApplication()) {
                    @Override
                    public void success(HttpResultBean<Complaint.ComplaintBean> bean) {
                        result.set(bean);
                    }
                });
        await(() -> result.get() != null);
        assertEquals(1, result.get().getDatas().size());
        // The Class passed to HttpCallBack decides the element type, and this checks that the
        // items are real ComplaintBean objects rather than untyped maps.
        assertTrue(result.get().getDatas().get(0) instanceof Complaint.ComplaintBean);
        assertEquals(2, result.get().getPage().getTotal());
    }

    @Test
    public void aCodeOtherThanZeroReachesError() {
        AtomicReference<String> message = new AtomicReference<>();
        // Id 999 has no complaint in the seed, so the server answers with a non-zero code and a
        // message, which reaches error instead of success.
        RequestData.getComplaindetail("999", new HttpCallBack<ComplaintDetailBean.ComplaintDetail>(
                ComplaintDetailBean.class, RuntimeEnvironment.getApplication()) {
            @Override
            public void success(HttpResultBean<ComplaintDetailBean.ComplaintDetail> bean) {
                message.set("success");
            }

            @Override
            public void error(String msg) {
                message.set(msg);
            }
        });
        await(() -> message.get() != null);
        assertEquals("投诉不存在", message.get());
    }

    @Test
    public void anUploadIsStoredAndServedBackByUrl() throws Exception {
        File image = File.createTempFile("credential", ".png");
        // These seven bytes are compared exactly after the round trip, so any change to the stored
        // upload fails the test.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), bytes);
        AtomicReference<HttpResultBean<Complaint.ComplaintBean>> list = new AtomicReference<>();
        AtomicReference<String> refused = new AtomicReference<>();
        RequestData.addComplain(RuntimeEnvironment.getApplication(), "13700000000", "", "王五", "1", "景区", "排队太久",
                "售票窗口只开一个。", Collections.singletonList(image.getPath()), "1",
                new HttpCallBack<Object>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void success(HttpResultBean<Object> bean) {
                        // The list request is chained inside success so that it runs only after
                        // the server has stored the new complaint, and it filters by the same
                        // number given to addComplain.
                        RequestData.getComplainList(false, "13700000000", "", "", "", 1, 10,
                                new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, RuntimeEnvironment.getApplication()) {
                                    @Override
                                    public void success(HttpResultBean<Complaint.ComplaintBean> found) {
                                        list.set(found);
                                    }
                                });
                    }

                    @Override
                    public void error(String msg) {
                        refused.set(msg);
                    }
                });
        // This waits for either outcome, so a refused upload fails on assertNull, which shows its
        // message, rather than on a timeout.
        await(() -> list.get() != null || refused.get() != null);
        assertNull(refused.get());
        AtomicReference<ComplaintDetailBean.ComplaintDetail> detail = new AtomicReference<>();
        // The first complaint in the list is taken as the one just added.
        RequestData.getComplaindetail(list.get().getDatas().get(0).getId(), new HttpCallBack<ComplaintDetailBean.ComplaintDetail>(
                ComplaintDetailBean.class, RuntimeEnvironment.getApplication()) {
            @Override
            public void success(HttpResultBean<ComplaintDetailBean.ComplaintDetail> bean) {
                detail.set(bean.getData());
            }
        });
        await(() -> detail.get() != null);
        String url = detail.get().getCredentials();
        // The credential comes back as a URL under the server's /upload/ path. The URL is used as
        // the assertion message, so a mismatch shows it.
        assertTrue(url, url.startsWith(ApiServer.baseUrl() + "/upload/"));
        // Fetching it over HTTP and comparing the bytes shows the server kept the file unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
