/*
 * Shows one progress-query order. loadDetails requests the order by the poorCardId and orderId
 * from the launching intent, then fills the text fields, up to two voice recordings, risk types
 * matched against the fxlx.json dictionary in assets, and a photo grid. Each recording has its own
 * MediaPlayer and AnimationDrawable. Each play handler pauses the other recording if it is
 * playing, onPause pauses both and onDestroy releases both. The refill button sends the loaded
 * order's id to returnOrder and closes the page once a non-empty reply arrives.
 */
package xa.telecom.revitalizationt.farmer.makers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.ProgressDetailsBaseBinding;
import app.model.Category;
import app.ui.adapter.FxlxListAdapter;
import app.ui.adapter.FxlxMultipleAdapter;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.Constants;
import pub.devrel.easypermissions.h.BigImageViewActivity;
import xa.telecom.revitalizationt.utils.AssetJsonUtils;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.ImageLoader;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 进度查询详情界面
 */
public class ProgressDetailsActivity extends BaseActivity<FarmerViewModel, ProgressDetailsBaseBinding> {

    /**
     * Reused by the first load and the refill request. Each response observer dismisses whatever
     * dialog this field holds when the reply comes.
     */
    private Dialog loadingDialog;
    //加载图片
    private ItemAdapter<String> photoAdapter;
    //图片地址集
    private List<String> photoUrls=new ArrayList<>();
    //数据字典集合
    private ArrayList<Category> dictList;
    //风险类型集合
    private List<Category> riskList;
    //自然灾害
    private List<Category.Detail> childList;
    //父级风险类型
    private FxlxMultipleAdapter riskAdapter;
    //子集风险类型
    private FxlxListAdapter childAdapter;
    //订单详情id
    private String detailId = "";
    //情况说明路径
    private String qksmUrl = "";
    //knsb音频路径
    private String knsbUrl = "";
    /**
     * Each player stays null when the order has no matching audio file, and every use outside the
     * click handlers checks for null. The click handlers need no check because their sections are
     * hidden when no player is created.
     */
    private MediaPlayer qksmPlayer;
    private MediaPlayer knsbPlayer;

