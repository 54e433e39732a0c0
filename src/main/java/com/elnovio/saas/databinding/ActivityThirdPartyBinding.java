/*
 * Binds the third-party message layout. inflate builds activity_third_party, and bind resolves the
 * content input, the third-party list, the title container and the send text by id and stores them
 * with the LinearLayout root. Callers read the public final fields directly, and each is non-null
 * once bind returns.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvThirdParty;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvSend;

  private ActivityThirdPartyBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView rvThirdParty, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvThirdParty = rvThirdParty;
    this.titleContainer = titleContainer;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_content;
      missingId = "etContent";
      // Declared as EditText, so any EditText subclass at this id is accepted, while other view
      // types throw a ClassCastException here.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_third_party;
      missingId = "rvThirdParty";
      RecyclerView rvThirdParty = rootView.findViewById(id);
      if (rvThirdParty == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_send;
      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast means bind only accepts roots whose top-level view is a LinearLayout.
      return new ActivityThirdPartyBinding((LinearLayout) rootView, etContent, rvThirdParty,
          titleContainer, tvSend);
    }
    // Example: for a tree missing only tv_send, all three earlier checks pass and the message
    // reads "Missing required view with ID: tvSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
