package com.elsanex.perfectreader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.ui.livedata.ADParameter;
import com.elsanex.perfectreader.ui.livedata.GlobalReadAdParam;
import com.elsanex.perfectreader.ui.login.livedata.LoginResultmodel;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.elsanex.perfectreader.server.BookServer;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's requests against the local book server, as RetrofitFactory builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {

    private BookServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @Test
    public void globalAndAdParametersReachTheViewModel() {
        GlobalParameterViewModel model = GlobalParameterViewModel.Companion.getInstance();
        model.getGlobalParameter();
        model.getADParameter();
        TestServer.await(() -> model.getGlobalParameterLiveData().getValue() != null
                && model.getAdParameterLiveData().getValue() != null);

        assertEquals(server.baseUrl(), Constants.App.INSTANCE.getH5_HOST());
        assertEquals(server.baseUrl(), Constants.App.INSTANCE.getH5_SHARE_HOST());
        assertNotEquals("", Constants.App.INSTANCE.getH5_INDEX());
        GlobalReadAdParam stage = model.getStageParam(1);
        assertNotNull(stage);
        ADParameter.PropertiesBean ads = model.getAdParameterLiveData().getValue().getProperties();
        assertEquals(2, ads.get_$101().size());
    }

    @Test
    public void searchMatchesTheWordAndPages() {
        SearchBookResult first = answer(RetrofitFactory.getInstance().createSearch().searchBooksNew("热血", 1, 2)).getBody().getModel();
        SearchBookResult second = answer(RetrofitFactory.getInstance().createSearch().searchBooksNew("热血", 2, 2)).getBody().getModel();
        assertEquals(2, first.getBooks().size());
        assertEquals(1, second.getBooks().size());
        assertNotEquals(first.getBooks().get(0).getBookId(), second.getBooks().get(0).getBookId());

        String author = "林墨白";
        SearchBookResult byAuthor = answer(RetrofitFactory.getInstance().createSearch().searchBooksNew(author, 1, 10)).getBody().getModel();
        assertEquals(1, byAuthor.getType());
        assertEquals(2, byAuthor.getBooks().size());
        for (SearchBookResult.BooksBean book : byAuthor.getBooks()) {
            assertTrue(book.getAuthor().contains("<em>" + author + "</em>"));
        }
    }

    @Test
    public void loginWithAWrongCodeIsRefused() {
        String phone = "13800138000";
        answer(RetrofitFactory.getInstance().createLogin().getCode(phone));
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        AppRespEntity<LoginResultmodel> refused = answer(RetrofitFactory.getInstance().createLogin().login(phone, wrong));
        assertNotEquals(0, refused.getBody().getCode());
        assertNotNull(refused.getBody().getMessage());

        AppRespEntity<LoginResultmodel> done = answer(RetrofitFactory.getInstance().createLogin().login(phone, server.smsCode(phone)));
        assertEquals(0, done.getBody().getCode());
        assertNotNull(done.getBody().getModel().getValue());
    }

    private static <T> AppRespEntity<T> answer(AppCall<T> call) {
        AtomicReference<AppRespEntity<T>> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(AppCall<T> c, AppRespEntity<T> response) {
                result.set(response);
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }
}
