/*
 * View binding for the comment publishing layout. inflate builds the view tree and hands it to
 * bind. bind looks up the text field, title container and reply label by ID, and throws
 * NullPointerException naming the first one that is absent. Otherwise it wraps them in a new
 * binding whose root is the LinearLayout itself.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class ActivityCircleCommentPubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pubContent;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvReplyNick;

  private ActivityCircleCommentPubBinding(@NonNull LinearLayout rootView,
      @NonNull EditText pubContent, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvReplyNick) {
    this.rootView = rootView;
    this.pubContent = pubContent;
    this.titleContainer = titleContainer;
    this.tvReplyNick = tvReplyNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCommentPubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleCommentPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_circle_comment_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCommentPubBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing from the layout
    String missingId;
    // Each lookup sets missingId before searching, so a break carries the name of the view that
    // failed; reaching the end of the block skips the throw.
    missingId: {
      missingId = "pubContent";
      EditText pubContent = rootView.findViewById(R.id.pub_content);
      if (pubContent == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvReplyNick";
      TextView tvReplyNick = rootView.findViewById(R.id.tv_reply_nick);
      if (tvReplyNick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityCircleCommentPubBinding((LinearLayout) rootView, pubContent,
          titleContainer, tvReplyNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
