/*
 * Edits a guide as an ordered list of items in a TravelsContentAdapter: one title item, plus text,
 * stage and image items. onCreate fills the list either from a JSON "array" extra together with an
 * "ID", or from a single title taken from "CONTENT". Editor screens send their changes back
 * through onActivityResult, keyed by request code, and a sort screen returns a reordered list.
 * Draft and submit flatten the list into a SubmitBean and send it as a new save when id is empty,
 * or as an update otherwise. On success, returned ids are copied onto the items and the next
 * screen opens.
 */
package com.dravevel.android.ui.guide.strategy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.guide.strategy.TravelsContentAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.entity.strategy.StralegySubmitBean;
import com.dravevel.android.entity.strategy.SubmitBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TravelsContentActivity extends BaseActivity {
    @Bind(R.id.img_tag)
    ImageView img_tag;

    /**
     * Request code for the sort screen; its result is handled under the REQUEST_CODE case of
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1040;
    @Bind(R.id.rl_catalog)
    LinearLayout rl_catalog;
    @Bind(R.id.catalog_recyclerView)
    RecyclerView catalog_recyclerView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * adapter holds the editable list. catalogAdapter is a second adapter, in catalog mode, filled
     * from the same items only while the catalog panel is open.
     */
    private TravelsContentAdapter adapter;
    private TravelsContentAdapter catalogAdapter;
    /**
     * An empty id routes saves through submit. It is set from the "ID" extra and, after a server
     * response, from the content whose indexOrder is 0.
     */
    private String id = "";

    /**
     * These values only choose the follow-up screen in httpResultIntent; the status sent to the
     * server is passed separately in requestIntent.
     */
    private static final int SUBMIT = 7;
    private static final int UPDATE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelscontent);
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TravelsContentAdapter(this);
        catalogAdapter = new TravelsContentAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // A missing or empty "array" starts a new guide that holds only a title item, and id stays
        // "".
        String json = getIntent().getStringExtra("array");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            id = getIntent().getStringExtra("ID");

            // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
            // TravelsContentBean objects rather than maps.
            List<TravelsContentBean> list = gson.fromJson(json, new TypeToken<List<TravelsContentBean>>() {
            }.getType());
            adapter.addAll(list);
        } else {
            TravelsContentBean titlebean = new TravelsContentBean();
            String title = getIntent().getStringExtra("CONTENT");
            titlebean.isTitle = true;
            titlebean.setTitle(title);
            adapter.add(titlebean);
        }
    }


    /**
     * Sends the current items as JSON; the sort screen returns the reordered list under
     * REQUEST_CODE.
     */
    @OnClick(R.id.txt_sort)
    public void onclicck_sort(View v) {
        Intent intent = new Intent(this, TravelsSortActivity.class);
        Gson gson = new Gson();
        String value = gson.toJson(adapter.getList());
        intent.putExtra("array", value);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @OnClick(R.id.img_tag)
    public void onclick_taggleCatalog(View v) {
        // The tag flips between "close" and "open". Any other value, such as no tag, becomes
        // "close" on the first tap, which hides the panel.
        img_tag.setTag("close".equals(img_tag.getTag()) ? "open" : "close");
        rl_catalog.setVisibility("close".equals(img_tag.getTag()) ? View.GONE : View.VISIBLE);
        // Each opening refills the catalog from the adapter's current items. Closing clears it, so
        // the next opening starts from an empty catalog adapter.
        if (rl_catalog.getVisibility() == View.VISIBLE) {
            // A new layout manager is created because a LayoutManager can be attached to only one
            // RecyclerView, and recyclerView already owns the one from onCreate.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            catalog_recyclerView.setLayoutManager(mLayoutManager);
            catalogAdapter.setCatalog(true);
            catalogAdapter.addAll(adapter.getList());
            catalog_recyclerView.setAdapter(catalogAdapter);
        } else {
            catalogAdapter.clear();
        }
    }


    @OnClick(R.id.txt_draft)
    public void onclick_draft(View v) {
        requestIntent(UPDATE);
    }

    @OnClick(R.id.txt_submit)
    public void onclick_submit(View v) {
        requestIntent(SUBMIT);
    }

    /**
     * The endpoint depends only on id: an empty id means a new save with status 7, otherwise an
     * update with status 10. intentCode only decides which screen opens afterwards.
     */
    private void requestIntent(int intentCode) {
        if (TextUtils.isEmpty(id))
            submit(7, intentCode);
        //新增
        else update(10, intentCode);
        //更新
    }

    private void update(int status, final int intentCode) {
        // Both saves require a title, and a list of one item (for example only the title) is
        // rejected before any request is built.
        if (!adapter.hasTitleData()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getList().size() <= 1) {
            Toast.makeText(this, "攻略至少含有一个内容", Toast.LENGTH_SHORT).show();
            return;

        }
        SubmitBean bean = new SubmitBean();
        // img is the number of local images, counted by the helper while it fills bean.
        int img = adapterDataTohttpDataResultImgCount(true, status, bean);
        RequestData.updateStrategy(this, id, bean, img, new HttpCallBack<StralegySubmitBean>(StralegySubmitBean.class, this) {
            @Override
            public void success(HttpResultBean<StralegySubmitBean> bean) {

                // On success, the ids are copied back first, then the adapter's update marks are
                // reset, and only then does the next screen open.
                responseDataToAdapterData(bean.getData());
                adapter.resetUpdate();
                httpResultIntent(intentCode);
            }
        });
    }

    private void submit(int status, final int intentCode) {
        if (!adapter.hasTitleData()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getList().size() <= 1) {
            Toast.makeText(this, "攻略至少含有一个内容", Toast.LENGTH_SHORT).show();
            return;

        }
        SubmitBean bean = new SubmitBean();
        int img = adapterDataTohttpDataResultImgCount(false, status, bean);
        // A new save also carries the stored "token" and passes id, which is empty on this path.
        String token = SpFile.getString("token");
        RequestData.getMyStrategySave(this, id, token, bean, img, new HttpCallBack<StralegySubmitBean>(StralegySubmitBean.class, this) {
            @Override
            public void success(HttpResultBean<StralegySubmitBean> bean) {
                responseDataToAdapterData(bean.getData());
                adapter.resetUpdate();
                httpResultIntent(intentCode);
            }
        });

    }

    private void httpResultIntent(int intentCode) {
        // When submitting, the tag-choosing screen receives id, which responseDataToAdapterData
        // has just set from the response. A draft instead opens the draft list.
        if (intentCode == SUBMIT) {
            //关联标签
            Intent intent = new Intent(this, TravelsChooseTagActivity.class);
            intent.putExtra("ID", id);
            startActivity(intent);
        } else {
            //草稿
            Intent intent = new Intent(this, DraftstrategylistActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the request from the live items followed by the deleted items, so deleted items get
     * index orders after all live ones. The title item sets title, language and status and is not
     * added as content. Every other item becomes a Contents whose indexOrder is its position in
     * the combined list. Example: [title, local image, text] plus one deleted "http" image gives
     * orders 1, 2, 3, with statuses "1", "1", "0", and a return value of 1.
     */
    private int adapterDataTohttpDataResultImgCount(boolean update, int status, SubmitBean bean) {
        int sumImg = 0;
        // With a null bean nothing is filled and 0 is returned.
        if (bean != null) {
            List<TravelsContentBean> datas = new ArrayList<>();
            datas.addAll(adapter.getList());
            datas.addAll(adapter.getDeleteDatas());

            for (int i = 0; i < datas.size(); i++) {
                // 添加标题
                TravelsContentBean tempBean = datas.get(i);
                if (tempBean.isTitle) {
                    bean.setTitle(tempBean.getTitle());
                    bean.setLang(Config.LANG);
                    bean.setStatus(status);
                } else {
                    if (tempBean.isImg) {
                        // 非网络图片（不以http开头）计入待上传数量
                        if (!tempBean.getValue().startsWith("http")) {
                            sumImg++;
                        }
                    }

                    SubmitBean.Contents contents = new SubmitBean.Contents();
                    contents.setIndexOrder(i);
                    contents.setId(tempBean.getId());
                    contents.setContent(tempBean.getValue());
                    contents.setType(tempBean.loadTye());
                    contents.setRelationName(tempBean.getImgAdr());
                    contents.setStauts(tempBean.isDelete ? "0" : "1");
                    bean.getContents().add(contents);
                }
            }
        }
        return sumImg;
    }

    /**
     * Sorts the returned contents by indexOrder, then walks by index i. Adapter item i takes the
     * id of the i-th content only when that content's indexOrder equals i. Example: orders 0, 2
     * give item 0 the first id and, at i=1, leave item 1 unchanged because 2 ≠ 1. The content with
     * order 0 also becomes the activity's id.
     */
    private void responseDataToAdapterData(StralegySubmitBean bean) {
        if (bean.getContents() != null) {
            List<StralegySubmitBean.ContentsBean> list = bean.getContents();
            Collections.sort(list, new Comparator<StralegySubmitBean.ContentsBean>() {
                @Override
                public int compare(StralegySubmitBean.ContentsBean o1, StralegySubmitBean.ContentsBean o2) {
                    return o1.getIndexOrder() - o2.getIndexOrder();
                }
            });
            for (int i = 0; i < list.size(); i++) {
                TravelsContentBean travelsContentBean = adapter.get(i);
                StralegySubmitBean.ContentsBean contentsBean = list.get(i);
                if (contentsBean.getIndexOrder() == i)
                    travelsContentBean.setId(contentsBean.getId() + "");
                if (contentsBean.getIndexOrder() == 0)
                    id = contentsBean.getId() + "";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A title edit only replaces the title of the item at that position.
            case 1000:
                // 编辑标题返回
                if (resultCode == TravelsTitleActivity.RESPONSE_TITLE && data != null) {
                    int postion = data.getIntExtra("ID", 0);
                    boolean isAdd = data.getBooleanExtra("TAG_ADD", false);
                    String value = data.getStringExtra("CONTENT");
                    TravelsContentBean bean = adapter.get(postion);
                    bean.setTitle(value);
                    adapter.notifyItemChanged(postion);
                }
                break;

            case 1001:
                // 编辑纯文本
                if (resultCode == TravelsAddContentActivity.RESPONSE_CONTENT && data != null) {
                    int postion = data.getIntExtra("ID", 0);
                    boolean isAdd = data.getBooleanExtra("TAG_ADD", false);
                    String value = data.getStringExtra("CONTENT");
                    // 新增
                    if (isAdd) {
                        TravelsContentBean bean = new TravelsContentBean();
                        bean.isText = true;
                        bean.setText(value);
                        bean.isupdate = true;
                        adapter.add(bean, postion + 1);
                    } else {
                        // 修改
                        TravelsContentBean bean = adapter.get(postion);
                        if (bean != null) {
                            bean.setText(value);
                            bean.isupdate = true;
                            adapter.notifyItemChanged(postion);
                        }
                    }

                }

                break;

            case 1002:
                // 编辑图片
                if (resultCode == AlbumActivity.RESPONSE_ALBUM && data != null) {
                    int postion = data.getIntExtra("ID", 0);
                    String value = data.getStringExtra("array");
                    if (!TextUtils.isEmpty(value)) {
                        Gson gson = new Gson();
                        List<SingleImageModel> list = gson.fromJson(value, new TypeToken<List<SingleImageModel>>() {
                        }.getType());
                        // A null or empty parsed list leaves the switch, so the single "BEAN"
                        // image is not checked in that case.
                        if (list == null || list.isEmpty()) {
                            break;
                        }
                        for (SingleImageModel model : list) {
                            TravelsContentBean tempBean = new TravelsContentBean();
                            tempBean.isImg = true;
                            tempBean.setImg(model.path);
                            tempBean.setImgAdr(model.adr);
                            tempBean.isupdate = true;
                            adapter.add(tempBean, ++postion);
                        }
                    }
                    // 新增单张图片
                    SingleImageModel imageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
                    if (imageModel != null) {
                        TravelsContentBean bean = new TravelsContentBean();
                        bean.setImg(imageModel.path);
                        bean.setImgAdr(imageModel.adr);
                        bean.isImg = true;
                        bean.isupdate = true;
                        adapter.add(bean, ++postion);
                    }
                }
                break;
            case 1003:
                // 编辑阶段
                if (resultCode == 10003 && data != null) {
                    int postion = data.getIntExtra("ID", 0);
                    boolean isAdd = data.getBooleanExtra("TAG_ADD", false);
                    String value = data.getStringExtra("CONTENT");
                    // 新增
                    if (isAdd) {
                        TravelsContentBean bean = new TravelsContentBean();
                        bean.isStage = true;
                        bean.isupdate = true;
                        bean.setStage(value);
                        adapter.add(bean, postion + 1);
                    } else {
                        // 修改
                        TravelsContentBean bean = adapter.get(postion);
                        if (bean != null) {
                            bean.setStage(value);
                            bean.isupdate = true;
                            adapter.notifyItemChanged(postion);
                        }
                    }

                }
                break;
            case 1005:
                if (resultCode == 10003 && data != null) {
                    data.getIntExtra("ID", 0);
                }
                break;

            case 1004:
                // 编辑图片
                if (resultCode == TravelsUpdateImgActivity.RESPONSE_UPDATE_IMG && data != null) {
                    int postion = data.getIntExtra("ID", 0);
                    TravelsContentBean bean = (TravelsContentBean) data.getSerializableExtra("BEAN");
                    if (bean != null) {
                        if (TextUtils.isEmpty(bean.getImg())) {
                            adapter.delete(postion);
                        } else {
                            TravelsContentBean adapterBean = adapter.get(postion);
                            adapterBean.setImg(bean.getImg());
                            adapterBean.setImgAdr(bean.getImgAdr());
                            adapterBean.isupdate = true;
                            adapter.notifyItemChanged(postion);
                        }
                    }

                }
                break;

            case REQUEST_CODE:
                // 排序返回
                if (resultCode == TravelsSortActivity.RESPONSE_CODE && data != null) {
                    String result = data.getStringExtra("array");
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();

                        List<TravelsContentBean> list = gson.fromJson(result, new TypeToken<List<TravelsContentBean>>() {
                        }.getType());
                        adapter.clear();
                        adapter.addAll(list);
                        adapter.updateToAll();
                    }
                }
                break;
        }

    }

    @OnClick(R.id.binding_phone_back)
    public void onclick_back(View v) {
        back();
    }

    /**
     * The back key is consumed and sent to the confirmation dialog, so the screen finishes only
     * when the user confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The positive button finishes the activity; the negative button only dismisses the dialog.
     */
    private void back() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.dialog);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("您要离开此页面吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                });
        normalDialog.show();
    }


}
