/*
 * Wraps the inflated item_article_detail_word layout and exposes its one TextView as
 * tvWordContent. Both inflate overloads finish in bind, which looks the text view up by ID and
 * creates the binding only when it is present, so an instance always holds both views.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemArticleDetailWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWordContent;

  private ItemArticleDetailWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWordContent) {
    this.rootView = rootView;
    this.tvWordContent = tvWordContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding the view is done by the
    // branch below.
    View root = inflater.inflate(R.layout.item_article_detail_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailWordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    missingId: {
      missingName = "tvWordContent";
      TextView tvWordContent = (TextView) rootView.findViewById(R.id.tv_word_content);
      if (tvWordContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemArticleDetailWordBinding((LinearLayout) rootView, tvWordContent);
    }
    // Thrown only when tv_word_content is absent, with the message "Missing required view with ID:
    // tvWordContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
