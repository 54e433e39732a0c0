/*
 * Screen for the article list, with its layout supplied by the binding base class. It only adds a
 * title bar with a background colour, a title and a back icon that calls onBackPressed.
 */
package com.elnovio.saas.saasui.article;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityArticleListLayoutBinding;

public class ArticleListActivity extends BaseBindingActivity<ActivityArticleListLayoutBinding> {

    @Override
    protected void initView() {
        // The base initView runs first, so the layout is in place when findViewById looks up the
        // title container.
        super.initView();
        initTitle();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        titleModule.setActionTitle("Bizin资讯");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(backAction -> onBackPressed());
    }
}
