/*
 * Renders an announcement's attachments as a list, one row per attachment, showing its file name
 * and its size as formatted by FileUtils.formatFileSize from the raw size value.
 */
package com.elnovio.saas.saasui.announcementdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;

import java.util.List;

public class AnnouncementAttachAdapter extends BaseQuickAdapter<AnnouncementAttach, BaseViewHolder> {

    /**
     * Every row uses the same item layout, and the list passed in is given straight to the base
     * adapter.
     */
    public AnnouncementAttachAdapter(List<AnnouncementAttach> data) {
        super(R.layout.item_announcement_attach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementAttach item) {
        helper.setText(R.id.tv_attach_name, item.getFileName());
        helper.setText(R.id.tv_attach_size, FileUtils.formatFileSize(item.getFileSize()));
    }
}
