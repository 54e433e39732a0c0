/*
 * Binds the views of the activity_circle_pub layout to typed fields, so callers reach them without
 * their own lookups. The inflate methods build the view tree from the layout and hand its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It finds each required view
 * by id, wraps the two nested sections in their own binding classes, and returns one holder with
 * final fields. getRoot returns the top LinearLayout, which a caller passes to setContentView or
 * adds to a parent.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class ActivityCirclePubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the media_choose subtree by PubMediaChooseBarBinding.bind, not the
   * raw view.
   */
  @NonNull
  public final PubMediaChooseBarBinding mediaChoose;

  @NonNull
  public final EditText pubContent;

  @NonNull
  public final LinearLayout pubTopPanel;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Nested binding over the video_item subtree; its bind requires ibtn_play, ll_content and
   * video_bg inside that subtree.
   */
  @NonNull
  public final IncludePubVideoItemLayoutBinding videoItem;

  private ActivityCirclePubBinding(@NonNull LinearLayout rootView,
      @NonNull PubMediaChooseBarBinding mediaChoose, @NonNull EditText pubContent,
      @NonNull LinearLayout pubTopPanel, @NonNull RecyclerView rvImgs,
      @NonNull LinearLayout titleContainer, @NonNull IncludePubVideoItemLayoutBinding videoItem) {
    this.rootView = rootView;
    this.mediaChoose = mediaChoose;
    this.pubContent = pubContent;
    this.pubTopPanel = pubTopPanel;
    this.rvImgs = rvImgs;
    this.titleContainer = titleContainer;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirclePubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclePubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own top view rather than the
    // parent; a given parent only supplies layout params. Attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclePubBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // The labelled block lets every failed lookup jump to the single throw after it; missingId is
    // set before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.media_choose;
      missingId = "mediaChoose";
      View mediaChoose = rootView.findViewById(id);
      if (mediaChoose == null) {
        break missingId;
      }
      // The nested bind runs before pub_content is looked up, so a view missing inside the media
      // bar surfaces from that bind first.
      PubMediaChooseBarBinding binding_mediaChoose = PubMediaChooseBarBinding.bind(mediaChoose);

      id = R.id.pub_content;
      missingId = "pubContent";
      EditText pubContent = rootView.findViewById(id);
      if (pubContent == null) {
        break missingId;
      }

      id = R.id.pub_top_panel;
      missingId = "pubTopPanel";
      LinearLayout pubTopPanel = rootView.findViewById(id);
      if (pubTopPanel == null) {
        break missingId;
      }

      id = R.id.rv_imgs;
      missingId = "rvImgs";
      RecyclerView rvImgs = rootView.findViewById(id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.video_item;
      missingId = "videoItem";
      View videoItem = rootView.findViewById(id);
      if (videoItem == null) {
        break missingId;
      }
      IncludePubVideoItemLayoutBinding binding_videoItem = IncludePubVideoItemLayoutBinding.bind(videoItem);

      // Reached only when all six lookups succeed. The cast assumes the layout root is a
      // LinearLayout; a tree with another root type fails here with ClassCastException.
      return new ActivityCirclePubBinding((LinearLayout) rootView, binding_mediaChoose, pubContent,
          pubTopPanel, rvImgs, titleContainer, binding_videoItem);
    }
    // For example, a tree lacking rv_imgs passes the first three lookups and throws with a message
    // ending in rvImgs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
