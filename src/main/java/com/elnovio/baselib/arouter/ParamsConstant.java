/*
 * Holds the extra keys shared by route requests. Launchers write values under these names and the
 * target screens read them back, so both sides must use the same constant. Each value equals its
 * field name.
 */
package com.elnovio.baselib.arouter;

/**
 * Fields in an interface are implicitly public static final, which lets the launchers import them
 * statically.
 */
public interface ParamsConstant {

    String GROUP_ID = "GROUP_ID";
    String USER_ID = "USER_ID";
    String USERS = "USERS";
    String CONDITION = "CONDITION";
    String STATES = "STATES";
    String USER_NAME = "USER_NAME";
    String USER_ID2 = "USER_ID2";
    String USER_NAME2 = "USER_NAME2";
    String PANO_CHANNEL_ID = "PANO_CHANNEL_ID";
    String PANO_TOKEN = "PANO_TOKEN";
    String SEARCH_MSG_TIMESTAMP = "SEARCH_MSG_TIMESTAMP";
    String CHAT_ID = "CHAT_ID";
    String CHAT_TYPE = "CHAT_TYPE";

    String TAG_ID = "TAG_ID";
    String TITLE = "TITLE";
    String USER = "USER";
    String SOURCE = "SOURCE";
    String CIRCLE_ID = "CIRCLE_ID";
    String PUB_TIME = "PUB_TIME";
    String TEXT = "TEXT";
    String INDEX = "INDEX";
    String FILE_ID = "FILE_ID";
    String FILE_PATH = "FILE_PATH";
    String FILE_PATHS = "FILE_PATHS";
    String FILE_IDS = "FILE_IDS";
    String CITIES = "CITIES";
    String FILE = "FILE";
    String FILES = "FILES";
}
