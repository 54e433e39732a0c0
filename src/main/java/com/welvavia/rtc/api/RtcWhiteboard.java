package com.welvavia.rtc.api;

import com.welvavia.rtc.api.Constants.QResult;
import com.welvavia.rtc.api.Constants.WBClearType;
import com.welvavia.rtc.api.Constants.WBFillType;
import com.welvavia.rtc.api.Constants.WBFontStyle;
import com.welvavia.rtc.api.Constants.WBImageScalingMode;
import com.welvavia.rtc.api.Constants.WBImageState;
import com.welvavia.rtc.api.Constants.WBRoleType;
import com.welvavia.rtc.api.Constants.WBSnapshotMode;
import com.welvavia.rtc.api.Constants.WBToolType;

import java.util.List;

/**
 * Whiteboard operations drawn on an RtcWbView passed to open. Calls returning QResult report 0 on
 * success and a negative value on failure. sendMessage reaches the target through
 * Callback.onMessage, while broadcastMessage goes to every other user in the channel. createDoc
 * and addBackgroundImages return String identifiers, which the document methods and
 * setBackgroundImage take as arguments. removePage and setBackgroundImage have overloads that take
 * an extra argument: everyone for removePage, a page number for setBackgroundImage.
 */
public interface RtcWhiteboard {
    /**
     * Implementers must provide onMessage, onRoleTypeChanged, onContentUpdated,
     * onViewScaleChanged, onImageStateChanged and onPageNumberChanged. The other methods have
     * defaults that do nothing, so leaving them out silently drops those events, including the
     * results of document, snapshot and background image operations.
     */
    interface Callback {
        /**
         * @hide
         */
        default void onUserJoined(long uid, String userName) {};

        /**
         * @hide
         */
        default void onUserLeft(long uid) {};

        /**
         * receive a message SDK sends by `sendMessage`
         * @param uid user id who send the message
         * @param message message data
         */
        void onMessage(long uid, byte[] message);

        /**
         * @hide
         */
        default void onCreateDoc(QResult result, String docId) {};

        /**
         * @hide
         */
        default void onDeleteDoc(QResult result, String docId) {};

        /**
         * @hide
         */
        default void onDocTranscodeStatus(QResult result, String docId, int transcode, int error) {};

        /**
         * @hide
         */
        default void onSwitchDoc(QResult result, String docId) {};

        /**
         * @hide
         */
        default void onSaveDoc(QResult result, String docId, String outputPath) {};

        /**
         * @hide
         */
        default void onSnapshotComplete(QResult result, String outputPath) {};

        /**
         * @hide
         */
        default void onAddBackgroundImages(QResult result, String sourceFile) {}

        /**
         * @hide
         */
        default void onStatusSynced() {};

        /**
         * @hide
         */
        void onRoleTypeChanged(WBRoleType newRole);
        /**
         * @hide
         */
        void onContentUpdated();
        /**
         * @hide
         */
        void onViewScaleChanged(float scale);
        /**
         * @hide
         */
        void onImageStateChanged(String imageId, WBImageState state);
        /**
         * @hide
         */
        void onPageNumberChanged(int page, int totalPages);
    }

    /**
     * Opens a new whiteboard
     *
     * @param view the view ( RtcWbView) on which the whiteboard contents are rendered.
     * @return
     * - 0: Success
     * - <0: Failure
     */
    QResult open(RtcWbView view);

    /** Closes the view opened by open; the whiteboard stays in the channel. */
    QResult close();

    /**
     * Stops the whiteboard
     *
     * @return
     * - 0: Success
     * - <0: Failure
     */
    QResult stop();

    /**
     * broadcasts a message to other users in the channel.
     * @param message custom data
     * @return
     * - 0: Success
     * - <0: Failure
     */
    QResult broadcastMessage(byte[] message);

    /**
     * sends a message to a target. Messages are arrived in `Callback.onMessage`.
     * @param userId target user id
     * @param message custom data
     * @return
     * - 0: Success
     * - <0: Failure
     */
    QResult sendMessage(long userId, byte[] message);

    /**
     * @hide
     */
    QResult setCallback(Callback cb);

    /**
     * @hide
     */
    QResult enableUIResponse(boolean enable);

    /**
    *   @hide
     */
    QResult setFileCachePath(String path);

    /**
     * set drawing tool
     */
    QResult setToolType(WBToolType type);

    /**
     * @hide
     */
    QResult setRoleType(WBRoleType type);

    /**
     * @hide
     */
    QResult setLineWidth(int width);

    /**
     * @hide
     */
    QResult setForegroundColor(float r, float g, float b, float a);

    /**
     * @hide
     */
    QResult setFillColor(float r, float g, float b, float a);

    /**
     * @hide
     */
    QResult setFillType(WBFillType type);

    /**
     * @hide
     */
    QResult setBackgroundColor(float r, float g, float b, float a);

    /**
     * @hide
     */
    QResult setFontSize(int fontSize);

    /**
     * @hide
     */
    QResult setFontStyle(WBFontStyle style);

    /**
     * @hide
     */
    QResult undo();

    /**
     * @hide
     */
    QResult redo();

    /**
     * @hide
     */
    QResult prevPage();

    /**
     * @hide
     */
    QResult gotoPage(int pageId);

    /**
     * @hide
     */
    QResult addPage(boolean after);

    /**
     * @hide
     */
    QResult nextPage();

    /**
     * @hide
     */
    QResult insertPage(int offset, boolean after);

    /**
     * @hide
     */
    QResult removePage(int offset);

    /**
     * @hide
     */
    QResult removePage(int offset, boolean everyone);

    /**
     * @hide
     */
    QResult clearContents(boolean everyone, WBClearType type);

    /**
     * @hide
     */
    QResult clearUserContents(long uid, boolean everyone, WBClearType type);

    /**
     * @hide
     */
    int getCurrentPageNumber();

    /**
     * @hide
     */
    int getTotalNumberOfPages();

    /**
     * @hide
     */
    float getCurrentScaleFactor();

    /**
     * @hide
     */
    QResult setCurrentScaleFactor(float factor);

    /**
     * @hide
     */
    QResult snapshot(WBSnapshotMode mode, String fileName);

    /**
     * @hide
     */
    String createDoc(List<String> dataList);

    /**
     * @hide
     */
    String createDoc(String fileName);

    /**
     * @hide
     */
    List<String> enumerateFiles();

    /**
     * @hide
     */
    QResult switchDoc(String docId);

    /**
     * @hide
     */
    String getCurrentFileId();

    /**
     * @hide
     */
    QResult deleteDoc(String docId);

    /**
     * @hide
     */
    QResult saveDocToImages(String docId, String format);

    /**
     * @hide
     */
    String addBackgroundImages(List<String> imageData);

    /**
     * @hide
     */
    QResult setBackgroundImage(String imageId, int pageNumber);

    /**
     * @hide
     */
    QResult setBackgroundImage(String imageId);

    /**
     * @hide
     */
    QResult setBackgroundImageScalingMode(WBImageScalingMode mode);
}
