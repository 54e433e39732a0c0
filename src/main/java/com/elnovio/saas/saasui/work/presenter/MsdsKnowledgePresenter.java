/*
 * Looks up three knowledge lists by id and keyword through the exam service: MSDS entries, safety
 * knowledge and emergency summaries. The three methods differ only in the service call. Each uses
 * the same callback type and hands its result to handleMsds, so the view shows whichever list
 * answered last, with no marker of its kind. Each callback ends the refresh before the data or
 * error reaches the view.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.saas.saasui.work.contract.MsdsKnowledgeContract;

import java.util.List;

public class MsdsKnowledgePresenter extends BaseAbsPresenter<MsdsKnowledgeContract.View> implements MsdsKnowledgeContract.Presenter {
    public MsdsKnowledgePresenter(MsdsKnowledgeContract.View view) {
        super(view);
    }

    @Override
    public void reqMsds(int id, String keyWord) {
        // id and keyWord reach the service as given, with no trimming or empty-keyword check in
        // this presenter.
        ExamManager.getExamService().reqMsdsKnowledge(id, keyWord, new IExamCallbackNotify.MsdsKnowledgeCallback() {
            @Override
            public void callbackSucc(List<MsdsBean> data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMsds(data);
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });
    }

    @Override
    public void reqSafeKnowledge(int id, String keyWord) {

        // Same flow as reqMsds but against the safety knowledge endpoint, and the result is still
        // typed as MsdsBean.
        ExamManager.getExamService().reqSafeKnowledge(id, keyWord, new IExamCallbackNotify.MsdsKnowledgeCallback() {
            @Override
            public void callbackSucc(List<MsdsBean> data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMsds(data);
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });
    }

    @Override
    public void reqEmergencySum(int id, String keyWord) {
        // Emergency summaries also arrive as MsdsBean items and reuse handleMsds.
        ExamManager.getExamService().reqEmergencySumKnowledge(id, keyWord, new IExamCallbackNotify.MsdsKnowledgeCallback() {
            @Override
            public void callbackSucc(List<MsdsBean> data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMsds(data);
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });
    }

}
