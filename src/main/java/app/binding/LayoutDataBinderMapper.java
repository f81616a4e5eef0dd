/*
 * Turns an inflated view and its Android layout resource id into the matching data binding object
 * for the layouts listed here. getDataBinder first translates the resource id through the static
 * LAYOUT_IDS table into a compact index from 1 to 96 and rejects a view without a tag. It then
 * hands the index to one of two switch methods, chosen by splitting the indices into blocks of 50.
 * Each case checks that the view tag names the expected layout and constructs the binding class
 * paired with it, or throws when the tag disagrees. Layout ids absent from the table give null,
 * and getDependencies adds the library's base adapters mapper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AddTroubleshootBinding;
import app.databinding.FarmerHomeBinding;
import app.databinding.PeasantGatherBinding;
import app.databinding.VideoPersonnelBinding;
import app.databinding.FamilyDetailsBinding;
import app.databinding.MyProfileBindingImpl;
import app.databinding.ZxtChartBindingImpl;
import app.databinding.CcyFormBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.PerfectFormBindingImpl;
import app.databinding.VillageFeelingBindingImpl;
import app.databinding.FmDtsLayoutBindingImpl;
import app.databinding.ScreeningObjectBindingImpl;
import app.databinding.YearStepViewBindingImpl;
import app.databinding.VillageFeelingFzzkBindingImpl;
import app.databinding.ToolbarLoadingBindingImpl;
import app.databinding.ActivityFarmerMyBinding;
import app.databinding.ActivityPovertyDetailsBinding;
import app.databinding.ActivityWelcomeBinding;
import app.databinding.FamilyDetails03LayoutYyBinding;
import app.databinding.GdHcyRcItemBinding;
import app.databinding.GeneralListItemBinding;
import app.databinding.VillageFeelingJcxxBinding;
import app.databinding.ActivityBasicsInformationBinding;
import app.databinding.GeneralDetailBindingImpl;
import app.databinding.FamilyDetails02BindingImpl;
import app.databinding.YsxyBindingImpl;
import app.databinding.FmDtsYzyBindingImpl;
import app.databinding.JcpfItemBinding;
import app.databinding.ScshyjBinding;
import app.databinding.RkxxBinding;
import app.databinding.DeclareSuccessBinding;
import app.databinding.GeneralListBinding;
import app.databinding.ProgressDetailsBinding;
import app.databinding.FxpcFormBinding;
import app.databinding.ZzyFormBinding;
import app.databinding.QtzfItemBinding;
import app.databinding.MarginListItemBinding;
import app.databinding.VfShtjBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.ScrollPageBinding;
import app.databinding.ProgressListBinding;
import app.databinding.FzxxBinding;
import app.databinding.FamilyDetails04BindingImpl;
import app.databinding.HcyListBinding;
import app.databinding.InspectionInfoBinding;
import app.databinding.PerfectInfoBinding;
import app.databinding.FamilyDetails03Binding;
import app.databinding.ProgressQueryBinding;
import app.databinding.PcrzBinding;
import app.core.binding.databinding.NhxqEditBinding;
import app.databinding.GdJcpfBinding;
import app.databinding.FamilyDetails05Binding;
import app.databinding.EnterScreenHomeBinding;
import app.databinding.EnterScreenFinishBinding;
import app.databinding.IncomeAndExpenseBinding;
import app.databinding.OtherEditBinding;
import app.databinding.TitleBarBinding;
import app.databinding.FamilyDetailsQtzfBindingImpl;
import app.databinding.BasicInfoBinding;
import app.databinding.PoorInfoBinding;
import app.databinding.EnterBinding;
import app.databinding.LoginBinding;
import app.databinding.PerfectInfoBindingImpl;
import app.databinding.EduInfoBindingImpl;
import app.databinding.FamilyDetailsBindingImpl;
import app.databinding.FamilyMembersBindingImpl;
import app.databinding.PovertyItemBindingImpl;
import app.databinding.EnterDetailsBindingImpl;
import app.databinding.MainPageBinding;
import app.databinding.TpGeneralDetailsBindingImpl;
import app.databinding.EnterHistoryItemBinding;
import app.databinding.StatusViewBinding;
import app.databinding.SafetyInfoBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.EnterHistoryDetailsBinding;
import app.databinding.MakersDeclareBinding;
import app.databinding.TpjcPerfectDatumBindingImpl;
import app.databinding.EnterListItemBinding;
import app.databinding.EnterHistoryBinding;
import app.databinding.GdNhxqBinding;
import app.databinding.ScreeningLogItemBinding;
import app.databinding.FamilyDetails01BindingImpl;
import app.databinding.MarginDetailBinding;
import app.databinding.TpjcProductionOfLifeBindingImpl;
import app.databinding.ProgressItemBinding;
import app.databinding.EnterListBinding;
import app.databinding.SafetyInspectionBinding;
import app.databinding.LabelTextBinding;
import app.databinding.FamilyDetailsFinishBindingImpl;
import app.databinding.MemberMarginBinding;
import app.databinding.TroubleshootDetailsBindingImpl;
import app.databinding.FamilyDetails02FormBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.GdSettingBinding;
import app.databinding.TroubleshootDetailsFxpcBinding;

import xa.telecom.revitalizationt.R;

/**
 * A DataBinderMapper whose instances keep no fields of their own. Everything they read is the
 * static LAYOUT_IDS table, so any number of instances give identical answers for the same layout
 * id and view.
 */
