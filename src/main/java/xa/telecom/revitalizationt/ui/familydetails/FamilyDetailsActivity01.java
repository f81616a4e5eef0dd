/*
 * Shows and edits the member list of one household, identified by the huId intent extra.
 * loadMembers fetches a fresh LiveData from the view model and binds it to the adapter. It runs on
 * every onResume, including the first after onCreate, and after a member is added through the add
 * dialog. Tapping a member opens PerfectDatumActivity for it, and the next button moves to
 * FamilyDetailsActivity02 with the same huId.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.base.BaseActivity;
import app.databinding.FamilyDetails01Binding;
import app.member.dialog.AddMemberStatusDialog;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class FamilyDetailsActivity01 extends BaseActivity<FamilyDetailsViewModel, FamilyDetails01Binding> {
    private String huId = "";

    private Animation itemAnimation;
    private LayoutAnimationController layoutAnimation;
    private FamilyDetailsAdapter adapter;
    /**
     * Held so the previous request's observers can be removed before a new request is made.
     */
    private LiveData<List<ItemModel>> membersData;

    private void loadMembers() {
        if (membersData != null) {
            // Without this, each reload would leave an older LiveData still observed, and its
            // updates could overwrite the adapter with stale data.
            membersData.removeObservers(this);
        }
        membersData = mViewModel.getMembers(huId);
        membersData.observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                adapter.setNewData(itemModels);
            }
        });
    }

    private void initView() {
        // Read first, since loadMembers, the dialog and both navigation intents depend on it.
        huId = getIntent().getStringExtra("huId");

        // Marks the member-info tab of the included header as the selected one.
        binding.includedFamilyInfo.memberInfoIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.includedFamilyInfo.memberInfoText.setTextColor(Color.parseColor("#333333"));

        itemAnimation = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        layoutAnimation = new LayoutAnimationController(itemAnimation);
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation duration, so with ORDER_NORMAL, child n starts
        // about n × 2 durations after the first.
        layoutAnimation.setDelay(2);

        adapter = new FamilyDetailsAdapter("1");
        binding.byRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.byRecyclerView.setNestedScrollingEnabled(false);
        binding.byRecyclerView.setLoadMoreEnabled(false);
        binding.byRecyclerView.setHasFixedSize(true);
        binding.byRecyclerView.setAdapter(adapter);
        binding.byRecyclerView.setLayoutAnimation(layoutAnimation);

        // Both buttons share one listener that tells them apart by view id.
        binding.tvAdd.setOnClickListener(clickListener);
        binding.tvNext.setOnClickListener(clickListener);

        binding.byRecyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(FamilyDetailsActivity01.this, PerfectDatumActivity.class);
                intent.putExtra("memberId", adapter.getData().get(position).getId());
                intent.putExtra("huId", huId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_details01);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setStatusBarLightMode(this);
        // No load happens here; the onResume that follows onCreate performs the first loadMembers.
        showContent();

        setTitle("户详情编辑");

        initView();
        App.addActivity(this);
    }

    /**
     * Built at construction, so it already exists when initView attaches it in onCreate.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.family_details01_tv_add: {
                    final AddMemberStatusDialog dialog = new AddMemberStatusDialog(FamilyDetailsActivity01.this, huId);
                    // Stops a tap outside from closing the dialog before the member is saved.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setAddCallback(new AddMemberStatusDialog.AddCallback() {
                        @Override
                        public void onAdded() {
                            // Reloads the list so the new member appears without leaving the
                            // screen.
                            loadMembers();
                        }
                    });
                    break;
                }
                case R.id.family_details01_tv_next: {
                    Intent intent = new Intent(FamilyDetailsActivity01.this, FamilyDetailsActivity02.class);
                    intent.putExtra("huId", huId);
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        loadMembers();
    }
}
