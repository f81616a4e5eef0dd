/*
 * Lists people to video-call and starts a RongCallKit video call to the one picked. onCreate must
 * call initView before getData, because initView creates personnelList and the adapter that the
 * response handler fills. The "appidentity" extra chooses the labels and is sent as appIdentity,
 * and the area code is the most specific non-empty stored region code. Tapping a grid cell records
 * its userId and highlights it; the OK button calls that id with the videoTag string placed in
 * front.
 */
package pub.devrel.easypermissions.h;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import io.rong.callkit.RongCallKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.VideoPersonnelBaseBinding;
import app.model.ItemModel;
import app.ui.adapter.MultipleItemAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.farmer.makers.FarmerViewModel;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 视频通话人员列表页面
 * 展示网格员/农户列表，选择其中一位后发起视频通话
 */
public class VideoPersonnelListActivity extends BaseActivity<FarmerViewModel, VideoPersonnelBaseBinding> {

    private MultipleItemAdapter personnelAdapter;
    private List<ItemModel> personnelList;
    /**
     * Empty until a grid cell is tapped; the OK button refuses to call while it stays empty.
     */
    private String userId = "";
    private String appidentity = "";

    /**
     * 加载人员列表数据，区域码取已保存的最细一级
     */
    private void getData() {
        Map data = new HashMap<>();
        data.put("appIdentity", appidentity);
        // Levels are tried from 05 down to 01 and the first non-empty one wins: with 05 empty and
        // 04 set, areaCode is the 04 value; if all five are empty, no areaCode is sent.
        if (StringUtils.isEmptyOrNull(PreferenceUtils.getString("regionCode05", ""))) {
            if (StringUtils.isEmptyOrNull(PreferenceUtils.getString("regionCode04", ""))) {
                if (StringUtils.isEmptyOrNull(PreferenceUtils.getString("regionCode03", ""))) {
                    if (StringUtils.isEmptyOrNull(PreferenceUtils.getString("regionCode02", ""))) {
                        if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("regionCode01", ""))) {
                            data.put("areaCode", PreferenceUtils.getString("regionCode01", ""));
                        }
                    } else {
                        data.put("areaCode", PreferenceUtils.getString("regionCode02", ""));
                    }
                } else {
                    data.put("areaCode", PreferenceUtils.getString("regionCode03", ""));
                }
            } else {
                data.put("areaCode", PreferenceUtils.getString("regionCode04", ""));
            }
        } else {
            data.put("areaCode", PreferenceUtils.getString("regionCode05", ""));
        }
        data.put("pageNum", "1");
        // A single page of up to 999 rows, so the whole list comes back in one request without
        // paging.
        data.put("pageSize", "999");
        viewModel.getPersonnel(data).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty response skips both branches, so showContent is not called for
                // it.
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The on-screen count is the server's "total" field, not the number of
                        // rows parsed.
                        binding.contentText.setText(jsonObject.getString("total"));
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject json = rows.getJSONObject(i);
                            ItemModel model = new ItemModel();
                            model.setUserId(json.getString("userId"));
                            model.setNickName(json.getString("nickName"));
                            // Rows are appended to the existing list; nothing here clears it
                            // first.
                            personnelList.add(model);
                        }
                        personnelAdapter.notifyDataSetChanged();
                        showContent();
                    } catch (JSONException e) {
                        // A parse error keeps any rows added before it failed, refreshes the grid
                        // and leaves the loading state before the toast.
                        e.printStackTrace();
                        personnelAdapter.notifyDataSetChanged();
                        showContent();
                        ToastUtils.showToast("数据加载失败");
                    }
                }
            }
        });
    }

    /**
     * 初始化视图和监听器
     */
    private void initView() {
        appidentity = getIntent().getStringExtra("appidentity");
        // The extra is dereferenced directly, so callers must pass it; FarmerHomeFragment passes
        // "1" for the grid-worker wording, and any other value gives the farmer wording.
        if (appidentity.equals("1")) {
            binding.numText.setText("当前网格员在线人数：");
            binding.titleText.setText("请选择其中一位进行申报");
        } else {
            binding.numText.setText("当前农户在线人数：");
            binding.titleText.setText("请选择其中一位进行沟通");
        }

        personnelList = new ArrayList<>();
        personnelAdapter = new MultipleItemAdapter(VideoPersonnelListActivity.this, personnelList);
        binding.personnelGrid.setAdapter(personnelAdapter);
        // -1 leaves every cell unhighlighted until the first tap.
        personnelAdapter.setSelectedPosition(-1);
        binding.personnelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 设置选中效果
                userId = personnelList.get(position).getUserId();
                // Tapping another cell replaces both userId and the highlighted position;
                // notifyDataSetChanged redraws the grid to move the highlight.
                personnelAdapter.setSelectedPosition(position);
                personnelAdapter.notifyDataSetChanged();
            }
        });
        binding.okText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // 发起视频通话（拼接用户标识前缀）
                if (!StringUtils.isEmptyOrNull(userId)) {
                    RongCallKit.startSingleCall(VideoPersonnelListActivity.this, getResources().getString(R.string.videoTag) + userId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                } else {
                    ToastUtils.showToast("请先选择工作人员");
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_personnel);
        StatusBarUtils.setStatusBarColor(VideoPersonnelListActivity.this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.applyWindowStyle(this);
        setTitle("人员列表");
        initView();
        getData();
    }
}
