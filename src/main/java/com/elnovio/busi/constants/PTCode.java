package com.elnovio.busi.constants;

/**
 * Each request code's value equals its own name, so codes are compared as plain strings.
 */
public interface PTCode {
    String PT010 = "PT010"; //考试元素
    String PT011 = "PT011"; //根据专题获取题目
    String PT014 = "PT014"; //获取安全教育培训内容
    String PT015 = "PT015"; //安全教育培训完成
    String PT016 = "PT016"; //上报视频、图片信息 提交工作检查结果事件
    String PT017 = "PT017"; //获取试卷列表信息
    String PT018 = "PT018"; //提交努力退场检查结果
    String PT021 = "PT021"; //查询考试元素
    String PT023 = "PT023"; //获取专题考试题目
    String PT024 = "PT024"; //提交答题参加考试
    String PT025 = "PT025"; //根据公司id获取子部门
    String PT044 = "PT044"; //企业内上传图片
    String PR039 = "PR039"; //获取考试元素列表
    String PR040 = "PR040"; //提交考试结果
    String PR041 = "PR041"; //提交异常检查结果
}
