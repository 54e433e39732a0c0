/*
 * Data holder for one org record: ids, names, counts, attachments and member lists. Identity rests
 * on orgId alone, since equals and hashCode both use it. compareTo orders entities
 * case-insensitively by pinyin, falling back to orgId. isCreater checks the creater field against
 * the logged-in user's id from the client singleton, and haveRight tests bit-flag permissions.
 */
package com.elnovio.orgsdklib.entities;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.ArrayList;
import java.util.List;

public class OrgEntity implements Comparable<OrgEntity> {
    String orgId;
    String orgName;
    String logoId;
    String creater;// 管理员id， 创建者
    /**
     * Defaults to 6 until setType is called.
     */
    int type = 6;// 群组
    String subject;// 主题
    private List<FileParam> attachList;// 附件

    private int subCount;// 子项目数量

    private int contentCount;//内容数量

    /**
     * pinyin starts empty rather than null, so getPinyin returns orgId until a non-empty value is
     * set.
     */
    String pinyin = "";
    String auth = "";
    String authUrl;//验证链接

    /**
     * May be null: unlike attachList and userEntrys, the constructor does not set it.
     */
    private List<Integer> userIds;//加入该圈子的用户userId列表

    private int unReadCount;

    private int sortIndex;

    private int cate;//资源圈 0:活动；1:资源；2:内部工作；

    private int moneyId;//群钱包id

    private int vipCount;//VIP会员数量

    private List<OrgMemberEntry> userEntrys;//圈子成员

    private int leaveCount;//留言数


    private int articleCount;//文章总数

    private int praisedCount;//点赞数


    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    /**
     * Both lists start empty, so their getters return null only if a setter was given null.
     */
    public OrgEntity() {
        attachList = new ArrayList<>();
        userEntrys = new ArrayList<>();
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<FileParam> getAttachList() {
        return attachList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getAttachList.
     */
    public void setAttachList(List<FileParam> attachList) {
        this.attachList = attachList;
    }

    public String getPinyin() {
        // TextUtils.isEmpty treats null and "" alike, so both return orgId. For example, pinyin ""
        // with orgId "1001" gives "1001".
        return TextUtils.isEmpty(pinyin) ? orgId : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(OrgEntity orgEntity) {
        String pinYin1 = getPinyin();
        String pinYin2 = orgEntity.getPinyin();

        return pinYin1.compareToIgnoreCase(pinYin2);
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public List<OrgMemberEntry> getUserEntrys() {
        return userEntrys;
    }

    public void setUserEntrys(List<OrgMemberEntry> userEntrys) {
        this.userEntrys = userEntrys;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public int hashCode() {
        // Hashes only orgId, which matches equals. A null orgId hashes to 0.
        return orgId != null ? orgId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        OrgEntity entity = (OrgEntity) o;

        if (orgId != null && entity.orgId != null) {

            return orgId.equals(entity.orgId);
        }

        return false;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int getSubCount() {
        return subCount;
    }

    public int getCate() {
        return cate;
    }

    public int getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(int moneyId) {
        this.moneyId = moneyId;
    }

    public boolean isCreater(){
       // Returns true only when the current user's id from YueyunClient equals creater.
       return YueyunClient.getInstance().getSelfId().equals(getCreater());
    }


    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    @Override
    public String toString() {
        // Prints ids, names, type, auth fields and some counts. It leaves out attachList, userIds,
        // userEntrys, contentCount, unReadCount, sortIndex, cate, articleCount and praisedCount.
        return "OrgEntity{" +
                "orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", logoId='" + logoId + '\'' +
                ", creater=" + creater +
                ", type=" + type +
                ", subject='" + subject + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", auth='" + auth + '\'' +
                ", authUrl='" + authUrl + '\'' +
                ", subCount=" + subCount +
                ", moneyId=" + moneyId +
                ", vipCount=" + vipCount +
                ", leaveCount=" + leaveCount +
                '}';
    }

    /**
     * Returns true when every bit of subRight is set in right. With right 6 (binary 110), subRight
     * 2 gives 6 & 2 = 2, so true; subRight 1 gives 0, so false. A subRight of 0 always passes.
     */
    public static boolean haveRight(int right, int subRight) {

        return (right & subRight) == subRight;

    }
}
