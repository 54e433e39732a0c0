/*
 * Shows an announcement's body as a mixed list. Each AnnouncementFile's file type serves as its
 * row type, and that type selects one of two registered providers: image rows (type 1) or text
 * rows (type 7).
 */
package com.elnovio.saas.saasui.announcementdetail;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.elnovio.saas.announcementlib.entities.AnnouncementFile;

import java.util.List;

public class AnnouncementContentAdapter extends MultipleItemRvAdapter<AnnouncementFile, BaseViewHolder> {


    public AnnouncementContentAdapter(List<AnnouncementFile> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(AnnouncementFile item) {
        // The file type is used directly as the view type, so only types 1 and 7 have a registered
        // provider here.
        return item.getFileType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ImgItemProvider());
        mProviderDelegate.registerProvider(new WordItemProvider());
    }
}