public class LayoutDataBinderMapper extends DataBinderMapper{

    /**
     * Keyed by R.layout resource id, valued by the compact index that the switch methods use as
     * their case label. SparseIntArray.get returns 0 for a key that was never put, so the indices
     * start at 1 and 0 doubles as "not a layout of this mapper"; getDataBinder relies on that by
     * testing for a value above 0. The initial capacity of 96 equals the number of put calls
     * below, so filling the table does not need to grow its arrays.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(96);

    static {
        // Runs once when the class is initialised, before any getDataBinder call can read the
        // table. Each index must match exactly one case label in bindFirstGroup or
        // bindSecondGroup: an entry put here with no case yields null from the switch, and a case
        // with no entry is never reached. Putting the same resource id twice keeps only the later
        // index. A new layout given index 97 would still fall in group (97 - 1) / 50 = 1, but
        // index 101 would give group 2, which getDataBinder has no branch for.
        LAYOUT_IDS.put(R.layout.activity_add_troubleshoot, 1);
        // activity_base takes index 2 and is built by case 2 of bindFirstGroup; the index, not the
        // resource id, is what ties the two together.
        LAYOUT_IDS.put(R.layout.activity_base, 2);
        LAYOUT_IDS.put(R.layout.activity_basics_information, 3);
        LAYOUT_IDS.put(R.layout.activity_declare_success, 4);
        LAYOUT_IDS.put(R.layout.activity_empty_door, 5);
        LAYOUT_IDS.put(R.layout.activity_empty_perfect_datum, 6);
        LAYOUT_IDS.put(R.layout.activity_enter_a_screen, 7);
        LAYOUT_IDS.put(R.layout.activity_enter_a_screen_finish, 8);
        LAYOUT_IDS.put(R.layout.activity_enter_a_visit, 9);
        LAYOUT_IDS.put(R.layout.activity_enter_details, 10);
        LAYOUT_IDS.put(R.layout.activity_enter_history_details, 11);
        LAYOUT_IDS.put(R.layout.activity_family_details01, 12);
        LAYOUT_IDS.put(R.layout.activity_family_details_finish, 13);
        LAYOUT_IDS.put(R.layout.activity_farmer_home, 14);
        LAYOUT_IDS.put(R.layout.activity_farmer_main, 15);
        LAYOUT_IDS.put(R.layout.activity_farmer_my, 16);
        LAYOUT_IDS.put(R.layout.activity_general_details, 17);
        LAYOUT_IDS.put(R.layout.activity_general_list, 18);
        LAYOUT_IDS.put(R.layout.activity_header_base, 19);
        LAYOUT_IDS.put(R.layout.activity_huindustry_edit, 20);
        LAYOUT_IDS.put(R.layout.activity_income_and_expenses, 21);
        LAYOUT_IDS.put(R.layout.activity_login, 22);
        LAYOUT_IDS.put(R.layout.activity_main, 23);
        LAYOUT_IDS.put(R.layout.activity_makers_declare, 24);
        LAYOUT_IDS.put(R.layout.activity_margin_details, 25);
        LAYOUT_IDS.put(R.layout.activity_margin_member, 26);
        LAYOUT_IDS.put(R.layout.activity_ordinary_peasant_gather, 27);
        LAYOUT_IDS.put(R.layout.activity_perfect_datum, 28);
        LAYOUT_IDS.put(R.layout.activity_poverty_details, 29);
        LAYOUT_IDS.put(R.layout.activity_production_of_life, 30);
        LAYOUT_IDS.put(R.layout.activity_progress_details, 31);
        LAYOUT_IDS.put(R.layout.activity_progress_list, 32);
        LAYOUT_IDS.put(R.layout.activity_progress_query, 33);
        LAYOUT_IDS.put(R.layout.activity_qtzf_edit, 34);
        LAYOUT_IDS.put(R.layout.activity_scan_perfect_datum, 35);
        LAYOUT_IDS.put(R.layout.activity_tp_general_details, 36);
        LAYOUT_IDS.put(R.layout.activity_tpjc_perfect_datum, 37);
        LAYOUT_IDS.put(R.layout.activity_tpjc_production_of_life, 38);
        LAYOUT_IDS.put(R.layout.activity_troubleshoot_details, 39);
        LAYOUT_IDS.put(R.layout.activity_video_personnel, 40);
        LAYOUT_IDS.put(R.layout.activity_village_feeling, 41);
        LAYOUT_IDS.put(R.layout.activity_welcome, 42);
        LAYOUT_IDS.put(R.layout.activity_ysxy_webview, 43);
        LAYOUT_IDS.put(R.layout.add_troubleshoot_fxpc, 44);
        LAYOUT_IDS.put(R.layout.add_troubleshoot_fzxx, 45);
        LAYOUT_IDS.put(R.layout.add_troubleshoot_pcrz, 46);
        LAYOUT_IDS.put(R.layout.base_header_title_bar, 47);
        LAYOUT_IDS.put(R.layout.empty_detail_jcxx, 48);
        LAYOUT_IDS.put(R.layout.enter_history_item, 49);
        LAYOUT_IDS.put(R.layout.enter_operate_item, 50);
        // Index 51 is the first one served by bindSecondGroup, because (51 - 1) / 50 = 1; every
        // earlier index lands in bindFirstGroup.
        LAYOUT_IDS.put(R.layout.family_details01_item, 51);
        LAYOUT_IDS.put(R.layout.family_details02, 52);
        LAYOUT_IDS.put(R.layout.family_details03, 53);
        LAYOUT_IDS.put(R.layout.family_details03_layout_ly, 54);
        LAYOUT_IDS.put(R.layout.family_details03_layout_yy, 55);
        LAYOUT_IDS.put(R.layout.family_details03_layout_yzy, 56);
        LAYOUT_IDS.put(R.layout.family_details03_layout_zzy, 57);
        LAYOUT_IDS.put(R.layout.family_details04, 58);
        LAYOUT_IDS.put(R.layout.family_details05, 59);
        LAYOUT_IDS.put(R.layout.family_details_qtzf, 60);
        LAYOUT_IDS.put(R.layout.family_details_top, 61);
        LAYOUT_IDS.put(R.layout.fragment_base, 62);
        LAYOUT_IDS.put(R.layout.fragment_enter_history, 63);
        LAYOUT_IDS.put(R.layout.fragment_enter_operate, 64);
        LAYOUT_IDS.put(R.layout.fragment_home, 65);
        LAYOUT_IDS.put(R.layout.fragment_my, 66);
        LAYOUT_IDS.put(R.layout.fragment_screening_object, 67);
        LAYOUT_IDS.put(R.layout.gd_hcy_rc_item, 68);
        LAYOUT_IDS.put(R.layout.gd_jcpf_item, 69);
        LAYOUT_IDS.put(R.layout.gd_qtzf_item, 70);
        LAYOUT_IDS.put(R.layout.general_detail_hcy, 71);
        LAYOUT_IDS.put(R.layout.general_detail_jcpf, 72);
        LAYOUT_IDS.put(R.layout.general_detail_jcxx, 73);
        LAYOUT_IDS.put(R.layout.general_detail_jtcy, 74);
        LAYOUT_IDS.put(R.layout.general_detail_lbcsbz, 75);
        LAYOUT_IDS.put(R.layout.general_detail_nhxq, 76);
        LAYOUT_IDS.put(R.layout.general_detail_scshtj, 77);
        LAYOUT_IDS.put(R.layout.general_detail_szxx, 78);
        LAYOUT_IDS.put(R.layout.general_detail_szxx_zxt, 79);
        LAYOUT_IDS.put(R.layout.general_detail_xscs, 80);
        LAYOUT_IDS.put(R.layout.general_list_item, 81);
        LAYOUT_IDS.put(R.layout.margin_detail_scshtj, 82);
        LAYOUT_IDS.put(R.layout.margin_list_item, 83);
        // The resource is spelled marigin_detail_jcxx, and the tag string in case 84 uses the same
        // spelling; the two must stay identical for the tag comparison to succeed.
        LAYOUT_IDS.put(R.layout.marigin_detail_jcxx, 84);
        LAYOUT_IDS.put(R.layout.nhxq_edit, 85);
        LAYOUT_IDS.put(R.layout.poverty_detail_jcxx, 86);
        LAYOUT_IDS.put(R.layout.poverty_list_item, 87);
        LAYOUT_IDS.put(R.layout.progress_list_item, 88);
        LAYOUT_IDS.put(R.layout.screening_log_item, 89);
        LAYOUT_IDS.put(R.layout.screening_object_item, 90);
        LAYOUT_IDS.put(R.layout.troubleshoot_details_fxpc, 91);
        LAYOUT_IDS.put(R.layout.village_feeling_ccy, 92);
        LAYOUT_IDS.put(R.layout.village_feeling_fzzk, 93);
        LAYOUT_IDS.put(R.layout.village_feeling_jcxx, 94);
        LAYOUT_IDS.put(R.layout.village_feeling_rkxx, 95);
        // Index 96 is the last entry and the highest case label in bindSecondGroup, since (96 - 1)
        // / 50 = 1.
        LAYOUT_IDS.put(R.layout.village_feeling_sctj, 96);
    }

    /**
     * Builds the binding for indices 1 to 50. Every case follows one shape: the view tag must
     * equal "layout/" plus the layout name plus "_0", in which case the paired binding class is
     * constructed from the component and the view. Otherwise an IllegalArgumentException reports
     * the layout name and the tag actually received. An index outside 1 to 50 matches no case and
     * yields null, though getDataBinder only sends indices whose group is 0.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId,
                                                 Object tag){
        // The switch runs on the compact index rather than on the resource id, so the case labels
        // are the small constants 1 to 50 assigned in the static block.
        switch (localizedLayoutId){
            // For example, a view tagged "layout/activity_add_troubleshoot_0" produces an
            // AddTroubleshootBinding, while the same index with a tag such as
            // "layout/activity_base_0" throws instead of building any binding.
            case 1:
                // equals is called on the string literal, so a tag of any other type, or any other
                // string, simply fails the comparison here rather than throwing; the comparison is
                // exact, so the "_0" suffix must be present.
                if ("layout/activity_add_troubleshoot_0".equals(tag)) {
                    // The component and view are passed to the binding constructor exactly as
                    // received by getDataBinder.
                    return new AddTroubleshootBinding(component, view);
                }
                // Every case ends in a return or a throw, so control never falls through into the
                // next case label.
                throw new IllegalArgumentException("The tag for activity_add_troubleshoot is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_base_0".equals(tag)) {
                    // Binding class names do not follow the layout names, so this switch is the
                    // only place that pairs them: activity_base is built as
                    // ToolbarLoadingBindingImpl.
                    return new ToolbarLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_basics_information_0".equals(tag)) {
                    return new ActivityBasicsInformationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_basics_information is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_declare_success_0".equals(tag)) {
                    return new DeclareSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_declare_success is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_empty_door_0".equals(tag)) {
                    return new DetailPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_empty_door is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_empty_perfect_datum_0".equals(tag)) {
                    // PerfectInfoBinding here, for activity_empty_perfect_datum, and
                    // PerfectInfoBindingImpl in case 35, for activity_scan_perfect_datum, are two
                    // separately imported classes; changing one case does not affect the other.
                    return new PerfectInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_empty_perfect_datum is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_enter_a_screen_0".equals(tag)) {
                    return new EnterScreenHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_a_screen is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_enter_a_screen_finish_0".equals(tag)) {
                    return new EnterScreenFinishBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_a_screen_finish is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_enter_a_visit_0".equals(tag)) {
                    return new EnterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_a_visit is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_enter_details_0".equals(tag)) {
                    return new EnterDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_details is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_enter_history_details_0".equals(tag)) {
                    return new EnterHistoryDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_history_details is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_family_details01_0".equals(tag)) {
                    return new FamilyDetails01BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_details01 is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_family_details_finish_0".equals(tag)) {
                    return new FamilyDetailsFinishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_details_finish is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_farmer_home_0".equals(tag)) {
                    return new FarmerHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_farmer_home is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_farmer_main_0".equals(tag)) {
                    // activity_farmer_main builds MainBindingImpl, while activity_main in case 23
                    // builds MainPageBinding; the two are distinct classes.
                    return new MainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_farmer_main is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_farmer_my_0".equals(tag)) {
                    return new ActivityFarmerMyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_farmer_my is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_general_details_0".equals(tag)) {
                    return new GeneralDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_general_details is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_general_list_0".equals(tag)) {
                    return new GeneralListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_general_list is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_header_base_0".equals(tag)) {
                    // activity_header_base is built as ScrollPageBinding, another pairing that
                    // only this case records.
                    return new ScrollPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_header_base is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_huindustry_edit_0".equals(tag)) {
                    // activity_huindustry_edit uses FamilyDetails03Binding, whereas the
                    // family_details03 layout itself, case 53 in bindSecondGroup, uses
                    // FamilyDetailsBinding.
                    return new FamilyDetails03Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_huindustry_edit is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_income_and_expenses_0".equals(tag)) {
                    return new IncomeAndExpenseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_income_and_expenses is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_makers_declare_0".equals(tag)) {
                    return new MakersDeclareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_makers_declare is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_margin_details_0".equals(tag)) {
                    return new MarginDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_margin_details is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_margin_member_0".equals(tag)) {
                    return new MemberMarginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_margin_member is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_ordinary_peasant_gather_0".equals(tag)) {
                    return new PeasantGatherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ordinary_peasant_gather is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_perfect_datum_0".equals(tag)) {
                    return new PerfectFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_perfect_datum is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_poverty_details_0".equals(tag)) {
                    return new ActivityPovertyDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_poverty_details is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_production_of_life_0".equals(tag)) {
                    // activity_production_of_life is built as FamilyDetails02BindingImpl, while
                    // family_details02 in case 52 is built as FamilyDetails02FormBindingImpl.
                    return new FamilyDetails02BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_production_of_life is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_progress_details_0".equals(tag)) {
                    return new ProgressDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_progress_details is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_progress_list_0".equals(tag)) {
                    return new ProgressListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_progress_list is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_progress_query_0".equals(tag)) {
                    return new ProgressQueryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_progress_query is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_qtzf_edit_0".equals(tag)) {
                    // activity_qtzf_edit builds OtherEditBinding; the other layouts with qtzf in
                    // their names, cases 60 and 70, each use their own binding class.
                    return new OtherEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qtzf_edit is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_scan_perfect_datum_0".equals(tag)) {
                    return new PerfectInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_perfect_datum is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_tp_general_details_0".equals(tag)) {
                    return new TpGeneralDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tp_general_details is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_tpjc_perfect_datum_0".equals(tag)) {
                    return new TpjcPerfectDatumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tpjc_perfect_datum is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_tpjc_production_of_life_0".equals(tag)) {
                    return new TpjcProductionOfLifeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tpjc_production_of_life is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_troubleshoot_details_0".equals(tag)) {
                    return new TroubleshootDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_troubleshoot_details is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_video_personnel_0".equals(tag)) {
                    return new VideoPersonnelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_personnel is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_village_feeling_0".equals(tag)) {
                    return new VillageFeelingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_village_feeling is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_ysxy_webview_0".equals(tag)) {
                    return new YsxyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ysxy_webview is invalid. Received: " + tag);
            case 44:
                if ("layout/add_troubleshoot_fxpc_0".equals(tag)) {
                    return new FxpcFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_troubleshoot_fxpc is invalid. Received: " + tag);
            case 45:
                if ("layout/add_troubleshoot_fzxx_0".equals(tag)) {
                    return new FzxxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_troubleshoot_fzxx is invalid. Received: " + tag);
            case 46:
                if ("layout/add_troubleshoot_pcrz_0".equals(tag)) {
                    return new PcrzBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_troubleshoot_pcrz is invalid. Received: " + tag);
            case 47:
                if ("layout/base_header_title_bar_0".equals(tag)) {
                    return new TitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
            case 48:
                if ("layout/empty_detail_jcxx_0".equals(tag)) {
                    // empty_detail_jcxx is built as EduInfoBindingImpl, whereas
                    // general_detail_jcxx in case 73 uses BasicInfoBinding and
                    // village_feeling_jcxx in case 94 uses VillageFeelingJcxxBinding.
                    return new EduInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_detail_jcxx is invalid. Received: " + tag);
            case 49:
                if ("layout/enter_history_item_0".equals(tag)) {
                    return new EnterHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for enter_history_item is invalid. Received: " + tag);
            case 50:
                if ("layout/enter_operate_item_0".equals(tag)) {
                    // The enter_operate_item layout builds EnterListItemBinding, while
                    // fragment_enter_operate in case 64 builds EnterListBinding.
                    return new EnterListItemBinding(component, view);
                }
                // Case 50 is the last label in this method; index 51 belongs to bindSecondGroup.
                throw new IllegalArgumentException("The tag for enter_operate_item is invalid. Received: " + tag);
        }
        // Reached only for an index with no case label here, such as 0 or 51, because every
        // labelled case either returns or throws.
        return null;
    }

    /**
     * Same tag-check-then-construct pattern as bindFirstGroup, for indices 51 to 96, so the two
     * methods together cover every index in the table. Any other index returns null.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedLayoutId,
                                                  Object tag){
        switch (localizedLayoutId){
            case 51:
                if ("layout/family_details01_item_0".equals(tag)) {
                    // family_details01_item is built as ProgressItemBinding, whereas
                    // progress_list_item in case 88 builds ItemDetailBinding; the class names do
                    // not line up with the layout names here.
                    return new ProgressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details01_item is invalid. Received: " + tag);
            case 52:
                if ("layout/family_details02_0".equals(tag)) {
                    return new FamilyDetails02FormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details02 is invalid. Received: " + tag);
            case 53:
                if ("layout/family_details03_0".equals(tag)) {
                    // family_details03 builds FamilyDetailsBinding, and family_details_top in case
                    // 61 builds FamilyDetailsBindingImpl, two distinct imported classes.
                    return new FamilyDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details03 is invalid. Received: " + tag);
            case 54:
                if ("layout/family_details03_layout_ly_0".equals(tag)) {
                    return new FmDtsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details03_layout_ly is invalid. Received: " + tag);
            case 55:
                if ("layout/family_details03_layout_yy_0".equals(tag)) {
                    return new FamilyDetails03LayoutYyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details03_layout_yy is invalid. Received: " + tag);
            case 56:
                if ("layout/family_details03_layout_yzy_0".equals(tag)) {
                    return new FmDtsYzyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details03_layout_yzy is invalid. Received: " + tag);
            case 57:
                if ("layout/family_details03_layout_zzy_0".equals(tag)) {
                    return new ZzyFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details03_layout_zzy is invalid. Received: " + tag);
            case 58:
                if ("layout/family_details04_0".equals(tag)) {
                    return new FamilyDetails04BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details04 is invalid. Received: " + tag);
            case 59:
                if ("layout/family_details05_0".equals(tag)) {
                    return new FamilyDetails05Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details05 is invalid. Received: " + tag);
            case 60:
                if ("layout/family_details_qtzf_0".equals(tag)) {
                    return new FamilyDetailsQtzfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details_qtzf is invalid. Received: " + tag);
            case 61:
                if ("layout/family_details_top_0".equals(tag)) {
                    return new FamilyDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_details_top is invalid. Received: " + tag);
            case 62:
                if ("layout/fragment_base_0".equals(tag)) {
                    // fragment_base is built as StatusViewBinding, while activity_base in case 2
                    // of bindFirstGroup uses ToolbarLoadingBindingImpl.
                    return new StatusViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_enter_history_0".equals(tag)) {
                    return new EnterHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_history is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_enter_operate_0".equals(tag)) {
                    return new EnterListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_operate is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_my_0".equals(tag)) {
                    return new MyProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_screening_object_0".equals(tag)) {
                    return new ScreeningObjectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_screening_object is invalid. Received: " + tag);
            case 68:
                if ("layout/gd_hcy_rc_item_0".equals(tag)) {
                    return new GdHcyRcItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gd_hcy_rc_item is invalid. Received: " + tag);
            case 69:
                if ("layout/gd_jcpf_item_0".equals(tag)) {
                    return new JcpfItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gd_jcpf_item is invalid. Received: " + tag);
            case 70:
                if ("layout/gd_qtzf_item_0".equals(tag)) {
                    return new QtzfItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gd_qtzf_item is invalid. Received: " + tag);
            case 71:
                if ("layout/general_detail_hcy_0".equals(tag)) {
                    return new HcyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_hcy is invalid. Received: " + tag);
            case 72:
                if ("layout/general_detail_jcpf_0".equals(tag)) {
                    return new GdJcpfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_jcpf is invalid. Received: " + tag);
            case 73:
                if ("layout/general_detail_jcxx_0".equals(tag)) {
                    return new BasicInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_jcxx is invalid. Received: " + tag);
            case 74:
                if ("layout/general_detail_jtcy_0".equals(tag)) {
                    return new FamilyMembersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_jtcy is invalid. Received: " + tag);
            case 75:
                if ("layout/general_detail_lbcsbz_0".equals(tag)) {
                    return new SafetyInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_lbcsbz is invalid. Received: " + tag);
            case 76:
                if ("layout/general_detail_nhxq_0".equals(tag)) {
                    return new GdNhxqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_nhxq is invalid. Received: " + tag);
            case 77:
                if ("layout/general_detail_scshtj_0".equals(tag)) {
                    return new SafetyInspectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_scshtj is invalid. Received: " + tag);
            case 78:
                if ("layout/general_detail_szxx_0".equals(tag)) {
                    return new GdSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_szxx is invalid. Received: " + tag);
            case 79:
                if ("layout/general_detail_szxx_zxt_0".equals(tag)) {
                    // The chart variant general_detail_szxx_zxt has its own index and binding,
                    // ZxtChartBindingImpl, separate from GdSettingBinding used for
                    // general_detail_szxx in case 78.
                    return new ZxtChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_szxx_zxt is invalid. Received: " + tag);
            case 80:
                if ("layout/general_detail_xscs_0".equals(tag)) {
                    return new YearStepViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for general_detail_xscs is invalid. Received: " + tag);
            case 81:
                if ("layout/general_list_item_0".equals(tag)) {
                    return new GeneralListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for general_list_item is invalid. Received: " + tag);
            case 82:
                if ("layout/margin_detail_scshtj_0".equals(tag)) {
                    return new ScshyjBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for margin_detail_scshtj is invalid. Received: " + tag);
            case 83:
                if ("layout/margin_list_item_0".equals(tag)) {
                    return new MarginListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for margin_list_item is invalid. Received: " + tag);
            case 84:
                // The expected tag keeps the marigin spelling of the resource name, matching the
                // entry in the static table.
                if ("layout/marigin_detail_jcxx_0".equals(tag)) {
                    return new InspectionInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for marigin_detail_jcxx is invalid. Received: " + tag);
            case 85:
                if ("layout/nhxq_edit_0".equals(tag)) {
                    // NhxqEditBinding is the only binding here imported from
                    // app.core.binding.databinding rather than app.databinding.
                    return new NhxqEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nhxq_edit is invalid. Received: " + tag);
            case 86:
                if ("layout/poverty_detail_jcxx_0".equals(tag)) {
                    return new PoorInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for poverty_detail_jcxx is invalid. Received: " + tag);
            case 87:
                if ("layout/poverty_list_item_0".equals(tag)) {
                    return new PovertyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for poverty_list_item is invalid. Received: " + tag);
            case 88:
                if ("layout/progress_list_item_0".equals(tag)) {
                    return new ItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for progress_list_item is invalid. Received: " + tag);
            case 89:
                if ("layout/screening_log_item_0".equals(tag)) {
                    return new ScreeningLogItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for screening_log_item is invalid. Received: " + tag);
            case 90:
                if ("layout/screening_object_item_0".equals(tag)) {
                    // screening_object_item is built as LabelTextBinding, while the
                    // screening_log_item row in case 89 uses ScreeningLogItemBinding.
                    return new LabelTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for screening_object_item is invalid. Received: " + tag);
            case 91:
                if ("layout/troubleshoot_details_fxpc_0".equals(tag)) {
                    return new TroubleshootDetailsFxpcBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for troubleshoot_details_fxpc is invalid. Received: " + tag);
            case 92:
                if ("layout/village_feeling_ccy_0".equals(tag)) {
                    return new CcyFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for village_feeling_ccy is invalid. Received: " + tag);
            case 93:
                if ("layout/village_feeling_fzzk_0".equals(tag)) {
                    return new VillageFeelingFzzkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for village_feeling_fzzk is invalid. Received: " + tag);
            case 94:
                if ("layout/village_feeling_jcxx_0".equals(tag)) {
                    return new VillageFeelingJcxxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for village_feeling_jcxx is invalid. Received: " + tag);
            case 95:
                if ("layout/village_feeling_rkxx_0".equals(tag)) {
                    return new RkxxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for village_feeling_rkxx is invalid. Received: " + tag);
            case 96:
                if ("layout/village_feeling_sctj_0".equals(tag)) {
                    // Case 96 is the highest label in the whole mapper and the last entry of the
                    // static table.
                    return new VfShtjBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for village_feeling_sctj is invalid. Received: " + tag);
        }
        // Same fallback as bindFirstGroup: reached only for an index with no label between 51 and
        // 96.
        return null;
    }

    /**
     * Returns a fresh list on each call holding one mapper, the library's base adapters mapper, so
     * the data binding framework can consult that mapper as well as this one.
     */
    @Override
    public List<DataBinderMapper> getDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Referenced by its full package name rather than through an import; a new instance is
        // created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: for R.layout.fragment_home the table gives 65, (65 - 1) / 50 = 1 selects
     * bindSecondGroup, and a tag of "layout/fragment_home_0" yields a HomeBinding. For
     * R.layout.activity_enter_details the table gives 10, and (10 - 1) / 50 = 0 selects
     * bindFirstGroup. A resource id never put into the table returns null without reading the
     * view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // find which method will have it. -1 is necessary because first id starts with 1;
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // 0 is what SparseIntArray.get returns for a missing key, so only ids listed in the static
        // block pass this test.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so both switch methods compare against the
            // same object.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails here with a RuntimeException before any group is chosen,
                // while a tag that is present but names another layout fails later with an
                // IllegalArgumentException inside the switch.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division splits the indices into blocks of 50: index 1 gives 0, 50 gives 49
            // / 50 = 0, 51 gives 50 / 50 = 1, and 96 gives 95 / 50 = 1. Subtracting 1 first is
            // what keeps index 50 in the first block rather than the second.
            int groupIndex = (localizedLayoutId - 1) / 50;
            if (groupIndex == 0) {
                return bindFirstGroup(component, view, localizedLayoutId, tag);
            }
            // Group 1 is the last one handled; with indices capped at 96 in the static table, no
            // other group value arises from it.
            if (groupIndex == 1) {
                return bindSecondGroup(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for a layout id missing from the table, or for a group index with no branch
        // above.
        return null;
    }


    /**
     * Accepts several root views for one layout. It returns null when the array is null or empty
     * and when the layout id is not in the table. For a known layout it checks only that the first
     * view carries a tag, throwing a RuntimeException if not, and otherwise still returns null,
     * since no binding is constructed on this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Testing the length before reading views[0] keeps an empty array from raising
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table as the single-view overload, with 0 again meaning an unmapped layout.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; tags on any further views in the array are
            // not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here with null.
        return null;
    }
}
