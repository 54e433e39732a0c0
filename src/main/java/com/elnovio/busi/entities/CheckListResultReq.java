/*
 * Builds a JSON request that submits check answers along with company, user, paper and phone
 * fields, each under a one-letter key. Answers are gathered in the nested AnswerBean. That bean is
 * kept out of JSON by serialize = false and is instead turned into a string by getAnswerStr.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;
import com.elnovio.busi.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckListResultReq {

    @JSONField(name = "c")
    private int cpyId;

    @JSONField(name = "b")
    private int userId;

    @JSONField(name = "w")
    private int companyId;

    @JSONField(name = "a")
    private int testPaperId;

    @JSONField(name = "d")
    private String userName;

    @JSONField(name = "e")
    private String answerStr;

    @JSONField(name = "f")
    private long phoneNum;

    /**
     * Created eagerly so callers can add answers through getAnswerBean().getLists() without first
     * setting a bean.
     */
    @JSONField(serialize = false)
    private AnswerBean answerBean = new AnswerBean();


    public long getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(long phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public AnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }

    public int getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCpyId() {
        return cpyId;
    }

    public void setCpyId(int cpyId) {
        this.cpyId = cpyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Computes the value on each call by passing the current answerBean to
     * FastJsonUtils.getBeanToJson. The field stored by setAnswerStr is not read here, so answers
     * have to be changed through answerBean.
     */
    public String getAnswerStr() {
        return FastJsonUtils.getBeanToJson(answerBean);
    }

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }


    /**
     * This is an inner, non-static class, so each instance belongs to an enclosing request.
     * Outside code therefore creates one as request.new AnswerBean().
     */
    public class AnswerBean {

        @JSONField(name = "a")
        List<CheckAnswerBean> lists = new ArrayList<>();

        @JSONField(name = "c")
        private String otherRemark;

        /**
         * Boxed Integer, so an unset type stays null rather than 0.
         */
        @JSONField(name = "b")
        private Integer otherType;


        public List<CheckAnswerBean> getLists() {
            return lists;
        }

        public void setLists(List<CheckAnswerBean> lists) {
            this.lists = lists;
        }

        public Integer getOtherType() {
            return otherType;
        }

        public void setOtherType(Integer otherType) {
            this.otherType = otherType;
        }

        public String getOtherRemark() {
            return otherRemark;
        }

        public void setOtherRemark(String otherRemark) {
            this.otherRemark = otherRemark;
        }
    }
}
