/*
 * Applies one pick from a dictionary picker to the family-member form. The chosen item's name is
 * shown in the observer's text view. The observer's title then selects which activity field
 * receives the item's code, and that branch may run cross-field plausibility checks. Those checks
 * only raise a toast and never undo the pick. Some branches also clear fields that depend on the
 * choice and show or hide parts of the layout. Blocking validation happens later, in submitForm.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

class OptionSelectListener implements OnOptionsSelectListener {

    final OptionObserver observer;
    /**
     * Same list, in the same order, whose names were handed to the picker, so options1 indexes it
     * directly.
     */
    final List<ItemModel> items;

    OptionSelectListener(OptionObserver observer,List<ItemModel> list ) {
        this.observer = observer;
        this.items=list;
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // This is set before any branch runs. In the "在校生情况" branch the target view is
        // schoolStatusText itself, so the school-level checks below already see the newly picked
        // name.
        observer.textView.setText(items.get(options1).getName());
        observer.textView.setTextColor(ContextCompat.getColor(observer.activity, R.color.colorText));

        // Titles are the literals passed from the activity's click handler; a title matching no
        // branch only updates the displayed text.
        if ("民族".equals(observer.title)) {
            observer.activity.ethnicity=items.get(options1).getCode();
        }
        else if ("政治面貌".equals(observer.title)) {
            observer.activity.politicalStatus=items.get(options1).getCode();

        }
        else if ("健康状况".equals(observer.title)) {
            observer.activity.healthStatus=items.get(options1).getCode();
            // The check uses the display name "健康" together with idType "09". Here it is only a
            // warning, but submitForm refuses the same combination.
            if("09".equals(observer.activity.idType)&& "健康".equals(items.get(options1).getName())){
                    ToastUtils.showToast("该人证件号码为残疾证，请核实健康状态");
            }
        }
        else if ("在校生情况".equals(observer.title)) {
            observer.activity.enrolledStatus=items.get(options1).getCode();
            // Picking an enrolled status clears the education level and resets its row, and the
            // "文化程度" branch does the reverse. After a pick, only one of the two holds a code, and
            // submitForm needs at least one.
            observer.activity.educationLevel="";
            observer.activity.binding.educationText.setText("请选择");
            observer.activity.binding.educationText.setTextColor(Color.parseColor("#666666"));

            // These checks compare display text and run only when the health row reads "健康".
            if("健康".equals(observer.activity.binding.healthText.getText().toString())){

                // Worked case: age 10 with "七年级" just picked is not "小学", so the toast appears;
                // with "小学" it does not.
                if(observer.activity.age>=6&&observer.activity.age<=12) {
                    if(!"小学".equals(observer.activity.binding.schoolStatusText.getText().toString())) {
                        ToastUtils.showToast("年龄6—12周岁，在校生状况非小学，请核实");
                    }
                }

                if(observer.activity.age>=13&&observer.activity.age<=15) {
                    Log.e("zzzzzz","======"+observer.activity.binding.schoolStatusText.getText());
                    if(!"七年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"八年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"九年级".equals(observer.activity.binding.schoolStatusText.getText().toString())) {

                        ToastUtils.showToast("年龄13-15周岁，在校生状况非初中，请核实");
                    }
                }

                // Age 17 with "中职二年级" passes; age 17 with "小学" matches none of the six names and
                // warns.
                if(observer.activity.age>=16&&observer.activity.age<=18) {
                    if(!"普通高中一年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"普通高中二年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"普通高中三年级".equals(observer.activity.binding.schoolStatusText.getText().toString())

                            &&!"中职一年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"中职二年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                            &&!"中职三年级".equals(observer.activity.binding.schoolStatusText.getText().toString()))

                        ToastUtils.showToast("年龄16-18周岁，在校生状况非高中或中职，请核实");
                    }
                }


                if("健康".equals(observer.activity.binding.healthText.getText().toString())) {

                    // Age 18 falls in the 16–18 block above, not here. Only ages 19 and up are
                    // compared against this list of school levels.
                    if (observer.activity.age > 18) {
                        if ("学龄前儿童".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                || "学前教育".equals(observer.activity.binding.schoolStatusText.getText().toString())

                                ||"七年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                ||"八年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                ||"九年级".equals(observer.activity.binding.schoolStatusText.getText().toString())

                                || "普通高中一年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                || "普通高中二年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                || "普通高中三年级".equals(observer.activity.binding.schoolStatusText.getText().toString())

                                || "中职一年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                || "中职二年级".equals(observer.activity.binding.schoolStatusText.getText().toString())
                                || "中职三年级".equals(observer.activity.binding.schoolStatusText.getText().toString())

                                ||"小学".equals(observer.activity.binding.schoolStatusText.getText().toString())

                        ) {

                            ToastUtils.showToast("年龄18周岁以上，在校生状况为高中及以下，请核实");

                        }

                    }
                }

        }
        else if ("文化程度".equals(observer.title)) {
            observer.activity.educationLevel=items.get(options1).getCode();
            observer.activity.enrolledStatus="";
            observer.activity.binding.schoolStatusText.setText("请选择");
            observer.activity.binding.schoolStatusText.setTextColor(Color.parseColor("#666666"));
        }
        else if ("公益性岗位".equals(observer.title)){
            observer.activity.publicWelfarePost=items.get(options1).getCode();
            // The same 6–15 check appears in the "劳动技能" and "是否外出务工" branches. It warns when
            // neither an enrolled status nor a study-loss reason code is set. For example, age 12
            // with both empty warns, whatever post was picked.
            if(6<=observer.activity.age&&observer.activity.age<=15){
                if(StringUtils.isEmptyOrNull(observer.activity.enrolledStatus)
                    &&StringUtils.isEmptyOrNull(observer.activity.studyLossReason)) {
                    ToastUtils.showToast("年龄6（包含）—15（包含）周岁未在校且无原因，请核实");
                }
            }
        }

        else if ("劳动技能".equals(observer.title)) {

            observer.activity.laborSkill=items.get(options1).getCode();

            if(6<=observer.activity.age&&observer.activity.age<=15){
                if(StringUtils.isEmptyOrNull(observer.activity.enrolledStatus)
                    &&StringUtils.isEmptyOrNull(observer.activity.studyLossReason)) {
                    ToastUtils.showToast("年龄6（包含）—15（包含）周岁未在校且无原因，请核实");
                }
            }
        }

        else if ("失学或辍学原因".equals(observer.title)) {
            observer.activity.studyLossReason=items.get(options1).getCode();
        }

        else if ("残疾等级".equals(observer.title)){
            observer.activity.cjLevel=items.get(options1).getCode();
            // Any level name other than "否" reveals the disability-type row.
            if(!"否".equals(items.get(options1).getName())){
                observer.activity.binding.disabilityTypeLayout.setVisibility(View.VISIBLE);
            }
            else {
                observer.activity.binding.disabilityTypeLayout.setVisibility(View.GONE);
            }
        }
        else if ("残疾类型".equals(observer.title)){
            observer.activity.cjType=items.get(options1).getCode();
        }
        else if ("所属产业".equals(observer.title)) {
            observer.activity.industryType=items.get(options1).getCode();
        }
        else if ("是否外出务工".equals(observer.title)) {
            observer.activity.outsideWorkStatus=items.get(options1).getCode();

            if(6<=observer.activity.age&&observer.activity.age<=15){
                if(StringUtils.isEmptyOrNull(observer.activity.enrolledStatus)
                        &&StringUtils.isEmptyOrNull(observer.activity.studyLossReason)) {
                    ToastUtils.showToast("年龄6（包含）—15（包含）周岁未在校且无原因，请核实");
                }
            }



            // "否" empties every outside-work detail code and resets its row, matching what
            // loadMemberDetail does when the loaded status is "否". submitForm then sends empty
            // strings for these fields.
            if("否".equals(items.get(options1).getName())){
                observer.activity.workTime = "";
                observer.activity.resetOption(observer.activity.binding.workTimeText);
                observer.activity.employmentChannel = "";
                observer.activity.resetOption(observer.activity.binding.employmentChannelText);
                observer.activity.industryType = "";
                observer.activity.resetOption(observer.activity.binding.industryText);
                observer.activity.publicWelfarePost = "";
                observer.activity.resetOption(observer.activity.binding.publicPostText);
                observer.activity.publicPostTime = "";
                observer.activity.resetOption(observer.activity.binding.publicPostTimeText);
                observer.activity.binding.companyNameEdit.setText("");
                observer.activity.workProvince = "";
                observer.activity.workCity = "";
                observer.activity.workCounty = "";
                observer.activity.resetOption(observer.activity.binding.workPlaceText);
                observer.activity.binding.outsideWorkLayout.setVisibility(View.GONE);
            }
            else{
                // Any other answer keeps the pick and shows the detail block. Under age 16 it also
                // warns, but the warning does not block the pick.
                if(observer.activity.age<16){
                   ToastUtils.showToast("年龄小于16周岁，请核实务工状态");
                }
                observer.activity.binding.outsideWorkLayout.setVisibility(View.VISIBLE);

                // "请选择" is the placeholder that resetOption writes, so this fires while no work
                // place has been chosen.
                if("请选择".equals(observer.activity.binding.workPlaceText.getText().toString())){
                    ToastUtils.showToast("有务工状态，务工所在地未到县级，请核实");
                }

            }
        } else if ("就业渠道".equals(observer.title)) {
            observer.activity.employmentChannel=items.get(options1).getCode();
        }

        else if ("与户主关系".equals(observer.title)) {
            observer.activity.householdRelation=items.get(options1).getCode();
        }

        else if ("未参加城乡".equals(observer.title)){
            observer.activity.nonInsuranceReason=items.get(options1).getCode();
        }
        else if ("公益岗聘用时间".equals(observer.title)) {
            // Both this field and workTime come from the "gygw_time" dictionary; only the title
            // tells them apart.
            observer.activity.publicPostTime=items.get(options1).getCode();
        }
        else if ("务工时间".equals(observer.title)) {
            observer.activity.workTime=items.get(options1).getCode();

        }
        else if ("家庭成员状态".equals(observer.title)) {
            observer.activity.familyMemberStatus = items.get(options1).getCode();

        }



    }
}
