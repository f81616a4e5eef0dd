package app.model;

/**
 * One row of any list or picker in the app: a plain bean of strings plus a flag. Producers fill it
 * under different names than the screens read it (e.g. a dictionary row is written as title/content or
 * field1/field2 and read as name/label and id/code/value), so a getter returns the field its producers
 * write, falling back to the next producer's field where that one is unset. Where two producers put the
 * same meaning in different fields, the getter tells their rows apart by the setters only one of them calls.
 */
public class ItemModel {
    private String id, name, title, content, label, value, code, type;
    private String typeName, cardId, extra, visitTime, creatorId, key, text, incomeCc;
    private String incomeZy, spendJy, description, remark, subtitle, detail, status, score;
    private String riskType, riskDescription, poorId, memberNum, poorXcjcsj, age, total, region;
    private String allDeath, poorZpfxC, poorPhone, poorTypeValue, rhpcId, pcSituation, pcTime, pcCount;
    private String orderId, address, createTime, orderStatus, userId, url, deptId, measureType;
    private String commitTime, measureContent, region01, region02, region03, region04, region05, region06;
    private String region07, regionCode01, regionCode02, regionCode03, regionCode04, regionCode05, regionCode06, field1;
    private String field2, field3, field4, field5, field6, field7, field8, field9;
    private String field10, field11, field12, field13, field14, field15;
    // One flag: MultipleChoiceAdapter flips it as selected, the screening reads it as checked.
    private boolean checked;

    private static String or(String first, String second) { return first != null ? first : second; }

    // Household rows of PovertyRecordViewModel.loadMemberList (field1..field11) and loadPovertyHouseholds
    // (field1..field7): poorId in field1, poorName in field2. No other field row stops at field11 or field7.
    private boolean householdRow() { return (field11 != null && field12 == null) || (field7 != null && field8 == null); }
    // Region rows of PovertyRecordViewModel.loadRegionTree and loadRegionsByParent, the only rows that fill
    // field12: deptName in field1, deptId in field2.
    private boolean regionRow() { return field12 != null; }

