/*
 * Screen for editing one user's contact tags. The flowChoose layout shows the tags chosen for the
 * user, followed by a text input. The flowAll layout shows every contact tag as selectable chips,
 * and a search list appears while typing. Loading runs reqUserTags, then handleUserTags, then
 * reqContactTagList, then handleAllTags, then showLabelData. Edits change only local lists until
 * confirm. On confirm, the activity compares those lists with the originally loaded tags and asks
 * the presenter to create, remove and add tags.
 */
package com.pelmerex.frienduikit.useraddtags;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityUserAddTag2Binding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@Route(path = FriendRouterCons.UserLabelManagerActivity2)
public class UserLabelManagerActivity2 extends BaseActivity implements UserLabelManagerContract.View {
    public static final String TAG = UserLabelManagerActivity2.class.getSimpleName();
    private ActivityUserAddTag2Binding binding;
    private String userId;
    private UserLabelManagerContract.Presenter presenter;
    /**
     * Tags the user held when loaded; the baseline that onConfirmClick compares against.
     */
    private List<IContactLabelProxy> myOriginTags = new ArrayList<>();
    /**
     * Tags currently chosen, index-aligned with labelTextViews so that entry i is drawn by
     * labelTextViews[i]. It also holds typed-in tags that are not in allTags.
     */
    private List<IContactLabelProxy> myTags = new ArrayList<>();
    /**
     * Every contact tag in flowAll display order; the integers kept in set are positions in this
     * list.
     */
    private List<IContactLabelProxy> allTags = new ArrayList<>();
    /**
     * Backing list of searchAdapter, refilled by showSearchData.
     */
    private List<IContactLabelProxy> searchTags = new ArrayList<>();
    private EditText editText;
    final List<TextView> labelTextViews = new ArrayList<TextView>();
    /**
     * One shared WRAP_CONTENT (-2) params object with 20 px margins, used by every chip and by the
     * input box.
     */
    private LinearLayout.LayoutParams params;
    private TagAdapter<IContactLabelProxy> tagAdapter;
    private UserAllLabelsSearchAdapter searchAdapter;

