/*
 * Controls annotation on a shared screen or a video stream: role, drawing tool, colour, line width
 * and font, undo and redo, clearing, snapshots and visibility. startAnnotation attaches it to a
 * whiteboard view and stopAnnotation detaches it. Results arrive as QResult codes or through
 * Callback.
 */
package com.welvavia.rtc.api;

public interface PanoAnnotation {
  public Constants.QResult setRoleType(Constants.WBRoleType roleType);
  public Constants.QResult setToolType(Constants.WBToolType toolType);
  public Constants.QResult setColor(float red, float green, float blue, float alpha);
  public Constants.QResult setLineWidth(int width);
  public Constants.QResult setFontSize(int fontSize);
  public Constants.QResult setFontStyle(Constants.WBFontStyle fontStyle);
  public Constants.QResult undo();
  public Constants.QResult redo();
  public Constants.QResult clearContents();
  /**
   * Clears only the content of the user with this uid, while clearContents clears all content.
   */
  public Constants.QResult clearUserContents(long uid);
  public Constants.QResult snapshot(String filePath);
  public Constants.QResult setVisible(boolean visible);
  public Constants.QResult setCallback(PanoAnnotation.Callback callback);
  public Constants.QResult startAnnotation(RtcWbView view);
  public Constants.QResult stopAnnotation();

  /**
   * Every method has an empty default, so an implementer overrides only the events it needs.
   */
  public interface Callback {
    default void onSnapshotComplete(Constants.QResult result, String filePath) {
    }
    default void onAnnoRoleChanged(Constants.WBRoleType roleType) {
    }
  }

}
