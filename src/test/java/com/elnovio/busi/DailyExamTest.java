/*
 * Runs the daily exam against the stub server: a new paper is created, its options checked, handed
 * in, then read back scored and found in the exam history. Further tests check how
 * ExamPkg.handPaper encodes checked options, and that a submit notifier stops hearing notices once
 * unregistered. Before each test the seeded driver is logged in through BusiClient.login. The
 * paper helper turns the callback requests into blocking calls by waiting on a BusiClient.Reply.
 */
package com.elnovio.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.constants.ExamDefine;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.remote.pkgs.ExamPkg;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.busi.service.ExamService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The daily exam as CreateNewExamActivity takes it: a new paper, answered, handed in and scored by the server. */
@RunWith(RobolectricTestRunner.class)
public class DailyExamTest {

    @Before
    public void setUp() throws Exception {
        BusiClient.login();
    }

    @Test
    public void answeredPaperIsScoredAgainstTheRightAnswers() throws Exception {
        // With create set, the exam id is not used, so 0 is passed.
        ExamListsBean paper = paper(true, 0);
        List<QuestionBean> questions = paper.getQuestionBeans();
        assertEquals(5, questions.size());
        List<QuestionBean> right = new ArrayList<>();
        List<QuestionBean> error = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionBean q = questions.get(i);
            assertFalse(q.getQuestionContent().isEmpty());
            // the last question gets the wrong options, the others the right ones
            for (QuestionOption o : q.getOptions()) {
                // The != acts as XOR. For the last question every option is checked exactly when
                // it is wrong; for the others, exactly when it is right.
                o.setChecked((o.getIsRightOption() == 1) != (i == questions.size() - 1));
            }
            (i == questions.size() - 1 ? error : right).add(q);
        }
        TestEnv.Reply submit = new TestEnv.Reply();
        // Start is a minute in the past, so the paper has a positive duration. It is later
        // compared exactly against the scored paper and the history entry.
        long start = System.currentTimeMillis() - 60000;
        ExamService.getInstance().reqSubmitExamResult("121.5,31.2", "上海市浦东新区", paper.getExamId(), start,
                System.currentTimeMillis(), error, right, submit);
        // code() blocks until the submit callback answers; 0 means no error code was given.
        assertEquals(0, submit.code());

        // Reading the paper by its id must show four right and one wrong, matching how the options
        // were set above.
        ExamListsBean scored = paper(false, paper.getExamId());
        assertEquals(4, scored.getCorrectNum());
        assertEquals(1, scored.getErrorNum());
        assertEquals(start, scored.getStartTime());

        final BusiClient.Reply<List<UserExamLog>> history = new BusiClient.Reply<>();
        ExamService.getInstance().reqExamHistory("", 1, new ISaasNotifyCallback.DriverUserExamLogCallback() {
            @Override
            public void callbackSucc(List<UserExamLog> data) {
                history.succ(data);
            }

            @Override
            public void callbackErr(int errCode) {
                history.err(errCode);
            }
        });
        // The test takes the first history entry to be the paper just handed in.
        UserExamLog log = history.get().get(0);
        assertEquals(String.valueOf(paper.getExamId()), log.getCheckId());
        assertEquals(4, log.getCorrectNum());
        assertEquals("4 of 5 passes", 1, log.getCheckResult());
        // 我的答题 (MyAnswerAdapter) shows updateTime - checkTime as the exam's first time
        assertEquals(start, log.getUpdateTime() - log.getCheckTime());
    }

    /** A handed-in paper names each checked option by its tag. */
    @Test
    public void handedInPaperCarriesTheCheckedOptions() throws Exception {
        QuestionOption a = new QuestionOption();
        a.setOptionContent("A:是");
        QuestionOption b = new QuestionOption();
        b.setOptionContent("B:否");
        b.setChecked(true);
        QuestionBean q = new QuestionBean();
        q.setQuestionId(7);
        q.setOptions(Arrays.asList(a, b));
        JSONObject paper = new JSONObject(ExamPkg.handPaper(1, "每日一考", 2, 3, 0, 0, Arrays.asList(q)));
        // Answers sit in array "g", one object per question. Its "b" array holds only checked
        // options, so unchecked option a is absent, and "a" carries the tag before the colon:
        // "B:否" gives "B".
        JSONObject answer = paper.getJSONArray("g").getJSONObject(0);
        assertEquals(1, answer.getJSONArray("b").length());
        assertEquals("B", answer.getJSONArray("b").getJSONObject(0).optString("a"));
    }

    /** An exam-submit notifier hears the exam's submit notice until it is unregistered. */
    @Test
    public void examSubmitNotifierHearsUntilUnregistered() {
        final int[] heard = {0};
        IExamCallbackNotify.CheckSubmitNotify notify = new IExamCallbackNotify.CheckSubmitNotify() {
            @Override
            protected void notifySuccess() {
                heard[0]++;
            }
        };
        ExamManager.getExamService().registerExamSubmit(notify);
        ExamService.getInstance().notifyUI(ExamDefine.NOTIFY_EXAM_SUBMIT, null);
        // The notice is counted only after idle() runs the work queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
        ExamManager.getExamService().unRegisterExamSubmit(notify);
        // After unregistering, the same notice must leave the count at 1.
        ExamService.getInstance().notifyUI(ExamDefine.NOTIFY_EXAM_SUBMIT, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
    }

    /** a new paper (CreateNewExamActivity without an exam id) or the answers of one (with it) */
    static ExamListsBean paper(boolean create, int examId) {
        // reply.get() waits for either callback and fails the calling test on any error code.
        final BusiClient.Reply<ExamListsBean> reply = new BusiClient.Reply<>();
        IExamCallbackNotify.QuestionListCallback cb = new IExamCallbackNotify.QuestionListCallback() {
            @Override
            public void callbackSucc(ExamListsBean data) {
                reply.succ(data);
            }

            @Override
            public void callbackErr(int errCode) {
                reply.err(errCode);
            }
        };
        if (create) {
            ExamManager.getExamService().reqCreateNewExam(11, "汽油", cb);
        } else {
            ExamService.getInstance().reqExamListWithExamId(-1, examId, cb);
        }
        return reply.get();
    }
}
