package com.bj.healthlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.login.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HealthApiClientTest {

    private final BackendServer backend = TestBackend.get();
    private final HealthApiClient api = HealthApplication.getInstance().getAppComponent().getDataManager();

    @Test
    public void registersLogsInAndReadsCourses() {
        String phone = "13900000077";
        assertTrue(TestBackend.await(api.getSmsCode(phone, "1")).isSuccess());
        assertFalse("a wrong code is refused",
                TestBackend.await(api.registerUser(phone, "000000x", "secret1")).isSuccess());
        assertTrue(TestBackend.await(api.registerUser(phone, backend.getLastSmsCode(phone), "secret1")).isSuccess());

        assertFalse(TestBackend.await(api.login(phone, "wrong")).isSuccess());
        LoginBean login = TestBackend.await(api.login(phone, "secret1"));
        assertTrue(login.isSuccess());
        // The ticket from the login answer is the token sent with the course details request.
        String token = login.getResultObject().getTicket();

        List<CourseListBean> courses = TestBackend.await(
                api.getScreenData(null, null, null, null, null, null, "1", "3")).getResultObject();
        assertEquals(3, courses.size());

        ClassDetailsBean details = TestBackend.await(
                api.getCourseDetails(courses.get(0).getId(), token));
        // The details fetched by the first course's id must name the same grade as its list entry.
        assertEquals(courses.get(0).getGradeName(), details.getResultObject().getGradeName());
    }
}
