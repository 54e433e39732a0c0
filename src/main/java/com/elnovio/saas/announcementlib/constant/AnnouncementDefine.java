/*
 * Byte codes for the announcement module id and its three request commands.
 */
package com.elnovio.saas.announcementlib.constant;

public interface AnnouncementDefine {

    byte MID_ANNOUNCEMENT = 0x3e;
    byte CMD_ANNOUNCEMENT_LIST = 0x0A;
    byte CMD_ANNOUNCEMENT_DETAIL = 0x0B;
    byte CMD_ANNOUNCEMENT_READED = 0x0C;
}
