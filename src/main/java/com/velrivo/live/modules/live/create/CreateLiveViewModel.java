/*
 * Holds the settings of a live stream being created. Most settings keep two parts: a localized
 * display string bound to the form, and a raw value sent to or received from the server. Raw-value
 * setters turn codes into labels (permission, articulation) or numbers into text (estimate time,
 * start time). Display setters for times parse the text back into raw values, and both raise
 * data-binding change notifications. The localized notSet string also acts as a marker: the time
 * setters fill display text from a raw value only while it still shows notSet, so a user's choice
 * is not replaced. parseData builds an instance from a string map of server fields.
 */
package com.velrivo.live.modules.live.create;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.util.Log;

import com.velrivo.live.App;
import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述:创建直播推流页展示,也作为Dto存储数据
 */

public class CreateLiveViewModel extends BaseObservable implements Serializable {
    /**
     * Same literal that getSerialVersionUID returns; changing one without the other makes them
     * disagree.
     */
    private static final long serialVersionUID = 201611141803L;
    private String id;//直播ID
    // 标题
    private String title = App.getLiveApplicationContext().getString(R.string.must_setting_title);

    // obb文件
    private String obb;
    // 权限等级
    private String permission = App.getLiveApplicationContext().getString(R.string.permissionPublic);
    // 权限等级值
    private String permissionValue = "public";
    // 预估时长
    private String estimateTime = App.getLiveApplicationContext().getString(R.string.notSet);
    // 预估时长
    private Integer estimateTimaValue;
    // 开始时间
    private String startTime = App.getLiveApplicationContext().getString(R.string.notSet);
    // 开始时间
    private Long startTimeValue;
    // 二维码模板ID
    private String qrTemplateId;
    // 清晰度
    private String articulation = App.getLiveApplicationContext().getString(R.string.articulationHD);
    // 清晰度值
    private String articulationValue = "HD";
    // 文档
    private String document = App.getLiveApplicationContext().getString(R.string.notSet);
    // 文档值
    private String documentValue;
    // 讲师
    private String teacher = App.getLiveApplicationContext().getString(R.string.notSet);

    /**
     * Id of the chosen anchor, from a teacher dialog or the anchorId field; the matching display
     * name is kept in teacher.
     */
    private String teacherValue;
    // 二维码
    private String qrCode = App.getLiveApplicationContext().getString(R.string.notSet);

    /**
     * Bound QR URL; once it is set, the qrCode display text is cleared.
     */
    private String qrCodeValue;

    /**
     * Bindable cover image location; setCover notifies the view only when the value contains http.
     */
    private String cover;//直播间封面
    /**
     * Raw cover value read from coverValue in parseData; setting it neither touches cover nor
     * notifies the view.
     */
    private String coverValue;//直播间封面

    public String getCoverValue() {
        return coverValue;
    }

    public void setCoverValue(String coverValue) {
        this.coverValue = coverValue;
    }

    public static long getSerialVersionUID() {
        return 201611141803L;
    }

    public String getQrTemplateId() {
        return qrTemplateId;
    }

    public void setQrTemplateId(String qrTemplateId) {
        this.qrTemplateId = qrTemplateId;
    }

    public String getDocumentValue() {
        return documentValue;
    }

    public void setDocumentValue(String documentValue) {
        // A null value is stored as empty and the label reset to notSet, so later reads never
        // return null.
        if(documentValue == null){
            this.documentValue = "";
            setDocument(App.getLiveApplicationContext().getString(R.string.notSet));
        }else  {

            // The text null and the empty string also count as no document, so the label shows
            // notSet, but the raw value is kept as given. Any other value clears the label: a doc
            // value of 12 stores 12 and shows an empty label.
            if("null".equals(documentValue)||"".equals(documentValue)){
                setDocument(App.getLiveApplicationContext().getString(R.string.notSet));
            }else{
                setDocument("");
            }

            this.documentValue = documentValue;
        }
    }

    public String getTeacherValue() {
        return teacherValue;
    }

    public void setTeacherValue(String teacherValue) {
        // Null is ignored, so a missing anchorId in parseData keeps the previous id.
        if (teacherValue != null)
            this.teacherValue = teacherValue;
    }

