/*
 * Binds each group member to one row of the member picker. It shows an avatar thumbnail looked up
 * by user id and the member's group display name, and it hides the creator label on every row.
 */
package com.pelmerex.groupuikit.groupat;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupAtAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {
     public static final String TAG = GroupAtAdapter.class.getSimpleName();

     /**
      * Receives the list that the activity fills and notifies.
      */
     public GroupAtAdapter(List<IGroupUserEntity> data) {
          super(R.layout.item_group_member_at, data);
     }

     @Override
     protected void convert(BaseViewHolder helper, IGroupUserEntity item) {
          Log.d(TAG, "convert enter: " + item);
          HeadView2 head = helper.getView(R.id.head_view);
          head.displayThumbHead(item.getUserId());
          String name = item.getGroupShowName();
          helper.setText(R.id.name, name);
          helper.setVisible(R.id.tv_creator, false);
     }

}