    /**
     * Positions in allTags that flowAll shows as selected. The layout's OnSelectListener replaces
     * the whole set; other code edits it and then passes it to setSelectedList.
     */
    final Set<Integer> set = new HashSet<Integer>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAddTag2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter, so setPresenter must have run
        // before initData dereferences presenter.
        new UserLabelManagerPresenter(this);
        getIncomingData();
        // initViews must come before the data load, because the callbacks use editText, tagAdapter
        // and searchAdapter, which are created there.
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqUserTags(userId);
    }

    @SingleClick
    @Override
    public void onClick(View v){
        if (v == binding.tvConfirm) {
            onConfirmClick();
        } else if (v == binding.ivBack) {
            onBackClick();
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvConfirm, binding.ivBack);
        params = new  LinearLayout.LayoutParams(-2, -2);
        params.setMargins(20, 20, 20, 20);
        // Tapping the chosen-tags area commits the typed text the same way Enter does.
        binding.flowChoose.setOnClickListener(view -> {
            Log.d(TAG, "onClick: flowChose");
            handleEdittextEnterKey();
        });
        initEdittext();
        initAllLeblLayout();
        initSearchRv();
    }

    private TextView getTag(String content) {
        TextView tag = new TextView(getApplicationContext());
        tag.setTextSize(12);
        tag.setBackgroundResource(R.drawable.tag_selected_bg);
        tag.setTextColor(Color.parseColor("#08BF63"));
        tag.setText(content);
        tag.setLayoutParams(params);
        return tag;
    }

    /**
     * Appends a chip for content to flowChoose and clears the input. Empty content is ignored, and
     * so is text that already matches an existing chip, though that case still clears the input.
     * Always returns true. Callers add the matching myTags entry themselves before calling this.
     */
    private boolean addLabel(String content) {
        Log.d(TAG, "addLabel: " + content);
        if (TextUtils.isEmpty(content)) {
            return true;
        } else {
            boolean same = false;
            for (final TextView labelTextView : labelTextViews) {
                if (labelTextView.getText().toString().equals(content)) {
                    same = true;
                    break;
                }
            }
            if (same) {
                editText.setText("");
                editText.requestFocus();
                return true;
            }
        }
        final TextView tag = getTag(content);
        labelTextViews.add(tag);
        // The index is looked up at click time because earlier deletions shift positions.
        tag.setOnClickListener(view -> {
            handleMyTagsDel(labelTextViews.indexOf(tag));
        });

        binding.flowChoose.addView(tag);
        // Removing and re-adding the input keeps it as the last child, after the new chip.
        binding.flowChoose.removeView(editText);
        binding.flowChoose.addView(editText);
        editText.setText("");
        editText.requestFocus();
        return true;
    }

    /**
     * Takes every chip out of delete mode, resetting its text from the tag name (dropping the
     * appended " ×") and restoring the green style. Relies on myTags and labelTextViews sharing
     * indices.
     */
    private void tagNormal() {
        for (int i = 0; i < myTags.size(); i++) {
            IContactLabelProxy tag = myTags.get(i);
            if (tag.isDelTag()) {
                TextView view = labelTextViews.get(i);
                view.setText(tag.getTagName());
                tag.setDelTag(false);
                view.setBackgroundResource(R.drawable.tag_selected_bg);
                view.setTextColor(Color.parseColor("#08BF63"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Commits typed text as a tag. Text already among myTags only clears the input. Text equal to
     * a contact tag reuses that proxy and checks its flowAll position. Otherwise a new proxy with
     * a random UUID id is made, which getCreateData later reports. Example: allTags [work, family]
     * and input "gym" add a new "gym" proxy to myTags and leave set unchanged.
     */
    public boolean handleEdittextEnterKey() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return true;
        } else {
            boolean same = false;
            for (IContactLabelProxy myTag : myTags) {
                if (myTag.getTagName().equals(content)) {
                    same = true;
                    break;
                }
            }
            if (same) {
                editText.setText("");
                editText.requestFocus();
                return true;
            }
        }

        boolean exist = false;
        for (int i = 0; i < allTags.size(); i++) {
            IContactLabelProxy tag = allTags.get(i);
            if (tag.getTagName().equals(content)) {
                exist = true;
                myTags.add(tag);
                tag.setSelected(true);
                set.add(i);
                tagAdapter.setSelectedList(set);
                tagAdapter.notifyDataChanged();
                break;
            }
        }
        if (!exist) {
            IContactLabel contactLabel = IContactLabel.create(UUID.randomUUID().toString(), content);
            IContactLabelProxy newTag = new IContactLabelProxy(contactLabel);
            myTags.add(newTag);
        }
        addLabel(content);
        return true;
    }

    private void initEdittext() {
        editText = new EditText(getApplicationContext());
        editText.setHint("添加标签");
        editText.setMinEms(4);
        editText.setTextSize(12);
        editText.setBackgroundResource(R.drawable.label_add);
        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setLayoutParams(params);
        binding.flowChoose.addView(editText);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so each press acts once. Delete on an empty
                // input acts on the last chip. With text present, the listener returns false so
                // the EditText deletes a character normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        return handleEdittextEnterKey();
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            return false;
                        }
                        return handleEdittextDelKey();
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit cancels a pending delete mode. The search list shows only for non-blank
                // trimmed text.
                tagNormal();
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    binding.rvSearch.setVisibility(View.GONE);
                } else {
                    binding.rvSearch.setVisibility(View.VISIBLE);
                    showSearchData(content);
                }
            }
        });

    }

    /**
     * Backspace on an empty input targets the last chip: the first press marks it, the second
     * removes it. With no chips it just consumes the key.
     */
    private boolean handleEdittextDelKey() {
        int index = labelTextViews.size() - 1;
        if (index < 0) {
            return true;
        } else {
            handleMyTagsDel(index);
        }
        return true;
    }

    // First tap marks a chosen tag for deletion, a second tap removes it.
    private void handleMyTagsDel(int index) {
        final TextView view = labelTextViews.get(index);
        IContactLabelProxy tag = myTags.get(index);
        if (tag.isDelTag()) {
            binding.flowChoose.removeView(view);

            labelTextViews.remove(view);
            myTags.remove(tag);
            // Clearing the selected flag keeps getAddData from reporting this tag.
            tag.setSelected(false);
            int allIndex = allTags.indexOf(tag);
            if (-1 != allIndex) {
                // Set offers only remove(Object), so this removes the value allIndex rather than
                // an element at a position.
                set.remove(allIndex);
                tagAdapter.setSelectedList(set);
                tagAdapter.notifyDataChanged();
            }
        } else {
            // Only one chip is in delete mode at a time: the others are reset before this one gets
            // " ×" and the white-on-delete style.
            tagNormal();
            view.setText(view.getText() + " ×");
            view.setBackgroundResource(R.drawable.tag_del_mode_bg);
            view.setTextColor(Color.parseColor("#ffffff"));
            tag.setDelTag(true);
        }
    }

    /**
     * Binds allTags to flowAll. A tap toggles the tag in myTags and in the chip row, removing at
     * the same index from both so they stay aligned. Selected positions come back through
     * OnSelectListener, which replaces set.
     */
    private void initAllLeblLayout() {
        tagAdapter = new TagAdapter<IContactLabelProxy>(allTags) {
            @Override
            public View getView(FlowLayout parent, int position, IContactLabelProxy t) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_user_tag,
                        binding.flowAll, false);
                tv.setText(t.getTagName());
                return tv;
            }
        };
        binding.flowAll.setAdapter(tagAdapter);
        binding.flowAll.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.d(TAG, "onTagClick: ");
                IContactLabelProxy tag = allTags.get(position);
                if (myTags.contains(tag)) {
                    int index = myTags.indexOf(tag);
                    myTags.remove(tag);
                    tag.setSelected(false);
                    binding.flowChoose.removeView(labelTextViews.get(index));
                    // remove(int) drops by position, matching the index taken from myTags.
                    labelTextViews.remove(index);
                } else {
                    tag.setSelected(true);
                    myTags.add(tag);
                    addLabel(tag.getTagName());
                }
                return false;
            }
        });
        binding.flowAll.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.d(TAG, "onSelected: " + selectPosSet);
                set.clear();
                set.addAll(selectPosSet);
            }
        });

    }

    public void onBackClick() {
        finish();
    }

    /**
     * Sends one create request per new tag, then one remove batch and one add batch, all for
     * userId. When nothing changed, the screen closes at once. Otherwise it stays open until a
     * presenter success callback calls finish.
     */
    public void onConfirmClick() {
        boolean finish = true;
        List<IContactLabelProxy> createData = getCreateData();
        if (!createData.isEmpty()) {
            finish = false;
            for (IContactLabelProxy createDatum : createData) {
                List<String> userIds = new ArrayList<>();
                userIds.add(userId);
                presenter.createNewTag(createDatum.getTagName(), userIds);
            }
        }
        List<IContactLabelProxy> removeData = getRemoveData();
        if (!removeData.isEmpty()) {
            finish = false;
            presenter.reqRemoveUserTag(removeData, userId);
        }
        List<IContactLabelProxy> addData = getAddData();
        if (!addData.isEmpty()) {
            finish = false;
            presenter.reqAddUserTag(addData, userId);
        }
        if (finish) {
            finish();
        }
    }

    /**
     * Chosen tags that are not contact tags, i.e. ones typed in new. Example: myTags [work, gym]
     * and allTags [work, family] give [gym].
     */
    private List<IContactLabelProxy> getCreateData() {
        List<IContactLabelProxy> myTempTags = new ArrayList<>(myTags);
        List<IContactLabelProxy> allTempTags = new ArrayList<>(allTags);
        myTempTags.removeAll(allTempTags);
        return myTempTags;
    }

    /**
     * Originally held tags that are no longer chosen. Example: origin [work, family] and myTags
     * [work] give [family].
     */
    private List<IContactLabelProxy> getRemoveData() {
        List<IContactLabelProxy> originMyTags = new ArrayList<>(myOriginTags);
        List<IContactLabelProxy> allTempTags = new ArrayList<>(myTags);
        originMyTags.removeAll(allTempTags);
        return originMyTags;
    }

    /**
     * Contact tags flagged selected that the user did not originally hold. It reads the selected
     * flag, not myTags, and the local allTags shadows the field.
     */
    private List<IContactLabelProxy> getAddData() {
        List<IContactLabelProxy> allTags = new ArrayList<>(this.allTags);
        List<IContactLabelProxy> addProxys = new ArrayList<>();
        for (IContactLabelProxy tempProxy : allTags) {
            if (tempProxy.isSelected()) {
                addProxys.add(tempProxy);
            }
        }
        addProxys.removeAll(new ArrayList<>(myOriginTags));
        return addProxys;
    }

    private void initSearchRv() {
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new UserAllLabelsSearchAdapter(searchTags);
        binding.rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a result adds it to myTags and as a chip, then checks it in flowAll.
                // Results already exclude chosen tags.
                IContactLabelProxy tag = searchTags.get(position);
                myTags.add(tag);
                addLabel(tag.getTagName());

                int index = allTags.indexOf(tag);
                if (index != -1) {
                    allTags.get(index).setSelected(true);
                    set.add(index);
                    tagAdapter.setSelectedList(set);
                    tagAdapter.notifyDataChanged();
                }
                // Clearing the input fires the text watcher, which hides the search list.
                editText.setText("");
                editText.requestFocus();
            }
        });
    }

    /**
     * Case-sensitive substring match over allTags, minus the tags already chosen. Example: input
     * "fa" with allTags [family, fans, work] and myTags [fans] gives [family].
     */
    private void showSearchData(String content) {
        searchTags.clear();
        for (IContactLabelProxy allTag : allTags) {
            if (allTag.getTagName().contains(content)) {
                searchTags.add(allTag);
            }
        }
        searchTags.removeAll(myTags);
        searchAdapter.setCondition(content);
        searchAdapter.notifyDataSetChanged();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // userId stays null when the launching intent has no USER_ID extra.
        userId = intent.getStringExtra("USER_ID");
    }

    @Override
    public void showError(int errorcode) {
        showErrorToast(errorcode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(UserLabelManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The same proxy objects go into both lists, so the baseline and the working list start equal.
     * Null input leaves both empty, and all contact tags are requested next either way.
     */
    @Override
    public void handleUserTags(List<IContactLabel> labels) {
        myTags.clear();
        myOriginTags.clear();
        if (labels != null) {
            List<IContactLabelProxy> proxies = IContactLabelProxy.createProxyList(labels);
            myTags.addAll(proxies);
            myOriginTags.addAll(proxies);
        }
        presenter.reqContactTagList();
    }

    /**
     * Builds fresh proxies and marks selected those that myTags contains by equals. getAddData
     * depends on these flags.
     */
    @Override
    public void handleAllTags(List<IContactLabel> labels) {
        allTags.clear();
        if (labels != null) {
            for (IContactLabel label : labels) {
                IContactLabelProxy contactLabelProxy = IContactLabelProxy.createProxy(label);
                if (myTags.contains(contactLabelProxy)) {
                    contactLabelProxy.setSelected(true);
                }
                allTags.add(contactLabelProxy);
            }
        }
        showLabelData();
    }

    /**
     * Draws a chip per chosen tag and checks the matching flowAll positions. It needs both lists
     * loaded, and it notifies the adapter once after the loop.
     */
    private void showLabelData() {
        Log.d(TAG, "showLabelData: " + myTags);
        for (IContactLabelProxy myTag : myTags) {
            addLabel(myTag.getTagName());
        }

        for (int i = 0; i < allTags.size(); i++) {
            IContactLabelProxy tagProxy = allTags.get(i);
            if (myTags.contains(tagProxy)) {
                set.add(i);
                tagAdapter.setSelectedList(set);
            }
        }
        tagAdapter.notifyDataChanged();
    }

    /**
     * Each presenter success reply, from create, remove or add, closes the screen.
     */
    @Override
    public void handleCreateTag() {
        finish();
    }

    @Override
    public void handleRemoveLabelUser() {
        finish();
    }

    @Override
    public void handleAddLabelUser() {
        finish();
    }
}