    //情况说明动画
    private AnimationDrawable qksmAnimation;
    //knsb音频动画
    private AnimationDrawable knsbAnimation;
    /**
     * 加载详情数据
     */
    private void loadDetails() {
        // The dialog is shown before the asset dictionary is read and the request is sent. The
        // response observer dismisses it on any reply.
        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候", true);
        //数据字典
        String readAssetFile = AssetJsonUtils.readAssetFile(ProgressDetailsActivity.this, "fxlx.json");
        //数据字典
        this.dictList = AssetJsonUtils.parseJsonArray(readAssetFile, Category.class);
        //风险类型
        this.riskList = new ArrayList<>();
        //自然灾害
        this.childList = new ArrayList<>();
        // Both values come from the caller's intent extras; a missing extra is stored as null in
        // the map.
        Map<String, String> params = new HashMap<>();
        params.put("poorCardId", getIntent().getStringExtra("poorCardId"));
        params.put("orderId", getIntent().getStringExtra("orderId"));
        mViewModel.getProgressDetails(params).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // The dialog closes first, so an empty reply or a JSON error still leaves the page
                // usable.
                loadingDialog.dismiss();
                if (!StringUtils.isEmptyOrNull(result)) {
                    try {
                        // A missing key throws JSONException here or further down. The catch at
                        // the end then skips every field not yet set, including the photos.
                        JSONObject orderObject = new JSONObject(result).getJSONObject("data");
                        // Saved for the refill request. It stays empty until a reply parses, so
                        // tapping refill before that sends an empty id.
                        detailId = orderObject.getString("id");
                        //姓名
                        binding.tvPoorName.setText(orderObject.getString("poorName"));
                        //身份证号码
                        binding.tvPoorCardId.setText(orderObject.getString("poorCardId"));
                        //住址
                        String region = orderObject.getString("region01") + orderObject.getString("region02") + orderObject.getString("region03") + orderObject.getString("region04") + orderObject.getString("region05");
                        binding.tvAddress.setText(region);
                        //订单编号
                        binding.tvOrderId.setText(orderObject.getString("orderId"));
                        //提交时间
                        binding.tvCreateTime.setText(orderObject.getString("createTime"));
                        //订单状态
                        binding.tvOrderStatus.setText(orderObject.getString("orderStatus"));
                        binding.tvKnsq.setText(orderObject.getString("knsq"));
                        //情况说明
                        binding.tvQksm.setText(orderObject.getString("qksm"));
                        //情况说明音频
                        if (!StringUtils.isEmptyOrNull(orderObject.getString("qksmFile"))) {
                            // The stored value must be an object with a fileUrl, which is appended
                            // to Constants.BASE_URL to form the playback address.
                            JSONObject qksm_object = orderObject.getJSONObject("qksmFile");
                            qksmUrl=Constants.BASE_URL + qksm_object.getString("fileUrl");
                            //显示音频时长
                            showAudioDuration(qksmUrl, binding.tvQksmDuration);
                            // showAudioDuration prepares a separate temporary player only to read
                            // the length. This player is the one used for playback.
                            binding.llQksmAudio.setVisibility(View.GONE);
                            //初始化播放器
                            qksmPlayer = new MediaPlayer();
                            qksmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // When playback ends, the icon background is replaced with the v_anim5
                            // drawable, so the play animation no longer shows.
                            qksmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //设置录音播放图标为暂停
                                    binding.ivQksmAnim.setBackgroundResource(R.drawable.v_anim5);
                                }
                            });
                            try {
                                //网络音频播放
                                qksmPlayer.setDataSource(qksmUrl);
                                // prepareAsync() returns at once, and the section is shown only
                                // once the source is ready. An IOException is only logged.
                                qksmPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        binding.llQksmAudio.setVisibility(View.VISIBLE);
                                    }
                                });
                                qksmPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            binding.llQksmAudio.setVisibility(View.GONE);
                        }
                        //knsb音频
                        if (!StringUtils.isEmptyOrNull(orderObject.getString("knsbFile"))) {
                            JSONObject knsb_object = orderObject.getJSONObject("knsbFile");
                            knsbUrl =Constants.BASE_URL + knsb_object.getString("fileUrl");
                            // Unlike the situation recording, this section is shown at once. Its
                            // player is prepared with the blocking prepare(), so it is ready when
                            // the observer returns.
                            binding.llKnsbAudio.setVisibility(View.VISIBLE);
                            //显示音频时长
                            showAudioDuration(knsbUrl, binding.tvKnsbDuration);
                            //初始化knsb音频播放器
                            knsbPlayer = new MediaPlayer();
                            knsbPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            knsbPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //设置录音播放图标为暂停
                                    binding.ivKnsbAnim.setBackgroundResource(R.drawable.v_anim5);
                                }
                            });
                            try {
                                knsbPlayer.setDataSource(knsbUrl);
                                knsbPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            binding.llKnsbAudio.setVisibility(View.GONE);
                        }
                        //遍历风险类型
                        JSONArray riskLxList = orderObject.getJSONArray("riskLxList");
                        // An entry whose label is not "因自然灾害" is matched by value against the
                        // dictionary category names, and every matching Category is added to
                        // riskList. The adapter is rebuilt after each such entry, so the grid ends
                        // with all matches.
                        for (int i = 0; i < riskLxList.length(); i++) {
                            JSONObject type_object = riskLxList.getJSONObject(i);
                            if (!"因自然灾害".equals(type_object.getString("label"))) {
                                for (int j = 0; j < dictList.size(); j++) {
                                    if (dictList.get(j).getName().equals(type_object.getString("value"))) {
                                        riskList.add(dictList.get(j));
                                    }
                                }
                                //显示父级风险类型
                                riskAdapter = new FxlxMultipleAdapter(ProgressDetailsActivity.this, riskList);
                                binding.gvRiskType.setAdapter(riskAdapter);
                            } else {
                                // The natural-disaster entry lists children. Each child value is
                                // searched for among the item keys of every dictionary category,
                                // and each hit is copied into a new Category.Detail. For example,
                                // two children that each match one item give childList two
                                // details, and a child with no match adds nothing.
                                JSONArray zrzh_jsonArray = type_object.getJSONArray("children");
                                if (zrzh_jsonArray.length() > 0) {
                                    binding.llNaturalDisaster.setVisibility(View.VISIBLE);
                                    for (int m = 0; m < zrzh_jsonArray.length(); m++) {
                                        JSONObject child_object = zrzh_jsonArray.getJSONObject(m);
                                        for (int k = 0; k < dictList.size(); k++) {
                                            for (int r = 0; r < dictList.get(k).getItems().size(); r++) {
                                                if (dictList.get(k).getItems().get(r).getKey().equals(child_object.getString("value"))) {
                                                    //子集风险类型
                                                    Category.Detail item = new Category.Detail();
                                                    item.setKey(dictList.get(k).getItems().get(r).getKey());
                                                    item.setSummary(dictList.get(k).getItems().get(r).getSummary());
                                                    item.setLabel(dictList.get(k).getItems().get(r).getLabel());
                                                    item.setNote(dictList.get(k).getItems().get(r).getNote());
                                                    childList.add(item);
                                                }
                                            }
                                        }
                                    }
                                    //显示子级风险类型
                                    childAdapter = new FxlxListAdapter(ProgressDetailsActivity.this, childList);
                                    binding.gvDisasterType.setAdapter(childAdapter);
                                } else {
                                    // An empty children array hides the natural-disaster section.
                                    // If no such entry exists, the section keeps its layout
                                    // visibility.
                                    binding.llNaturalDisaster.setVisibility(View.GONE);
                                }
                            }
                        }
                        //刷新照片
                        if (!StringUtils.isEmptyOrNull(orderObject.getString("fileList"))) {
                            JSONArray photo_array = orderObject.getJSONArray("fileList");
                            for (int k = 0; k < photo_array.length(); k++) {
                                JSONObject photo_object = photo_array.getJSONObject(k);
                                // Photo addresses are built the same way as the audio ones and
                                // appended to the shared photoUrls. The adapter already set on
                                // gvPhoto is then told to redraw.
                                photoUrls.add(Constants.BASE_URL + photo_object.getString("fileUrl"));
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The response observer calls notifyDataSetChanged on this adapter, so it must be assigned
        // before a reply is delivered.
        photoAdapter = new ItemAdapter<String>(ProgressDetailsActivity.this, photoUrls, R.layout.photo_item) {
            @Override
            public void bindView(ViewHolder holder, String photoUrl, int position) {
                ImageView img = (ImageView) holder.findView(R.id.photo_itme_img);

                // photoUrl is the full URL, already prefixed with BASE_URL.
                ImageLoader.loadImageForFragment(ProgressDetailsActivity.this,photoUrl, img);
            }
        };
        //设置图片适配器
        binding.gvPhoto.setAdapter(photoAdapter);
        //图片的点击事件
        binding.gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //照片放大功能
                Intent intent = new Intent(ProgressDetailsActivity.this, BigImageViewActivity.class);
                intent.putExtra("position", position);
                // The cast holds because photoUrls is created as an ArrayList. The viewer receives
                // the full list together with the tapped index.
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) photoUrls);
                startActivity(intent);
            }
        });
        binding.btnRefill.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                //加载中弹框
                loadingDialog = DialogUtils.showLoadingDialog(ProgressDetailsActivity.this, "正在拼命加载，请稍候", true);
                Map<String, String> params = new HashMap<>();
                // detailId is the id field of the loaded order, not the orderId extra.
                params.put("id", detailId);
                mViewModel.returnOrder(params).observe(ProgressDetailsActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String result) {
                        loadingDialog.dismiss();
                        if (!StringUtils.isEmptyOrNull(result)) {
                            // Any non-empty reply is shown as a toast and ends the page; an empty
                            // one only closes the dialog.
                            ToastUtils.showToast(result);
                            finish();
                        }
                    }
                });
            }
        });
        //点击播放情况说明录音
        binding.llQksmAudio.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The animated drawable is set again on every tap, and the handler then starts or
                // stops the animation it gets back.
                binding.ivQksmAnim.setBackgroundResource(R.drawable.play_anim);
                qksmAnimation = (AnimationDrawable) binding.ivQksmAnim.getBackground();
                if (!qksmPlayer.isPlaying()) {
                    // Only one recording plays at a time: starting this one pauses the other and
                    // stops its animation. knsbAnimation is set whenever knsbPlayer is playing,
                    // because only the knsb click handler starts that player.
                    if (knsbPlayer!=null&&knsbPlayer.isPlaying()) {
                        knsbPlayer.pause();
                        knsbAnimation.stop();
                    }
                    //播放录音
                    qksmPlayer.start();
                    qksmAnimation.start();
                } else {
                    //暂停录音
                    qksmPlayer.pause();
                    qksmAnimation.stop();
                }
            }
        });

        //点击播放knsb录音
        binding.llKnsbAudio.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                binding.ivKnsbAnim.setBackgroundResource(R.drawable.play_anim);

                knsbAnimation = (AnimationDrawable) binding.ivKnsbAnim.getBackground();
                // Same toggle as the situation recording, with the roles swapped; qksmAnimation is
                // likewise set whenever qksmPlayer is playing.
                if (!knsbPlayer.isPlaying()) {
                    if (qksmPlayer!=null&&qksmPlayer.isPlaying()) {
                        qksmPlayer.pause();
                        qksmAnimation.stop();
                    }
                    //播放录音
                    knsbPlayer.start();
                    knsbAnimation.start();
                } else {
                    //暂停录音
                    knsbPlayer.pause();
                    knsbAnimation.stop();
                }
            }
        });
    }
    /**
     * 显示录音时长
     */
    private void showAudioDuration(String audioUrl, TextView view) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            // prepare() blocks until the remote source can be read. The temporary player is
            // released right after the duration is read.
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            // getDuration gives milliseconds, and integer division drops the remainder, so 65,400
            // ms shows as 65".
            view.setText(duration / 1000 + "\"");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_details);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        // The window is set up and content shown before loadDetails shows its loading dialog.
        WindowUtils.setup(ProgressDetailsActivity.this);
        //页面显示
        showContent();
        setTitle("进度查询");
        //加载详情
        loadDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放播放器资源
        if (qksmPlayer!=null) {
            // Releasing frees each player's native resources, and neither player may be used
            // afterwards.
            qksmPlayer.release();
        }
        if (knsbPlayer!=null) {
            knsbPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        if (qksmPlayer!=null&&qksmPlayer.isPlaying()) {
            // Only the players are paused here; the icon animations are not touched, and playback
            // can resume from the same position.
            qksmPlayer.pause();
        }
        if (knsbPlayer!=null&&knsbPlayer.isPlaying()) {
            knsbPlayer.pause();
        }
    }
}