    public String getQrCodeValue() {
        return qrCodeValue;
    }

    public void setQrCodeValue(String qrCodeValue) {
        // Only a non-null URL marks the code as bound; null leaves both fields as they were.
        if (qrCodeValue != null) {
            this.qrCodeValue = qrCodeValue;
            //这句话是二维码绑定后设置界面显示的文字
            setQrCode("");
        }
    }

    @Bindable
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
        // A plain local path is stored without refreshing the bound image, since only values
        // containing http notify the view; cover must be non-null here.
        if (cover.contains("http"))
            notifyPropertyChanged(BR.cover);
    }

    public CreateLiveViewModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // A null title keeps the default prompt text instead of blanking the field.
        if (title != null) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }
    }

    @Bindable
    public String getObb() {
        return obb;
    }

    public void setObb(String obb) {
        // Null is skipped, so the previous value stays.
        if (obb != null) {
            this.obb = obb;
            notifyPropertyChanged(93);
        }
    }

    @Bindable
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
        notifyPropertyChanged(BR.permission);
    }

    @Bindable
    public String getPermissionValue() {
        return permissionValue;
    }

    public void setPermissionValue(String permissionValue) {
        if (permissionValue != null) {
            this.permissionValue = permissionValue;
            notifyPropertyChanged(BR.permissionValue);
            // Maps the server code to a localized label: orderWatch shows the subscribe label. An
            // unknown code is stored but leaves the previous label in place. The value
            // notification fires before the label notification.
            switch (permissionValue) {
                case "public":
                    setPermission(App.getLiveApplicationContext().getString(R.string.permissionPublic));
                    break;
                case "orderWatch":
                    setPermission(App.getLiveApplicationContext().getString(R.string.permissionSubscribe));
                    break;
                case "limitOrg":
                    setPermission(App.getLiveApplicationContext().getString(R.string.permissionOrgMember));
                    break;
                case "limitClass":
                    setPermission(App.getLiveApplicationContext().getString(R.string.permissionClassMember));
                    break;
                default:
                    break;
            }
        }
    }

    @Bindable
    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
        notifyPropertyChanged(BR.estimateTime);
        // Expects H:M text such as 01:30, which gives 1*60+30 = 90 minutes; text without a colon
        // or with non-digits throws. Because estimateTime is assigned above, the value setter sees
        // it is no longer notSet and leaves the text as the user gave it.
        String[] time = estimateTime.split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        setEstimateTimaValue(hour * 60 + minute);
        LogUtil.e(getEstimateTimaValue().intValue());
    }

    public Integer getEstimateTimaValue() {
        // Lazily defaults to 0 and stores that default, so callers never get null.
        if (estimateTimaValue == null) {
            estimateTimaValue = 0;
        }
        return estimateTimaValue;
    }

    public void setEstimateTimaValue(Integer estimateTimaValue) {
        if (estimateTimaValue != null) {
            //如果没有设置过预估时间,根据直播间返回的数据显示在控件上
            if (estimateTime.equals(App.getLiveApplicationContext().getString(R.string.notSet))) {
                String hour;
                int h = estimateTimaValue / 60;
                int m = estimateTimaValue % 60;
                if (h < 10) {
                    hour = "0" + h;
                } else {
                    hour = String.valueOf(h);
                }
                String minute;
                if (m < 10) {
                    minute = "0" + m;
                } else {
                    minute = String.valueOf(m);
                }
                this.estimateTime = hour + ":" + minute;
                notifyPropertyChanged(32);
            }
            this.estimateTimaValue = estimateTimaValue;
        }

    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
        try {
            // Parses the yyyy-MM-dd HH:mm text into the numeric start value. A parse failure is
            // printed and swallowed, which leaves startTimeValue unchanged even though the display
            // text has already changed.
            setStartTimeValue(TimeUtil.getDateFormatString("yyyy-MM-dd HH:mm", startTime).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Long getStartTimeValue() {
        return startTimeValue;
    }

    public void setStartTimeValue(Long startTimeValue) {
        //如果没有设置过开始时间,根据直播间返回的数据显示在控件上
        if (startTime.equals(App.getLiveApplicationContext().getString(R.string.notSet))) {
            this.startTime = TimeUtil.format(startTimeValue, null);
            notifyPropertyChanged(84);
        }
        this.startTimeValue = startTimeValue;

    }

    @Bindable
    public String getArticulation() {
        return articulation;
    }

    /**
     * Private, so the label changes only through setArticulationValue, which keeps label and code
     * in step.
     */
    private void setArticulation(String articulation) {
        this.articulation = articulation;
        notifyPropertyChanged(BR.articulation);
    }

    @Bindable
    public String getArticulationValue() {
        return articulationValue;
    }

    public void setArticulationValue(String articulationValue) {
        if (articulationValue != null) {
            this.articulationValue = articulationValue;
            notifyPropertyChanged(BR.articulationValue);
            // LD, SD and HD map to their labels; any other code is stored but keeps the previous
            // label.
            switch (articulationValue) {
                case "LD":
                    setArticulation(App.getLiveApplicationContext().getString(R.string.articulationLD));
                    break;
                case "SD":
                    setArticulation(App.getLiveApplicationContext().getString(R.string.articulationSD));
                    break;
                case "HD":
                    setArticulation(App.getLiveApplicationContext().getString(R.string.articulationHD));
                    break;
                default:
                    break;
            }
        }
    }

    @Bindable
    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
        notifyPropertyChanged(BR.document);

    }

    @Bindable
    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
        notifyPropertyChanged(BR.teacher);
    }

    @Bindable
    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
        notifyPropertyChanged(BR.qrCode);
    }

    /**
     * Reads server fields by key, and some keys differ from field names: doc, qrUrl, anchor and
     * anchorId.
     */
    public static CreateLiveViewModel parseData(HashMap<String, String> mapData) {
        CreateLiveViewModel createLiveViewModel = new CreateLiveViewModel();
        createLiveViewModel.setId(mapData.get("id"));
        createLiveViewModel.setTitle(mapData.get("title"));
        createLiveViewModel.setObb(mapData.get("obb"));
        createLiveViewModel.setPermissionValue(mapData.get("permission"));
        // startTime is parsed outside any try, so a missing or non-numeric value throws
        // NumberFormatException and no instance is returned.
        createLiveViewModel.setStartTimeValue(Long.parseLong(mapData.get("startTime")));
        try {
            // A missing or bad estimateTime is printed and skipped, so its getter later yields 0.
            createLiveViewModel.setEstimateTimaValue(Integer.parseInt(mapData.get("estimateTime")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("2017/6/5 0005", "parseData(CreateLiveViewModel.java:359)-->>" + mapData.get("articulation"));
        // Sets label and code together; a null articulation keeps the HD defaults.
        createLiveViewModel.setArticulationValue(mapData.get("articulation"));
        createLiveViewModel.setDocumentValue(mapData.get("doc"));
        createLiveViewModel.setQrCodeValue(mapData.get("qrUrl"));
        createLiveViewModel.setCoverValue(mapData.get("coverValue"));
        // The anchor name goes to the display field and anchorId to the raw id, the same name and
        // id pair ChoiceTeacherFragment returns.
        createLiveViewModel.setTeacher(mapData.get("anchor"));
        createLiveViewModel.setTeacherValue(mapData.get("anchorId"));
        createLiveViewModel.setQrTemplateId(mapData.get("qrTemplateId"));
        return createLiveViewModel;
    }

    /**
     * Omits teacher, teacherValue and qrTemplateId.
     */
    @Override
    public String toString() {
        return "CreateLiveViewModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", obb='" + obb + '\'' +
                ", permission='" + permission + '\'' +
                ", permissionValue='" + permissionValue + '\'' +
                ", estimateTime='" + estimateTime + '\'' +
                ", estimateTimaValue=" + estimateTimaValue +
                ", startTime='" + startTime + '\'' +
                ", startTimeValue=" + startTimeValue +
                ", articulation='" + articulation + '\'' +
                ", articulationValue='" + articulationValue + '\'' +
                ", document='" + document + '\'' +
                ", documentValue='" + documentValue + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", qrCodeValue='" + qrCodeValue + '\'' +
                ", cover='" + cover + '\'' +
                ", coverValue='" + coverValue + '\'' +
                '}';
    }
}
