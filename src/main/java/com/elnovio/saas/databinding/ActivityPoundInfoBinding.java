/*
 * Binds the activity_pound_info layout to twenty-five typed child-view fields plus its
 * RelativeLayout root. inflate builds the tree from the resource, attaches it if asked, and hands
 * it to bind. bind looks up each child by id in a fixed order and either constructs the binding or
 * throws, naming the first missing field. Several field names match those in the pound info 2
 * binding, but each instance holds only views from the tree it was bound to.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

/**
 * The constructor is private, so bind, reached directly or through inflate, is the only way to get
 * an instance.
 */
public final class ActivityPoundInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout llTransNumsInfo;

  @NonNull
  public final LinearLayout llback;

  @NonNull
  public final RelativeLayout llt;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvArrangeTimes;

  @NonNull
  public final TextView tvFinishTimes;

  @NonNull
  public final TextView txtAllocation;

  @NonNull
  public final TextView txtAllocationNum;

  @NonNull
  public final TextView txtBillContent;

  @NonNull
  public final TextView txtBillNumber;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtCostDec;

  @NonNull
  public final TextView txtEndLocation;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtRemarksContent;

  @NonNull
  public final TextView txtStartLocation;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTransportRemarks;

  @NonNull
  public final TextView txtTransportation;

  /**
   * Stores the references unchecked. Non-null values are guaranteed only because bind never
   * reaches this call after a null lookup.
   */
  private ActivityPoundInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btUpload,
      @NonNull ImageView image3, @NonNull LinearLayout lin1, @NonNull LinearLayout llTransNumsInfo,
      @NonNull LinearLayout llback, @NonNull RelativeLayout llt, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvArrangeTimes,
      @NonNull TextView tvFinishTimes, @NonNull TextView txtAllocation,
      @NonNull TextView txtAllocationNum, @NonNull TextView txtBillContent,
      @NonNull TextView txtBillNumber, @NonNull TextView txtCost, @NonNull TextView txtCostDec,
      @NonNull TextView txtEndLocation, @NonNull TextView txtGoodsName,
      @NonNull TextView txtRemarksContent, @NonNull TextView txtStartLocation,
      @NonNull TextView txtTime, @NonNull TextView txtTransportRemarks,
      @NonNull TextView txtTransportation) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.image3 = image3;
    this.lin1 = lin1;
    this.llTransNumsInfo = llTransNumsInfo;
    this.llback = llback;
    this.llt = llt;
    this.reTop = reTop;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
    this.tvArrangeTimes = tvArrangeTimes;
    this.tvFinishTimes = tvFinishTimes;
    this.txtAllocation = txtAllocation;
    this.txtAllocationNum = txtAllocationNum;
    this.txtBillContent = txtBillContent;
    this.txtBillNumber = txtBillNumber;
    this.txtCost = txtCost;
    this.txtCostDec = txtCostDec;
    this.txtEndLocation = txtEndLocation;
    this.txtGoodsName = txtGoodsName;
    this.txtRemarksContent = txtRemarksContent;
    this.txtStartLocation = txtStartLocation;
    this.txtTime = txtTime;
    this.txtTransportRemarks = txtTransportRemarks;
    this.txtTransportation = txtTransportation;
  }

  /**
   * Returns the view that was given to bind, which is the inflated root when inflate was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no LayoutParams, and the returned tree
   * is not attached to anything.
   */
  @NonNull
  public static ActivityPoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns root rather than the parent. The parent
    // still supplies LayoutParams, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.activity_pound_info, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView. If bind
    // later throws, root remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids. The root must be a RelativeLayout, and each child must
   * match its field's class, or a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static ActivityPoundInfoBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    // Reassigned before each lookup, so at a break it holds the name of the view that was not
    // found.
    String fieldName;
    // A break leaves the block and lands on the throw. The return at the end of the block is its
    // only other exit.
    missingId: {
      id = R.id.bt_upload;
      fieldName = "btUpload";
      Button btUpload = rootView.findViewById(id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.image3;
      fieldName = "image3";
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.lin1;
      fieldName = "lin1";
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      // Example: if bt_upload, image3 and lin1 are found but ll_trans_nums_info is absent, the
      // message ends with "llTransNumsInfo" and the remaining ids are not checked.
      id = R.id.ll_trans_nums_info;
      fieldName = "llTransNumsInfo";
      LinearLayout llTransNumsInfo = rootView.findViewById(id);
      if (llTransNumsInfo == null) {
        break missingId;
      }

      id = R.id.llback;
      fieldName = "llback";
      LinearLayout llback = rootView.findViewById(id);
      if (llback == null) {
        break missingId;
      }

      id = R.id.llt;
      fieldName = "llt";
      RelativeLayout llt = rootView.findViewById(id);
      if (llt == null) {
        break missingId;
      }

      // The assignment casts to RelativeLayout, so the view with this id must be that class or a
      // subclass of it.
      id = R.id.re_top;
      fieldName = "reTop";
      RelativeLayout reTop = rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.rv;
      fieldName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      fieldName = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_container;
      fieldName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrange_times;
      fieldName = "tvArrangeTimes";
      TextView tvArrangeTimes = rootView.findViewById(id);
      if (tvArrangeTimes == null) {
        break missingId;
      }

      id = R.id.tv_finish_times;
      fieldName = "tvFinishTimes";
      TextView tvFinishTimes = rootView.findViewById(id);
      if (tvFinishTimes == null) {
        break missingId;
      }

      id = R.id.txt_allocation;
      fieldName = "txtAllocation";
      TextView txtAllocation = rootView.findViewById(id);
      if (txtAllocation == null) {
        break missingId;
      }

      id = R.id.txt_allocation_num;
      fieldName = "txtAllocationNum";
      TextView txtAllocationNum = rootView.findViewById(id);
      if (txtAllocationNum == null) {
        break missingId;
      }

      id = R.id.txt_bill_content;
      fieldName = "txtBillContent";
      TextView txtBillContent = rootView.findViewById(id);
      if (txtBillContent == null) {
        break missingId;
      }

      id = R.id.txt_bill_number;
      fieldName = "txtBillNumber";
      TextView txtBillNumber = rootView.findViewById(id);
      if (txtBillNumber == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      fieldName = "txtCost";
      TextView txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_cost_dec;
      fieldName = "txtCostDec";
      TextView txtCostDec = rootView.findViewById(id);
      if (txtCostDec == null) {
        break missingId;
      }

      // This id and txtGoodsName, txtStartLocation, txtTime and txtTransportation are camelCase
      // resource names, unlike the snake_case ones. The reported name is always the field name.
      id = R.id.txtEndLocation;
      fieldName = "txtEndLocation";
      TextView txtEndLocation = rootView.findViewById(id);
      if (txtEndLocation == null) {
        break missingId;
      }

      id = R.id.txtGoodsName;
      fieldName = "txtGoodsName";
      TextView txtGoodsName = rootView.findViewById(id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txt_remarks_content;
      fieldName = "txtRemarksContent";
      TextView txtRemarksContent = rootView.findViewById(id);
      if (txtRemarksContent == null) {
        break missingId;
      }

      id = R.id.txtStartLocation;
      fieldName = "txtStartLocation";
      TextView txtStartLocation = rootView.findViewById(id);
      if (txtStartLocation == null) {
        break missingId;
      }

      id = R.id.txtTime;
      fieldName = "txtTime";
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_transport_remarks;
      fieldName = "txtTransportRemarks";
      TextView txtTransportRemarks = rootView.findViewById(id);
      if (txtTransportRemarks == null) {
        break missingId;
      }

      id = R.id.txtTransportation;
      fieldName = "txtTransportation";
      TextView txtTransportation = rootView.findViewById(id);
      if (txtTransportation == null) {
        break missingId;
      }

      // Runs only when all twenty-five lookups succeeded. The root is cast last, so a root of the
      // wrong type is detected only here.
      return new ActivityPoundInfoBinding((RelativeLayout) rootView, btUpload, image3, lin1,
          llTransNumsInfo, llback, llt, reTop, rv, srl, titleContainer, tvArrangeTimes,
          tvFinishTimes, txtAllocation, txtAllocationNum, txtBillContent, txtBillNumber, txtCost,
          txtCostDec, txtEndLocation, txtGoodsName, txtRemarksContent, txtStartLocation, txtTime,
          txtTransportRemarks, txtTransportation);
    }
    // Reports the field name rather than the numeric id, as a NullPointerException even though no
    // dereference failed.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}
