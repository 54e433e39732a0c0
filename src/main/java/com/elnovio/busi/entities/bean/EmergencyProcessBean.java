/*
 * Extends the emergency case record with three lists: pictures, audio files and CaseProcessVO
 * entries. Each list starts empty rather than null, so callers can add to it at once, but a setter
 * can replace it with null. Getters return the stored list itself, so a caller's changes show up
 * in the bean.
 */
package com.elnovio.busi.entities.bean;

import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class EmergencyProcessBean extends EmergencyBean{
    private List<CircleFile> picList = new ArrayList<>();
    private List<CircleFile> mp3List = new ArrayList<>();
    private List<CaseProcessVO> processVOS = new ArrayList<>();

    public List<CaseProcessVO> getProcessVOS() {
        return processVOS;
    }

    public void setProcessVOS(List<CaseProcessVO> processVOS) {
        this.processVOS = processVOS;
    }

    public List<CircleFile> getPicList() {
        return picList;
    }

    public void setPicList(List<CircleFile> picList) {
        this.picList = picList;
    }

    public List<CircleFile> getMp3List() {
        return mp3List;
    }

    public void setMp3List(List<CircleFile> mp3List) {
        this.mp3List = mp3List;
    }
}
