/*
 * Gives typed access to the activity_vecheck_submit layout, which has a LinearLayout root with a
 * content LinearLayout, a RecyclerView, a title container and a submit TextView. Both inflate
 * overloads call bind after inflating. bind looks up the four views in the order llContent, rv,
 * titleContainer, tvSubmit. It throws a NullPointerException naming the first that is missing;
 * otherwise it stores all four in final fields with the root.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityVecheckSubmitBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to LinearLayout and fails with ClassCastException for
   * any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private ActivityVecheckSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rv,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVecheckSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVecheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind casts; attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_vecheck_submit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVecheckSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Example: if ll_content and rv exist but title_container does not, missingId is
    // "titleContainer" and tv_submit is not searched.
    missingId: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every one of the four views was found.
      return new ActivityVecheckSubmitBinding((LinearLayout) rootView, llContent, rv,
          titleContainer, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
