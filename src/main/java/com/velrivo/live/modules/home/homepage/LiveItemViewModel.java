/*
 * Serializable, observable model for one entry of the live and playback lists.
 * getItemViewModelList turns a server result of LiveItemDTO objects into these items; for each one
 * it builds a string map and hands it to CreateLiveViewModel.parseData, so each converted item
 * also carries a create-live model. createModel2LiveItemModel goes the other way, filling an item
 * from a CreateLiveViewModel, and getCreateLiveViewModel(item) writes an item's fields back into
 * the stored create model. Only the setters for delete, deleteChoice, status, title, creator,
 * imageUrl and preViewNum raise change notifications.
 */
package com.velrivo.live.modules.home.homepage;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;
import com.velrivo.live.data.remote.dto.home.LiveItemDTO;
import com.velrivo.live.data.remote.dto.live.FilePathsBean;
import com.velrivo.live.modules.live.create.CreateLiveViewModel;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveItemViewModel extends BaseObservable implements Serializable {

    /**
     * Explicit serial version id, so Java serialization does not derive one from the shape of the
     * class.
     */
    private static final long serialVersionUID = 201612141806L;

    private String meetingId;
    private String meetingPwd;
    private int status;
    private String startTime;
    private String endTime;
    private String title;
    private String creator;
    private String imageUrl;
    private int preViewNum;
    private String anchor;
    private String anchorId;

    private String chatroomId;
    /**
     * Whether the item is in delete mode, bound to the layout through BR.delete.
     */
    private boolean delete;
    /**
     * Whether the item is ticked for deletion, bound through BR.deleteChoice.
     */
    private boolean deleteChoice;
    private String videoId;
    private String VideoResolution;


    /**
     * Create-live model for this item; getCreateLiveViewModel(item) writes into it, so it must be
     * set before that call.
     */
    private CreateLiveViewModel createLiveViewModel;
    private String livePushUrl;
    private String livePullUrl;
    private String liveHttpUrl;
    private int liveType;
    private String wyLiveVideoId;
    private String qrUrl;

    private String liveVideoId;

    private List<FilePathsBean> filePathsBean;
    private String estimateTime;
    private String permission;
    private String documentValue;
    private String document;
    /**
     * Start time as the raw long value from the server or the create model, kept next to the
     * formatted startTime string.
     */
    private Long startTimeView;


    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }


    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoResolution() {
        return VideoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        VideoResolution = videoResolution;
    }


    public String getWyLiveVideoId() {
        return wyLiveVideoId;
    }

    public void setWyLiveVideoId(String wyLiveVideoId) {
        this.wyLiveVideoId = wyLiveVideoId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLivePullUrl() {
        return livePullUrl;
    }

    public void setLivePullUrl(String livePullUrl) {
        this.livePullUrl = livePullUrl;
    }

    public String getLiveHttpUrl() {
        return liveHttpUrl;
    }

    public void setLiveHttpUrl(String liveHttpUrl) {
        this.liveHttpUrl = liveHttpUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public CreateLiveViewModel getCreateLiveViewModel() {
        return createLiveViewModel;
    }

    /**
     * Copies the argument's fields into this item's stored create model and returns that same
     * object, not a copy; a null resolution becomes HD and a null or empty estimate becomes 4:00.
     */
    public CreateLiveViewModel getCreateLiveViewModel(LiveItemViewModel liveItemViewModel) {
        createLiveViewModel.setTitle(liveItemViewModel.getTitle());
        createLiveViewModel.setTeacher(liveItemViewModel.getAnchor());
        createLiveViewModel.setTeacherValue(liveItemViewModel.getAnchorId());
        createLiveViewModel.setArticulationValue(liveItemViewModel.getVideoResolution()==null ? "HD" : liveItemViewModel.getVideoResolution());
        createLiveViewModel.setStartTime(liveItemViewModel.getStartTime());

        if (liveItemViewModel.getEstimateTime()!=null&&!"".equals(liveItemViewModel.getEstimateTime())){
            createLiveViewModel.setEstimateTime(liveItemViewModel.getEstimateTime());
        }else {
            createLiveViewModel.setEstimateTime("4:00");
        }

        createLiveViewModel.setPermissionValue(liveItemViewModel.getPermission());
        createLiveViewModel.setDocumentValue(liveItemViewModel.getDocumentValue());
        return createLiveViewModel;
    }

    public void setCreateLiveViewModel(CreateLiveViewModel createLiveViewModel) {
        this.createLiveViewModel = createLiveViewModel;
    }

    @Bindable
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyPropertyChanged(com.velrivo.live.BR.delete);
    }

    @Bindable
    public boolean isDeleteChoice() {
        return deleteChoice;
    }

    public void setDeleteChoice(boolean deleteChoice) {
        this.deleteChoice = deleteChoice;
        notifyPropertyChanged(com.velrivo.live.BR.deleteChoice);
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public void setLivePushUrl(String livePushUrl) {
        this.livePushUrl = livePushUrl;
    }


    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getCreator() {
        return creator;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public int getPreViewNum() {
        return preViewNum;
    }


    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(com.velrivo.live.BR.status);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setCreator(String creator) {
        this.creator = creator;
        notifyPropertyChanged(BR.creator);
    }

    public void setImageUrl(String imageUrl) {
        // The path is prefixed with the file server address by string concatenation, so a null
        // path gives the prefix followed by the text null.
        this.imageUrl = L.FILE_SERVER + imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setPreViewNum(int preViewNum) {
        this.preViewNum = preViewNum;
        notifyPropertyChanged(BR.preViewNum);
    }

    /**
     * Converts each DTO of a successful result into an item. A result whose isResult is false
     * yields an empty list, and a DTO that throws anywhere inside the outer try is left out while
     * the rest carry on.
     */
    public static List<LiveItemViewModel> getItemViewModelList(HttpResult<List<LiveItemDTO>> listHttpResult) {
        List<LiveItemViewModel> liveItemViewModels = new ArrayList<>();
        if (listHttpResult.isResult()) {
            int length = listHttpResult.getData().size();
            for (int i = 0; i < length; i++) {
                try {
                    LiveItemDTO liveItemDTO = listHttpResult.getData().get(i);
                    if (liveItemDTO.getFilePaths().size()!=0){
                        for (int j=0;j<liveItemDTO.getFilePaths().size();j++){

                        }
                    }
                    LiveItemViewModel itemViewModel = new LiveItemViewModel();
                    itemViewModel.setMeetingId(liveItemDTO.getMeetingId());
                    itemViewModel.setMeetingPwd(liveItemDTO.getMeetingPwd());
                    itemViewModel.setCreator(liveItemDTO.getAnchor());
                    itemViewModel.setImageUrl(liveItemDTO.getPreviewImgUrl());
                    itemViewModel.setStatus(liveItemDTO.getStatus());
                    // The display start time is formatted by TimeUtil with a null pattern
                    // argument; the raw value is kept separately in startTimeView further down.
                    itemViewModel.setStartTime(TimeUtil.format(liveItemDTO.getStartTime(), null));
                    itemViewModel.setTitle(liveItemDTO.getName());
                    itemViewModel.setLiveVideoId(liveItemDTO.getLiveVideoId());
                    itemViewModel.setChatroomId(liveItemDTO.getChatroomId());
                    itemViewModel.setLivePullUrl(liveItemDTO.getWyPushUrl());
                    itemViewModel.setLivePushUrl(liveItemDTO.getWyRtmpPullUrl());
                    itemViewModel.setQrUrl(liveItemDTO.getQrUrl());
                    itemViewModel.setLiveType(liveItemDTO.getStatus());
                    itemViewModel.setWyLiveVideoId(liveItemDTO.getWyLiveNumber());
                    // A missing definition, or the literal string null, falls back to HD.
                    if (liveItemDTO.getDefinition() == null || liveItemDTO.getDefinition().equals("null"))
                        itemViewModel.setVideoResolution("HD");
                    else
                        itemViewModel.setVideoResolution(liveItemDTO.getDefinition());
                    itemViewModel.setAnchor(liveItemDTO.getAnchor());
                    itemViewModel.setAnchorId(liveItemDTO.getAnchorId());
                    itemViewModel.setFilePathsBean(liveItemDTO.getFilePaths());

                    itemViewModel.setPermission(liveItemDTO.getPermission());
                    // Inner try: a null or empty video list leaves videoId unset without dropping
                    // the item.
                    try {
                        itemViewModel.setVideoId(liveItemDTO.getLstVideoVO().get(0).getVideoId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // String map of the item's fields that is handed to
                    // CreateLiveViewModel.parseData below; any of its values may be null.
                    HashMap<String, String> extraInfo = new HashMap<>();
                    extraInfo.put("id", liveItemDTO.getLiveVideoId());
                    extraInfo.put("title", liveItemDTO.getName());
                    extraInfo.put("obb", liveItemDTO.getRemark());
                    extraInfo.put("permission", liveItemDTO.getPermission());
                    // Stored as decimal text; it is parsed back into startTimeView further down.
                    extraInfo.put("startTime", String.valueOf(liveItemDTO.getStartTime()));
                    extraInfo.put("anchor", liveItemDTO.getAnchor());
                    extraInfo.put("anchorId", liveItemDTO.getAnchorId());
                    // With no expected times, the duration is worked out in minutes from the end
                    // and start times, e.g. a 5,400,000 ms gap gives 90. Only a negative result
                    // writes a null estimateTime; otherwise no key is written, so the map returns
                    // null for it either way.
                    if (liveItemDTO.getExpectedTimes() == 0) {
                        int timeMin = (int) (liveItemDTO.getEndTime() - liveItemDTO.getStartTime()) / 1000 / 60;
                        if (timeMin < 0) {
                            extraInfo.put("estimateTime", null);
                        }
                    } else {
                        // Otherwise the expected times value goes in as its decimal text.
                        extraInfo.put("estimateTime", String.valueOf(liveItemDTO.getExpectedTimes()));
                    }
                    // File ids are joined with a comma after each one, so ids a and b build
                    // "a,b,".
                    if (liveItemDTO.getFileIds() != null && !liveItemDTO.getFileIds().isEmpty()) {
                        StringBuilder doc = new StringBuilder();
                        for (String id : liveItemDTO.getFileIds()) {
                            doc.append(id).append(',');
                        }
                        try {
                            // Cuts the trailing comma, turning "a,b," into "a,b"; the non-empty
                            // check above means there is always one comma to remove.
                            String substring = doc.toString().substring(0, doc.length() - 1);
                            extraInfo.put("doc", substring);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    extraInfo.put("articulation", (liveItemDTO.getDefinition() == null || liveItemDTO.getDefinition().equals("null")) ? "HD" : liveItemDTO.getDefinition());
                    extraInfo.put("qrUrl", liveItemDTO.getQrUrl());
                    extraInfo.put("coverValue", liveItemDTO.getPreviewImgUrl());

                    extraInfo.put("qrTemplateId", liveItemDTO.getQrTemplateId());

                    // documentValue is the joined id text, or null when the DTO had no file ids.
                    itemViewModel.setDocumentValue(extraInfo.get("doc"));
                    itemViewModel.setStartTimeView(Long.parseLong(extraInfo.get("startTime")));
                    CreateLiveViewModel createLiveViewModel = CreateLiveViewModel.parseData(extraInfo);
                    // getCreateLiveViewModel reads the duration from the item, so the "hh:mm" that
                    // parseData made is copied; without expected times it stays null ("4:00").
                    if (liveItemDTO.getExpectedTimes() != 0) {
                        itemViewModel.setEstimateTime(createLiveViewModel.getEstimateTime());
                    }
                    // The create model is kept on the item, where getCreateLiveViewModel(item)
                    // later overwrites parts of it.
                    itemViewModel.setCreateLiveViewModel(createLiveViewModel);
                    liveItemViewModels.add(itemViewModel);
                } catch (Exception e) {
                    // A failure here drops only this item; the stack trace is printed and the loop
                    // moves on.
                    e.printStackTrace();
                }
            }
        }
        return liveItemViewModels;
    }

    /**
     * createLiveViewModel转liveItemViewModel
     *
     * @param createLiveViewModel createLiveViewModel
     * @return 转换后的liveItemViewModel，参数为null时返回null
     */

    public static LiveItemViewModel createModel2LiveItemModel(CreateLiveViewModel createLiveViewModel) {
        // A new item is built up front and replaced by null when the argument is null.
        LiveItemViewModel itemViewModel = new LiveItemViewModel();

        if (createLiveViewModel != null) {
            itemViewModel.setCreator(createLiveViewModel.getTeacher());
            // The cover value passes through setImageUrl, so it also gets the file server prefix.
            itemViewModel.setImageUrl(createLiveViewModel.getCoverValue());
            // Items made this way always get status 1.
            itemViewModel.setStatus(1);
            itemViewModel.setStartTime(createLiveViewModel.getStartTime());
            itemViewModel.setStartTimeView(createLiveViewModel.getStartTimeValue());
            itemViewModel.setTitle(createLiveViewModel.getTitle());
            itemViewModel.setQrUrl(createLiveViewModel.getQrCodeValue());
            // The item keeps a reference to the caller's model, so later writes through
            // getCreateLiveViewModel(item) change that same object.
            itemViewModel.setCreateLiveViewModel(createLiveViewModel);

            // Unlike the DTO path, the resolution is copied here with no HD fallback;
            // getCreateLiveViewModel(item) supplies HD if it is null.
            itemViewModel.setVideoResolution(createLiveViewModel.getArticulationValue());
            itemViewModel.setAnchor(createLiveViewModel.getTeacher());
            itemViewModel.setAnchorId(createLiveViewModel.getTeacherValue());

            // estimateTime is copied even when null; getCreateLiveViewModel(item) then falls back
            // to 4:00.
            itemViewModel.setEstimateTime(createLiveViewModel.getEstimateTime());
            itemViewModel.setPermission(createLiveViewModel.getPermissionValue());
            itemViewModel.setDocumentValue(createLiveViewModel.getDocumentValue());
            itemViewModel.setDocument(createLiveViewModel.getDocument());
        } else {
            itemViewModel = null;
        }


        return itemViewModel;
    }

    @Override
    public String toString() {
        // Only the title and the two delete flags are printed.
        return "LiveItemViewModel{" +
                "title='" + title + '\'' +
                ", delete=" + delete +
                ", deleteChoice=" + deleteChoice +
                '}';
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingPwd() {
        return meetingPwd;
    }

    public void setMeetingPwd(String meetingPwd) {
        this.meetingPwd = meetingPwd;
    }

    public List<FilePathsBean> getFilePathsBean() {
        return filePathsBean;
    }

    public void setFilePathsBean(List<FilePathsBean> filePathsBean) {
        this.filePathsBean = filePathsBean;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }


    public String getDocumentValue() {
        return documentValue;
    }

    public void setDocumentValue(String documentValue) {
        this.documentValue = documentValue;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public Long getStartTimeView() {
        return startTimeView;
    }

    public void setStartTimeView(Long startTimeView) {
        this.startTimeView = startTimeView;
    }
}
