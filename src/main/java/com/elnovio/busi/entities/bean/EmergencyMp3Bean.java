/*
 * Pairs one CircleFile with an int playback state for display. playType starts at 0, and
 * setPlayType stores any int without checking it.
 */
package com.elnovio.busi.entities.bean;

import com.dravivan.circlelib.entities.interfaces.CircleFile;

public class EmergencyMp3Bean {
    private int playType = 0;//0 未播放 1播放中 2播放完成
    private CircleFile circleFile;

    public CircleFile getCircleFile() {
        return circleFile;
    }

    public void setCircleFile(CircleFile circleFile) {
        this.circleFile = circleFile;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
