/*
 * Binds a text content row by putting the item's word content into a single TextView.
 */
package com.elnovio.saas.saasui.announcementdetail;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementFile;

public class WordItemProvider extends BaseItemProvider<AnnouncementFile, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, AnnouncementFile data, int position) {
        helper.setText(R.id.tv_word_content, data.getWordContent());
    }

    @Override
    public int layout() {
        return R.layout.item_announcement_detail_word;
    }

    @Override
    public int viewType() {
        // This must equal the file type of text items, because the content adapter uses the file
        // type as the view type.
        return 7;
    }
}
