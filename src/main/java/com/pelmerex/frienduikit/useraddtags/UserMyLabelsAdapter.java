/*
 * Binds a list of contact labels plus one trailing editable entry for typing a new label. The
 * entry is a proxy with tag id "TAG_ADD", created in the constructor. getItemCount reports one row
 * more than the data, and getItem returns that proxy for the extra position, so convert binds it
 * last and shows an EditText instead of a TextView. The typed text and caret are kept on the proxy
 * and reported through AddTagListener, so a rebound row restores them and getAddContactLabelName
 * reads them back.
 */
package com.pelmerex.frienduikit.useraddtags;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class UserMyLabelsAdapter extends BaseQuickAdapter<IContactLabelProxy, BaseViewHolder> {
    public static final String TAG = UserMyLabelsAdapter.class.getSimpleName();
    /**
     * Holds the unsaved label text and caret for the trailing row; it is never part of mData.
     */
    private IContactLabelProxy addContactLabelUser;
    private AddTagListener addTagListener;

    public UserMyLabelsAdapter(List<IContactLabelProxy> data) {
        super(R.layout.item_set_contact_label, data);
        createAddItem();
    }

    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;
    }

    private void createAddItem() {
        IContactLabel contact = IContactLabel.create("TAG_ADD");
        addContactLabelUser = IContactLabelProxy.createProxy(contact);
    }

    public String getAddContactLabelName() {
        return addContactLabelUser.getTmpName();
    }

    /**
     * Only the proxy state changes here and the listener is told the text is now empty; the
     * EditText shows the cleared text the next time convert binds that row.
     */
    public void resetAddContactLabelName() {
        addContactLabelUser.setTmpName("");
        addContactLabelUser.setSelection(0);
        if (null != addTagListener) {
            addTagListener.onAddTagEtListener("");
        }
    }

    @Override
    public IContactLabelProxy getItem(int position) {
        Log.d(TAG, "getItem: " + position);
        // Any position at or past the data size maps to the add entry, e.g. with 3 labels position
        // 3 returns it.
        if (position < mData.size()) {
            return mData.get(position);
        } else {
            return addContactLabelUser;
        }
    }

    @Override
    public int getItemCount() {
        return getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IContactLabelProxy item) {
        final EditText etTag = (EditText) helper.getView(R.id.et_tag);
        TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
        String tagId = item.getTagId();
        if ("TAG_ADD".equals(tagId)) {
            tvTag.setVisibility(View.GONE);
            etTag.setVisibility(View.VISIBLE);
            etTag.requestFocus();
            // The watcher from this recycled view's previous binding is kept in its tag under
            // R.id.et_tag; removing it before setText keeps the restored text from firing it
            // against a stale item.
            Object oldWatcher = etTag.getTag(R.id.et_tag);
            if (oldWatcher instanceof TextWatcher) {
                etTag.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etTag.setText(item.getTmpName());
            // Restores the caret saved by the watcher, so a rebound row resumes editing where it
            // left off.
            etTag.setSelection(item.getSelection());
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (null != addTagListener) {
                        addTagListener.onAddTagEtListener(s.toString());
                    }
                    item.setTmpName(s.toString());
                    item.setSelection(etTag.getSelectionStart());
                }
            };
            etTag.addTextChangedListener(watcher);
            etTag.setTag(R.id.et_tag, watcher);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            etTag.setVisibility(View.GONE);
            // Rows marked for deletion get a trailing × and the delete background with white text;
            // the others use the selected background with green text.
            if (item.isDelTag()) {
                helper.setText(R.id.tv_tag, item.getTagName() + "×");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.tag_del_mode_bg);
                helper.setTextColor(R.id.tv_tag, Color.WHITE);
            } else {
                helper.setText(R.id.tv_tag, item.getTagName());
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.tag_selected_bg);
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#08BF63"));
            }
        }
    }

    public interface AddTagListener {
        void onAddTagEtListener(String tagName);
    }
}
