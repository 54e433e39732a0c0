/*
 * Inflates or wraps the empty_group_search layout and exposes its tv_empty_desc TextView as
 * tvEmptyDesc beside the LinearLayout root. The one-argument inflate delegates with no parent,
 * inflate hands the new view to bind, and bind looks up the child and builds the holder. The
 * fields are final, so an instance stays tied to one view tree.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class EmptyGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyDesc;

  private EmptyGroupSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout parameters from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupSearchBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "tvEmptyDesc";
      TextView tvEmptyDesc = (TextView) rootView.findViewById(R.id.tv_empty_desc);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the exception
      // below, and so does a tv_empty_desc that is not a TextView.
      return new EmptyGroupSearchBinding((LinearLayout) rootView, tvEmptyDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