    // id: id-setting rows; field1 of member rows (loadHouseholdMembers) and household rows (loadMemberList);
    // field2 of region rows; title of FamilyDetailsViewModel.getMembers rows (the only ones with a subtitle),
    // content (dictValue) of FamilyDetailsViewModel.getDictList rows.
    public String getId() { return or(id, or(regionRow() ? field2 : field1, subtitle != null ? title : content)); }
    // name: name-setting rows; title (dictLabel) of FamilyDetailsViewModel.getDictList rows; field2 (poorName)
    // of household rows; field1 of housing, region and loadDictionary rows.
    public String getName() { return or(name, or(title, householdRow() ? field2 : field1)); }
    // title: title-setting rows; id (dictLabel) of EnterAScreeningViewModel.getDictByType rows; field1
    // (fpxmType) of loadHistoricalMeasures steps; measureType of MarginDetailsActivity's measure steps.
    public String getTitle() { return or(title, or(id, or(field1, measureType))); }
    // label: dialog dictionary rows; title of getDictList rows; poorZpfxC of MarginViewModel rows.
    public String getLabel() { return or(label, or(title, poorZpfxC)); }
    // value: value-setting rows; content (dictValue) of getDictList rows; memberNum of household list rows.
    public String getValue() { return or(value, or(content, memberNum)); }
    // code: code-setting rows; deptId of FarmerViewModel regions; field15 (regionCode06) of loadRegionTree;
    // field2 of housing and loadDictionary rows; content of getDictList rows; cardId of household list rows.
    public String getCode() { return or(code, or(deptId, or(field15, or(field2, or(content, cardId))))); }
    // content: content-setting rows; name (dictValue) of EnterAScreeningViewModel.getDictByType rows.
    public String getContent() { return or(content, name); }
    // type: poorType rows; name (dictValue) of EnterViewModel.getDictList rows.
    public String getType() { return or(type, name); }
    public String getLevel() { return type; }
    // text: text-setting rows; name (dictValue) of getDictByType rows; field2 (year) of loadHistoricalMeasures
    // steps; commitTime of MarginDetailsActivity's measure steps.
    public String getText() { return or(text, or(name, or(field2, commitTime))); }
    public String getKey() { return key; }
    public String getMeasureContent() { return measureContent; }
    public String getIncomeCc() { return incomeCc; }
    public String getIncomeZy() { return incomeZy; }
    public String getSpendJy() { return spendJy; }
    public String getDescription() { return description; }
    public String getRemark() { return remark; }
    public String getExtra() { return extra; }
    public String getRhpcId() { return rhpcId; }
    public String getUserId() { return userId; }
    public String getUrl() { return url; }
    public String getDeptId() { return deptId; }
    public String getDeptName() { return name; }
    // total: household list rows of Margin/Supervise/PoorList view models; field7 of household rows.
    public String getTotal() { return or(total, field7); }
    // huId: poorId of household list rows; field1 of loadPovertyHouseholds rows.
    public String getHuId() { return or(poorId, field1); }
    public String getPoorId() { return poorId; }
    // memberId: field1 of loadHouseholdMembers rows.
    public String getMemberId() { return field1; }
    // Flag, status, huType and percent: field8..field11 of loadMemberList rows.
    public String getEmptyDoorFlag() { return field8; }
    public String getFlag() { return field8; }
    public String getStatus() { return or(status, field9); }
    public String getHuType() { return field10; }
    public String getPercent() { return field11; }
    // progress: status (completion) of getMembers rows; field6 of loadHouseholdMembers rows.
    public String getProgress() { return or(status, field6); }
    // Regions and region codes: PeasantGatherViewModel and FarmerViewModel region rows.
    public String getRegion01() { return region01; }
    public String getRegion02() { return region02; }
    public String getRegion03() { return region03; }
    public String getRegion04() { return region04; }
    public String getRegion05() { return region05; }
    public String getRegionCode01() { return regionCode01; }
    public String getRegionCode02() { return regionCode02; }
    public String getRegionCode03() { return regionCode03; }
    public String getRegionCode04() { return regionCode04; }
    public String getRegionCode05() { return regionCode05; }
    public String getRegionCode06() { return regionCode06; }
    public String getProvince() { return region01; }
    public String getCity() { return region02; }
    public String getCounty() { return region03; }
    public String getTown() { return region04; }
    public String getVillage() { return region05; }
    public String getHamlet() { return region06; }
    public String getRegionCode() { return regionCode05; }
    // Level names and codes: field5..field7 and field10..field12 of region rows.
    public String getLevel3Name() { return field5; }
    public String getLevel4Name() { return field6; }
    public String getLevel5Name() { return field7; }
    public String getLevel3Code() { return field10; }
    public String getLevel4Code() { return field11; }
    public String getLevel5Code() { return field12; }
    // Housing fields: field3..field10 of loadHousingDetail rows.
    public String getPoorZfmj() { return field3; }
    public String getWhetherYzyzf() { return field4; }
    public String getSourceFzyzfName() { return field5; }
    public String getSourceFzyzf() { return field6; }
    public String getPoorWssl() { return field7; }
    public String getPoorZfdjName() { return field8; }
    public String getPoorZfdj() { return field9; }
    public String getWhetherWf() { return field10; }
    public String getOrderId() { return orderId; }
    public String getHeaderText() { return orderId; }
    // poorCardId: cardId rows (screening, order); detail of getMembers rows; field5 of loadHouseholdMembers rows.
    public String getPoorCardId() { return or(cardId, or(detail, field5)); }
    // First..seventh texts: EnterViewModel.getVisitHistory rows and ProgressListActivity order rows.
    public String getFirstText() { return name; }
    public String getSecondText() { return cardId; }
    // third: typeName of visit rows; address of order rows.
    public String getThirdText() { return or(typeName, address); }
    public String getFourthText() { return createTime; }
    // fifth: extra (year and month) of visit rows; orderStatus of order rows.
    public String getFifthText() { return or(extra, orderStatus); }
    public String getSixthText() { return visitTime; }
    public String getSeventhText() { return creatorId; }
    public String getComplete() { return typeName; }
    public String getMember() { return cardId; }
    // currentProject: poorName of EnterViewModel.getHouseList rows (the visit list row's name).
    public String getCurrentProject() { return name; }
    public String getDate() { return name; }
    public String getFxfs() { return score; }
    public String getJcpfDesc() { return riskDescription; }
    public String getRiskType() { return riskType; }
    public String getAmount() { return age; }
    public String getUnit() { return region; }
    public String getRatio() { return poorXcjcsj; }
    public String getHouseholdState() { return allDeath; }
    public String getLabelText() { return name; }
    public String getContentText() { return poorTypeValue; }
    public String getContentSecondText() { return cardId; }
    public String getLabelSecondText() { return poorPhone; }
    // Poor name, type value and phone: screening rows; content, subtitle and extra of getMembers rows;
    // field2..field4 of loadHouseholdMembers rows.
    public String getPoorName() { return or(name, or(content, field2)); }
    public String getPoorTypeValue() { return or(poorTypeValue, or(subtitle, field3)); }
    public String getPoorPhone() { return or(poorPhone, or(extra, field4)); }
    public String getPcSituation() { return pcSituation; }
    public String getPcTime() { return pcTime; }
    public String getPcCount() { return pcCount; }
    public boolean isChecked() { return checked; }
    public boolean isSelected() { return checked; }

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setNickName(String name) { this.name = name; }
    public void setPoorName(String name) { this.name = name; }
    public void setZbmc(String name) { this.name = name; }
    public void setDeptName(String name) { this.name = name; }
    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    public void setLabel(String label) { this.label = label; }
    public void setValue(String value) { this.value = value; }
    public void setCode(String code) { this.code = code; }
    public void setType(String type) { this.type = type; }
    public void setPoorType(String type) { this.type = type; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public void setPoorCardId(String cardId) { this.cardId = cardId; }
    public void setPoorCardid(String cardId) { this.cardId = cardId; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setVisitTime(String visitTime) { this.visitTime = visitTime; }
    public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
    public void setKey(String key) { this.key = key; }
    public void setText(String text) { this.text = text; }
    public void setIncomeCc(String incomeCc) { this.incomeCc = incomeCc; }
    public void setIncomeZy(String incomeZy) { this.incomeZy = incomeZy; }
    public void setSpendJy(String spendJy) { this.spendJy = spendJy; }
    public void setDescription(String description) { this.description = description; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setDetail(String detail) { this.detail = detail; }
    public void setStatus(String status) { this.status = status; }
    public void setScore(String score) { this.score = score; }
    public void setDefen(String score) { this.score = score; }
    public void setRiskType(String riskType) { this.riskType = riskType; }
    public void setFxlx(String riskType) { this.riskType = riskType; }
    public void setRiskDescription(String riskDescription) { this.riskDescription = riskDescription; }
    public void setRiskDesc(String riskDescription) { this.riskDescription = riskDescription; }
    public void setFxms(String riskDescription) { this.riskDescription = riskDescription; }
    public void setPoorId(String poorId) { this.poorId = poorId; }
    public void setMemberNum(String memberNum) { this.memberNum = memberNum; }
    public void setPoorXcjcsj(String poorXcjcsj) { this.poorXcjcsj = poorXcjcsj; }
    public void setAge(String age) { this.age = age; }
    public void setTotal(String total) { this.total = total; }
    public void setRegion(String region) { this.region = region; }
    public void setAllDeath(String allDeath) { this.allDeath = allDeath; }
    public void setPoorZpfxC(String poorZpfxC) { this.poorZpfxC = poorZpfxC; }
    public void setPoorPhone(String poorPhone) { this.poorPhone = poorPhone; }
    public void setPoorTypeValue(String poorTypeValue) { this.poorTypeValue = poorTypeValue; }
    public void setRhpcId(String rhpcId) { this.rhpcId = rhpcId; }
    public void setPcSituation(String pcSituation) { this.pcSituation = pcSituation; }
    public void setPcTime(String pcTime) { this.pcTime = pcTime; }
    public void setPcCount(String pcCount) { this.pcCount = pcCount; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setAddress(String address) { this.address = address; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUrl(String url) { this.url = url; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public void setMeasureType(String measureType) { this.measureType = measureType; }
    public void setCommitTime(String commitTime) { this.commitTime = commitTime; }
    public void setMeasureContent(String measureContent) { this.measureContent = measureContent; }
    public void setRegion01(String region01) { this.region01 = region01; }
    public void setRegion02(String region02) { this.region02 = region02; }
    public void setRegion03(String region03) { this.region03 = region03; }
    public void setRegion04(String region04) { this.region04 = region04; }
    public void setRegion05(String region05) { this.region05 = region05; }
    public void setRegion06(String region06) { this.region06 = region06; }
    public void setRegion07(String region07) { this.region07 = region07; }
    public void setRegionCode01(String regionCode01) { this.regionCode01 = regionCode01; }
    public void setRegionCode02(String regionCode02) { this.regionCode02 = regionCode02; }
    public void setRegionCode03(String regionCode03) { this.regionCode03 = regionCode03; }
    public void setRegionCode04(String regionCode04) { this.regionCode04 = regionCode04; }
    public void setRegionCode05(String regionCode05) { this.regionCode05 = regionCode05; }
    public void setRegionCode06(String regionCode06) { this.regionCode06 = regionCode06; }
    public void setField1(String field1) { this.field1 = field1; }
    public void setField2(String field2) { this.field2 = field2; }
    public void setField3(String field3) { this.field3 = field3; }
    public void setField4(String field4) { this.field4 = field4; }
    public void setField5(String field5) { this.field5 = field5; }
    public void setField6(String field6) { this.field6 = field6; }
    public void setField7(String field7) { this.field7 = field7; }
    public void setField8(String field8) { this.field8 = field8; }
    public void setField9(String field9) { this.field9 = field9; }
    public void setField10(String field10) { this.field10 = field10; }
    public void setField11(String field11) { this.field11 = field11; }
    public void setField12(String field12) { this.field12 = field12; }
    public void setField13(String field13) { this.field13 = field13; }
    public void setField14(String field14) { this.field14 = field14; }
    public void setField15(String field15) { this.field15 = field15; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public void setSelected(boolean selected) { this.checked = selected; }
}
