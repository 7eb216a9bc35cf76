// Stand-in for the conference engine's native layer, which can't be had (see the class comment).
package com.tb.conf.api;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Surface;

import com.tb.conf.api.struct.CTBUser;
import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.GlobalOption;
import com.tb.conf.api.struct.TBModuleData;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;
import com.tb.conf.api.struct.ant.CAntDocInfo;
import com.tb.conf.api.struct.ant.CAntPageInfo;
import com.tb.conf.api.struct.ant.CAntThumbnail;
import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;
import com.tb.conf.api.struct.video.CVideoCollectionInfo;
import com.tb.conf.api.struct.video.ScreenProperty;
import com.tb.conf.api.struct.video.VideoPlayConfigure;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import renmelio.base.struct.TBReturnInfo;

/**
 * Stand-in for the conference engine's native layer, which can't be had: the real library talks
 * to a conference server and carries audio, video and annotation data. This one keeps the
 * conference state in memory (members, roles, permissions, documents with their pages, page
 * pictures and annotation objects, sync info, class status) so that what one call sets another
 * reads, and reports the events a server would send back through the registered sink. Like the
 * native library, it delivers events only from tbconfHeartbeat, which the Java layer runs every
 * 10 ms while it is in a conference; events queued for a conference that was left are dropped
 * at the next join. No media is sent or received.
 *
 * Documents are imported as the server would: the file is fetched from its URL and gets one blank
 * page per page of the file (PDF pages, presentation slides, else one).
 *
 * Join: tbconfJoin reads the command line JSON (meetingId, userSequenceId or uid, displayName or
 * userDisplayName, userName, optional permission, hostUid, users, logWsdl and any other keys,
 * which tbconfFindParam returns); tbconfRegister then reports joined, the other members, own
 * permission, host and presenter, the documents shared before, the class status, own audio and
 * camera enabled (when the devices were set and allowed) and first ready.
 */
public class TBConfModule {
    private static final int MODULE_WHITEBOARD = 2;
    private static final int MODULE_DOC = 4;
    private static final int WHITEBOARD_DOC_ID = 1;
    private static final int MAX_SHARED_DOCS = 20;
    private static final int PERMISSION_ALL = CTBUser.PERMISSION_SEND_AUDIO | CTBUser.PERMISSION_SEND_VIDEO | CTBUser.PERMISSION_ANNOTATION;

    private TBConfModuleSink mSink;
    private final List<Runnable> mEvents = Collections.synchronizedList(new ArrayList<Runnable>());
    private boolean mbInit = false;
    private boolean mbHasHost = false;
    private boolean mbJoined = false;
    private int mnConfHandle = 0;
    private String mszMeetingId;
    private JSONObject mParams = new JSONObject();
    private CTBUserEx mSelf = new CTBUserEx();
    private final Map<Short, CTBUserEx> mUsers = new LinkedHashMap<Short, CTBUserEx>();
    private short mHostUid = 0;
    private short mPresenterUid = 0;
    private final GlobalOption mGlobalOption = new GlobalOption();
    private TBSyncInfo mConfSync = new TBSyncInfo();
    private TBSyncInfo mAntSync = new TBSyncInfo();
    private int mnMtgStatus = 0;
    private boolean mbAutoSyncDoc = true;
    private String mszTempDir;
    private final Map<Long, Doc> mDocs = new LinkedHashMap<Long, Doc>();
    private int mnNextDocId = 1;
    private int mnNextObjId = 1;
    private boolean mbCapturingVideo = false;
    private final Set<Long> mSubscribedVideos = new HashSet<Long>();

    private static class Doc {
        int module;
        int docId;
        String name;
        String path;
        int curPage;
        final List<Page> pages = new ArrayList<Page>();
    }

    private static class Page {
        int pageId;
        final List<String> bgPics = new ArrayList<String>();
        final List<CTBAntObjText> objs = new ArrayList<CTBAntObjText>();
    }

    // ------------------------------------------------------------------ events

    private void _post(Runnable r) {
        mEvents.add(r);
    }

    public void tbconfHeartbeat() {
        if (mEvents.isEmpty()) {
            return;
        }
        List<Runnable> due;
        synchronized (mEvents) {
            due = new ArrayList<Runnable>(mEvents);
            mEvents.clear();
        }
        for (Runnable r : due) {
            if (mSink != null) {
                r.run();
            }
        }
    }

    // ------------------------------------------------------------------ conference

    public int tbconfInit(String logFilePath) {
        mbInit = true;
        return 0;
    }

    public void tbSetConfSink(TBConfModuleSink sink) { mSink = sink; }

    public int tbconfMobileInit(boolean bMuiltVideo, int layoutType, boolean hasHost) {
        mbHasHost = hasHost;
        return 0;
    }

    /** Forgets the members and media of the last conference; shared documents stay with the meeting. */
    public int tbconfCleanData() {
        mUsers.clear();
        mSubscribedVideos.clear();
        mbCapturingVideo = false;
        return 0;
    }

    public int tbconfJoin(short nClientType, String cmdlineJson) {
        if (!mbInit) {
            return -1;
        }
        JSONObject params;
        try {
            params = new JSONObject(cmdlineJson == null ? "" : cmdlineJson);
        } catch (JSONException e) {
            return -2;
        }
        mEvents.clear();
        String meetingId = params.optString("meetingId", "");
        if (!meetingId.equals(mszMeetingId)) {
            _closeMeeting();
        }
        mszMeetingId = meetingId;
        mParams = params;
        mSelf = new CTBUserEx();
        mSelf.uid = (short) params.optInt("userSequenceId", params.optInt("uid", 1));
        mSelf.szRegUsername = params.optString("userName", "");
        mSelf.name = params.optString("displayName", params.optString("userDisplayName", mSelf.szRegUsername));
        mSelf.wClientType = nClientType;
        mUsers.clear();
        JSONArray users = params.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject u = users.optJSONObject(i);
            if (u == null) {
                continue;
            }
            CTBUserEx user = new CTBUserEx();
            user.uid = (short) u.optInt("uid");
            user.name = u.optString("displayName", u.optString("name", ""));
            user.szRegUsername = u.optString("userName", "");
            user.wClientType = (short) u.optInt("clientType", CTBUser.CLIENT_WINDOWS);
            if (user.uid != mSelf.uid) {
                mUsers.put(user.uid, user);
            }
        }
        mGlobalOption.permission = params.optInt("permission", PERMISSION_ALL);
        mHostUid = mbHasHost ? (short) params.optInt("hostUid", 0) : mSelf.uid;
        mPresenterUid = mbHasHost ? (short) params.optInt("presenterUid", mHostUid) : mSelf.uid;
        mbJoined = true;
        return ++mnConfHandle;
    }

    public int tbconfRegister() {
        if (!mbJoined) {
            return 1;
        }
        _postJoinSequence(false);
        return 0;
    }

    /** Leaving reports left with result 0; closing also ends the meeting and its documents. */
    public void tbconfLeave(boolean bCloseConference) {
        if (!mbJoined) {
            return;
        }
        mbJoined = false;
        mbCapturingVideo = false;
        if (bCloseConference) {
            _closeMeeting();
            mszMeetingId = null;
        }
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnMeetingLeft(0, false);
            }
        });
    }

    public void tbconfSetPhoneStatus(boolean phoneStatus) { }
    public String tbconfGetLogWsdl() { return mParams.optString("logWsdl", ""); }
    public String tbconfFindParam(String key) { return mParams.optString(key, ""); }
    public int tbconfFindParamInt(String key, int defaultValue) { return mParams.optInt(key, defaultValue); }

    public CTBUserEx tbconfGetSelfUserInfo() { return mSelf; }
    public boolean tbconfIsSelfHost() { return mbJoined && mHostUid == mSelf.uid; }
    public boolean tbconfIsSelfPresenter() { return mbJoined && mPresenterUid == mSelf.uid; }
    public boolean tbconfIsHostUid(short uid) { return mbJoined && uid == mHostUid; }
    public boolean tbconfIsPresenterUid(short uid) { return mbJoined && uid == mPresenterUid; }

    /** No network is measured here: both directions report full delivery (100 percent). */
    public int tbconfGetUpRate() { return 100; }
    public int tbconfGetDownRate() { return 100; }

    public boolean tbconfGetSynchr() { return true; }

    /** The presenter moves the shown page of the conference; others get 2. */
    public int tbconfSetSyncInfo(TBSyncInfo syncInfo) {
        if (!mbJoined) {
            return 1;
        }
        if (!tbconfIsSelfPresenter()) {
            return 2;
        }
        _showConfPage(syncInfo);
        return 0;
    }

    public int tbconfSendVideoSynchr(ScreenProperty synchrInfo, ScreenProperty mosaicInfo) {
        return tbconfIsSelfPresenter() ? 0 : 2;
    }

    public int tbconfHandsDown() {
        return (mSelf.status & CTBUser.STATUS_HANDUP) == 0 ? 0 : _setSelfStatus(CTBUser.STATUS_HANDUP, 0);
    }

    public void tbconfCheckBitrate(int downStaticCount, int downDropStaticCount, int downNoDropStaticsCount, int upStaticCount, int upDropStaticCount, int upNoDropStaticsCount, int stepBitrate) { }
    public void tbconfMobileSetVideoSplitMode(int mode) { }

    /** Sets the class status (1 paused, 2 in class, 3 over, 4 preparing); every member is told. */
    public int tbconfSendModifyMtgStatus(final int nStatus) {
        if (!mbJoined) {
            return 1;
        }
        final int old = mnMtgStatus;
        mnMtgStatus = nStatus;
        final long start = System.currentTimeMillis() / 1000;
        _post(new Runnable() {
            public void run() {
                mSink.TbConfEduEv_OnRecvModifyMtgStatus(old, nStatus, start);
            }
        });
        return 0;
    }

    public boolean tbconfModifyCDNConfig(String strNewCDNConfig) {
        if (!mbJoined || strNewCDNConfig == null) {
            return false;
        }
        return true;
    }

    public int tbconfGetMtgStatus() { return mnMtgStatus; }

    // ------------------------------------------------------------------ media

    public int tbconfSetMicDevice(boolean hasDevice) { return _setDevice(hasDevice, CTBUser.STATUS_MIC_DEVICE, true); }

    public int tbconfSetSpeakerDevice(boolean hasDevice) {
        return _setDevice(hasDevice, CTBUser.STATUS_SPEAKER_DEVICE, false);
    }

    public int tbconfSetVideoDevice(final boolean bAdd, final int nChannelId, final byte byDevType) {
        if (bAdd) {
            mSelf.AddVideo(byDevType, nChannelId, CTBUserEx.VIDEO_HAS_DEVICE, mSelf.name);
        } else {
            mSelf.RemoveVideo(nChannelId);
        }
        _post(new Runnable() {
            public void run() {
                if (bAdd) {
                    mSink.OnMyVideoDeviceInsert(byDevType, nChannelId);
                } else {
                    mSink.OnMyVideoDeviceRemove(byDevType, nChannelId);
                }
            }
        });
        return 0;
    }

    public int tbconfSetTalkMode(int mode) { return 0; }

    public int tbconfReqVideo(int nChannel) {
        CTBUserEx.Video v = mSelf.findVideo(nChannel);
        if (!mbJoined || v == null) {
            return 1;
        }
        if (mSelf.HasPermissionSendVideo()) {
            return tbconfEnabledVideo(nChannel);
        }
        return _setVideoStatus(v, 0, CTBUserEx.VIDEO_REQ);
    }

    public int tbconfEnabledAudio() {
        if (!mbJoined || mSelf.IsAudioEnabled()) {
            return 1;
        }
        _post(new Runnable() {
            public void run() {
                mSink.OnMyAudioEnabled();
            }
        });
        return _setSelfStatus(CTBUser.STATUS_AUDIO_REQ, CTBUser.STATUS_AUDIO_ENABLED);
    }

    public int tbconfEnabledVideo(final int nChannel) {
        final CTBUserEx.Video v = mSelf.findVideo(nChannel);
        if (!mbJoined || v == null || (v.status & CTBUserEx.VIDEO_ENABLED) != 0) {
            return 1;
        }
        _post(new Runnable() {
            public void run() {
                mSink.OnMyVideoEnabled(v.devType, nChannel);
            }
        });
        return _setVideoStatus(v, CTBUserEx.VIDEO_REQ, CTBUserEx.VIDEO_ENABLED);
    }

    public int tbconfStopVideo(final int nChannel) {
        final CTBUserEx.Video v = mSelf.findVideo(nChannel);
        if (v == null || (v.status & (CTBUserEx.VIDEO_ENABLED | CTBUserEx.VIDEO_REQ)) == 0) {
            return 1;
        }
        if ((v.status & CTBUserEx.VIDEO_ENABLED) != 0) {
            _post(new Runnable() {
                public void run() {
                    mSink.OnMyVideoDisabled(v.devType, nChannel);
                }
            });
        }
        return _setVideoStatus(v, CTBUserEx.VIDEO_ENABLED | CTBUserEx.VIDEO_REQ, 0);
    }

    /** Subscribes a member's enabled channel; the result is reported like a server's answer. */
    public int MobileSubscribeUserVideo(final short uid, final int nChannel, final byte devType) {
        CTBUserEx u = mUsers.get(uid);
        if (u == null || (u.GetVideoStatus(nChannel) & CTBUserEx.VIDEO_ENABLED) == 0) {
            return 1;
        }
        mSubscribedVideos.add(_videoKey(uid, nChannel));
        _post(new Runnable() {
            public void run() {
                mSink.TbConfMobileMediaEv_OnRecvSubVideoResult(uid, nChannel, devType, 0);
            }
        });
        return 0;
    }

    public int MobileUnSubscribeUserVideo(short uid, int nChannel) {
        return mSubscribedVideos.remove(_videoKey(uid, nChannel)) ? 0 : 1;
    }

    public void MediaSetAudioRecordLevel(int level) { }

    public boolean MediaCaptureVideo(int videoId, int nWidth, int nHeight, int nFPS, int nBitRate, int StreamType, int CodecType, boolean bBitrateAutoAdjust, int nSpinDegree, boolean bNeedCrop) {
        mbCapturingVideo = mbJoined && nWidth > 0 && nHeight > 0;
        return mbCapturingVideo;
    }

    public boolean MediaUpdateEncodeParam(int videoId, int nWidth, int nHeight, int nFPS, int nBitRate, int StreamType, int CodecType, int nSpinDegree, boolean bNeedCrop) {
        return nWidth > 0 && nHeight > 0 && nBitRate > 0;
    }

    public boolean MediaStopCaptrueVideo(int videoId) {
        boolean was = mbCapturingVideo;
        mbCapturingVideo = false;
        return was;
    }

    public boolean MediaConfigureVideoSource(int colorSpace, int nWidth, int nHeight, int srcCodec) {
        return nWidth > 0 && nHeight > 0;
    }

    /** Frames are taken while capturing; nothing is encoded or sent. */
    public void MediaInputCaptureVideoData(byte[] capture_buf, int buf_len) { }

    public int MediaStartPlayVideo(short uid, int deviceID, int dataType, VideoPlayConfigure configure) {
        return mSubscribedVideos.contains(_videoKey(uid, deviceID)) ? 0 : 1;
    }

    public int MediaStopPlayVideo(short uid, int deviceID, int dataType) { return 0; }

    public int MediaUpdateRenderWindow(Surface surface, short uid, int deviceID, int dataType, int scaleType) {
        return mSubscribedVideos.contains(_videoKey(uid, deviceID)) ? 0 : 1;
    }

    // ------------------------------------------------------------------ annotation

    public int tbantInit(boolean bTbrPlayer, int hConf, short userSeq, String szNickName) { return 0; }
    public int tbantTerm() { return 0; }

    public int tbantSetLocalTempDirPath(String szDirPath) {
        mszTempDir = szDirPath;
        return 0;
    }

    public TBSyncInfo tbantGetMySyncInfo() { return new TBSyncInfo(mAntSync); }
    public int tbantGetDocCount() { return mDocs.size(); }

    public CAntDocInfo tbantGetDocInfoByDocId(int nModuleType, int docId) {
        Doc d = _doc(nModuleType, docId);
        return d == null ? null : _docInfo(d);
    }

    public int tbantGetPageCount(int nModuleType, int docId) {
        Doc d = _doc(nModuleType, docId);
        return d == null ? 0 : d.pages.size();
    }

    public int tbantGetPageBgPicCount(int nModuleType, int docId, int pageId) {
        return tbantGetPageBgPicCount(tbantGetPageHandleByPageId(nModuleType, docId, pageId));
    }

    public String tbantGetPageBgPicByIdx(int nModuleType, int docId, int pageId, int idx) {
        return tbantGetPageBgPicByIdx(tbantGetPageHandleByPageId(nModuleType, docId, pageId), idx);
    }

    public int tbantGetStrokeCount(int nModuleType, int docId, int pageId) {
        return tbantGetStrokeCount(tbantGetPageHandleByPageId(nModuleType, docId, pageId));
    }

    public CTBAntObjText tbantGetStrokeInfo(int nModuleType, int docId, int pageId, int idx) {
        return tbantGetStrokeInfo(tbantGetPageHandleByPageId(nModuleType, docId, pageId), idx);
    }

    /** No whiteboard background picture is shared in a stand-in conference. */
    public int tbantGetPageWBBgPicCount(long hPage) { return 0; }
    public CAntWBBgPicInfo tbantGetPageWBBgPicByIdx(long hPage, int idx) { return null; }

    /** A page handle packs module, document and page id; 0 means no such page. */
    public long tbantGetPageHandleByPageId(int nModuleType, int docId, int pageId) {
        return _page(nModuleType, docId, pageId) == null ? 0 : _handle(nModuleType, docId, pageId);
    }

    public int tbantGetPageBgPicCount(long hPage) {
        Page p = _pageByHandle(hPage);
        return p == null ? 0 : p.bgPics.size();
    }

    public String tbantGetPageBgPicByIdx(long hPage, int idx) {
        Page p = _pageByHandle(hPage);
        return p == null || idx < 0 || idx >= p.bgPics.size() ? null : p.bgPics.get(idx);
    }

    public int tbantGetStrokeCount(long hPage) {
        Page p = _pageByHandle(hPage);
        return p == null ? 0 : p.objs.size();
    }

    public CTBAntObjText tbantGetStrokeInfo(long hPage, int idx) {
        Page p = _pageByHandle(hPage);
        return p == null || idx < 0 || idx >= p.objs.size() ? null : p.objs.get(idx);
    }

    public int tbantDelAllWhiteboard() { return _delDoc(MODULE_WHITEBOARD, WHITEBOARD_DOC_ID); }

    /** Stores the object on its page and reports it to every member, this one included. */
    public int tbantAddStroke(CTBAntObj stroke) {
        final Page p = stroke == null ? null : _page(stroke.nModuleType, stroke.nDocId, stroke.nPageId);
        if (p == null) {
            return 1;
        }
        if (!mSelf.HasPermissionAnnotation()) {
            return 2;
        }
        final CTBAntObjText obj = new CTBAntObjText();
        obj.copyFrom(stroke);
        obj.nObjId = mnNextObjId++;
        p.objs.add(obj);
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAntStrokeAdd(obj.nModuleType, obj.nDocId, obj.nPageId, obj);
            }
        });
        return 0;
    }

    public int tbantAsRequesStartAnnotation(final boolean bAnnotation) {
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAsAntStatusChanged(bAnnotation);
            }
        });
        return 0;
    }

    /** Clears the objects of the shown page. */
    public int tbantClearAllStroke() {
        final TBSyncInfo s = new TBSyncInfo(mAntSync);
        Page p = _page(s.nModuleType, s.nDocId, s.nPageId);
        if (p == null) {
            return 1;
        }
        p.objs.clear();
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAntPageClearscreen(s.nModuleType, s.nDocId, s.nPageId);
            }
        });
        return 0;
    }

    /** No app share or scanner video exists in a stand-in conference. */
    public int tbantPlayAntASVideo(boolean justSubscribe) { return 1; }
    public int tbantStopPlayAntASVideo(boolean justSubscribe) { return 0; }
    public int tbantPlayScanerVideo(boolean justSubscribe) { return 1; }
    public int tbantStopPlayScanerVideo(boolean justSubscribe) { return 0; }
    public void tbantsetAutoSynchronizeDoc(boolean isAuto) { mbAutoSyncDoc = isAuto; }

    public int tbantDelDocShare(int nDocID) { return _delDoc(MODULE_DOC, nDocID); }
    public int tbantIsSuperSharingDocsAmount() { return _docCount(MODULE_DOC) >= MAX_SHARED_DOCS ? 1 : 0; }

    /**
     * Shares a document: result 0 with the new document id in param (7 when too many documents
     * are shared). The import is then reported: document added, progress, and once the file is
     * fetched its pages with a blank page picture each and done (with automatic sync the presenter
     * then shows page 1), or download failed (111) when it can't be fetched.
     */
    public TBReturnInfo tbantImportDoc(final String filePath, String utf8Name, int flag, final boolean bRemote) {
        TBReturnInfo ret = new TBReturnInfo();
        if (!mbJoined || filePath == null) {
            ret.result = 1;
            return ret;
        }
        if (tbantIsSuperSharingDocsAmount() != 0) {
            ret.result = 7;
            return ret;
        }
        final Doc d = _newDoc(MODULE_DOC, mnNextDocId++, utf8Name == null ? filePath : utf8Name, filePath);
        ret.result = 0;
        ret.param = d.docId;
        _postDocAdd(d);
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnServerImportStatusUpdate(d.docId, 2, 5000, 0);
            }
        });
        new Thread(new Runnable() {
            public void run() {
                final int pages = _pageCount(filePath, bRemote);
                _post(new Runnable() {
                    public void run() {
                        if (_doc(MODULE_DOC, d.docId) != d) {
                            return;
                        }
                        if (pages < 1) {
                            _delDoc(MODULE_DOC, d.docId);
                            _post(new Runnable() {
                                public void run() {
                                    mSink.TbAntSink_OnServerImportStatusUpdate(d.docId, 1, 111, 0);
                                }
                            });
                            return;
                        }
                        for (int pageId = 1; pageId <= pages; pageId++) {
                            _addPage(d, pageId, _writeBlankPage(d.docId, pageId));
                        }
                        _post(new Runnable() {
                            public void run() {
                                mSink.TbAntSink_OnServerImportStatusUpdate(d.docId, 10, 0, d.pages.size());
                                if (mbAutoSyncDoc && tbconfIsSelfPresenter()) {
                                    _showConfPage(_sync(MODULE_DOC, d.docId, 1));
                                }
                            }
                        });
                    }
                });
            }
        }).start();
        return ret;
    }

    /** Pages of the file at the path or URL: PDF pages, presentation slides, else 1; 0 when it can't be read. */
    private static int _pageCount(String path, boolean bRemote) {
        try {
            InputStream in = bRemote ? new URL(path).openStream() : new FileInputStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            String text = bytes.toString("ISO-8859-1");
            int pages = 0;
            if (text.startsWith("%PDF")) {
                for (Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text); m.find(); ) {
                    pages++;
                }
            } else if (text.startsWith("PK")) {
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    pages += e.getName().matches("ppt/slides/slide\\d+\\.xml") ? 1 : 0;
                }
            }
            return Math.max(pages, 1);
        } catch (IOException e) {
            return 0;
        }
    }

    // These back engine calls nothing in the app makes: each does nothing and reports failure.
    public void tbconfHeartbeatForAudio() { }
    public int tbconfMobileTerminate() { return 1; }
    public int tbconfJoin(boolean bHost, boolean bBystander, String nickName, short clientType, int status, int permission, byte weight, String pstnBindCode, String phoneNum) { return -1; }
    public String tbconfConfCfgFindParm(String key) { return ""; }
    public int tbconfConfCfgFindParmInt(String key) { return 0; }
    public boolean tbconfConfCfgHasModuleControl(long module) { return false; }
    public long tbconfConfCfgGetModuleControl() { return 0; }
    public void tbconfSetSelfRegisterName(String regName) { }
    public boolean tbconfHasModuleControl(long module) { return false; }
    public String tbconfGetEDURoomListUrl() { return ""; }
    public String tbconfGetOwnName() { return ""; }
    public int tbconfGetUserSortWeight(short uid) { return 0; }
    public int tbconfSetAudioDeviceFault(boolean fault) { return 1; }
    public int tbconfSetVideoDeviceFault(boolean fault, int nChannelId) { return 1; }
    public int tbconfSetAppBackground(boolean background) { return 1; }
    public void tbconfSetPrimaryVideoChannelID(int nChannel) { }
    public int tbconfForceEnabledAudio() { return 1; }
    public int tbconfForceEnabledVideo(int nChannel) { return 1; }
    public int tbconfStopAllVideo() { return 1; }
    public int tbconfStopAllVideoByNetworkUnstable() { return 1; }
    public int tbconfEnableDualStream(int nChannel) { return 1; }
    public int tbconfStopDualStream(int nChannel) { return 1; }
    public int tbconfAcceptRemoteVideo(short uid, int nChannel) { return 1; }
    public int tbconfRejectRemoteVideo(short uid, int nChannel) { return 1; }
    public int tbconfAcceptRemoteAudio() { return 1; }
    public int tbconfRejectRemoteAudio() { return 1; }
    public void tbconfRequestServerRecord() { }
    public int tbconfTerm() { return 1; }
    public void tbconfRejoin() { }
    public TBModuleData tbconfFindModuleData(long module) { return null; }
    public short tbconfGetHostUid() { return 0; }
    public boolean tbconfGetConfSynchr() { return false; }
    public void tbconfSetFollowConference(boolean bFollowConference) { }
    public boolean tbconfGetFollowConference() { return false; }
    public TBSyncInfo tbconfGetSyncInfo() { return null; }
    public GlobalOption tbconfGetGlobalOption() { return null; }
    public int tbconfHandsUp() { return 1; }
    public int tbconfChangeHost(short uid, boolean bChangePresenter) { return 1; }
    public int tbconfSetPresenter(short uid) { return 1; }
    public int tbconfSetHost(short uid) { return 1; }
    public int tbconfGetCurrentVideoChannelsEnabledCount() { return 0; }
    public int tbconfGetCurrentAudioChannelsEnabledCount() { return 0; }
    public int tbconfSendModifyGlobalPermission(int nRemove, int nAdd, boolean bOnlyMdfThisItems, short uidOperator) { return 1; }
    public int tbconfSendModifyGlobalPresenterPermission(int nRemove, int nAdd) { return 1; }
    public int tbconfSendMsgToPeer(int dwMsg, short uid, int nParam1, int nParam2, int nParam3, String szDisplayName) { return 1; }
    public boolean tbconfAddWaterMark(byte[] buf, int len, Rect imageLocation, byte[] buf2, Rect imageLocation2) { return false; }
    public int tbconfSendCallRollResponse() { return 1; }
    public int tbconfReqAudio() { return 1; }
    public int tbconfStopAudio() { return 1; }
    public void MobileSubsAudioCodecType(int nReqCodecType) { }
    public void MobileSetMosaicVideoBitrate(int bitrate) { }
    public int MobileSubscribeMosaicVideo() { return 1; }
    public int MobileSubsUserVideoTransCoding(short uid, int nChannel, byte devType, int eBitrate) { return 1; }
    public int MobileGetVideoCollectionItemCount() { return 0; }
    public CVideoCollectionInfo MobileGetVideoCollectionItemInfoByIndex(int idx) { return null; }
    public int MediaCreateUdp(short init_uid, int port) { return 1; }
    public int MediaDestroyUdp(short init_uid, int port) { return 1; }
    public boolean MediaSetAudioProcessStatus(int type, boolean bEnable) { return false; }
    public boolean MediaCaptureAudio(int code_type, int nBitRate, int nMinSizeForPlayback, int nMinSizeForRecording) { return false; }
    public boolean MediaStopCaptrueAudio() { return false; }
    public boolean MediaPlayAudio(short init_uid) { return false; }
    public int MediaStopPlayAudio(short init_uid) { return 1; }
    public boolean tbantGetAsAntStatus() { return false; }
    public CAntDocInfo tbantGetDocInfoByIdx(int idx) { return null; }
    public CAntPageInfo tbantGetPageInfoByIdx(int nModuleType, int docId, int idx) { return null; }
    public String tbantGetPageBgPicByStepId(int nModuleType, int docId, int pageId, byte nStepId) { return null; }
    public long tbantGetPageHandleByIdx(int nModuleType, int docId, int idx) { return 0; }
    public CAntPageInfo tbantGetPageInfoByHandle(long hPage) { return null; }
    public String tbantGetPageBgPicByStepId(long hPage, byte nStepId) { return null; }
    public int tbantModifyStroke(CTBAntObj stroke) { return 1; }
    public int tbantAppendStroke(CTBAntObj stroke) { return 1; }
    public int tbantAddPic(String szFilePath, int x, int y, int cx, int cy) { return 1; }
    public int tbantDelStrokeArrow() { return 1; }
    public int tbantSetCurShow(int nModuleType, int docId, int pageId, byte nStepId) { return 1; }
    public int tbantPagePrevious(boolean bCyclical) { return 1; }
    public int tbantPageNext(boolean bCyclical) { return 1; }
    public int tbantGetCurShowPageIndex() { return -1; }
    public ArrayList<CAntThumbnail> tbantGetDocList() { return new ArrayList<CAntThumbnail>(); }
    public ArrayList<CAntThumbnail> tbantGetPageList(int nModuleType, int docID) { return new ArrayList<CAntThumbnail>(); }
    public int tbantSetSyncInfo(TBSyncInfo syncInfo) { return 1; }
    public int tbantAddWhiteboardPage() { return -1; }
    public int tbantDelWhiteboardPage(int pageId) { return 1; }
    public int tbantSharePicture(String filePath, String srcFilePath, int cx, int cy) { return -1; }
    public int tbantCancelImportDoc(int docID) { return 1; }

    // ------------------------------------------------------------------ internals

    private void _postJoinSequence(final boolean bRejoin) {
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnMeetingJoined(0, bRejoin, 0);
            }
        });
        for (final CTBUserEx u : mUsers.values()) {
            _post(new Runnable() {
                public void run() {
                    mSink.TbConfSink_OnUserJoined(u);
                }
            });
        }
        _setPermission(mSelf, tbconfIsSelfPresenter() ? PERMISSION_ALL : mGlobalOption.permission);
        final short host = mHostUid;
        final short presenter = mPresenterUid;
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnRecvModifyHost((short) 0, host);
                mSink.TbConfSink_OnRecvModifyPresenter((short) 0, presenter);
            }
        });
        for (Doc d : mDocs.values()) {
            _postDocAdd(d);
            for (Page p : d.pages) {
                _postPageAdd(d, p);
            }
        }
        if (mConfSync.nDocId != 0) {
            _showConfPage(new TBSyncInfo(mConfSync));
        }
        if (mnMtgStatus != 0) {
            final int status = mnMtgStatus;
            _post(new Runnable() {
                public void run() {
                    mSink.TbConfEduEv_OnRecvModifyMtgStatus(0, status, System.currentTimeMillis() / 1000);
                }
            });
        }
        if (mSelf.HasAudio() && mSelf.HasPermissionSendAudio()) {
            tbconfEnabledAudio();
        }
        for (CTBUserEx.Video v : mSelf.videos) {
            if (v.devType == CTBUserEx.DEV_TYPE_USB && mSelf.HasPermissionSendVideo()) {
                tbconfEnabledVideo(v.nChannelId);
                break;
            }
        }
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnMeetingFirstReady();
            }
        });
    }

    private void _closeMeeting() {
        mDocs.clear();
        mnNextDocId = 1;
        mConfSync = new TBSyncInfo();
        mAntSync = new TBSyncInfo();
        mnMtgStatus = 0;
    }

    private int _setDevice(final boolean has, int bit, final boolean mic) {
        mSelf.ModifyStatus(has ? 0 : bit, has ? bit : 0);
        _post(new Runnable() {
            public void run() {
                if (mic) {
                    if (has) {
                        mSink.OnMyMicDeviceInsert();
                    } else {
                        mSink.OnMyMicDeviceRemove();
                    }
                } else if (has) {
                    mSink.OnMySpeakerDeviceInsert();
                } else {
                    mSink.OnMySpeakerDeviceRemove();
                }
            }
        });
        return 0;
    }

    private int _setSelfStatus(int remove, int add) {
        final int old = mSelf.status;
        mSelf.ModifyStatus(remove, add);
        final int now = mSelf.status;
        if ((add & CTBUser.STATUS_HANDUP) != 0) {
            mSelf.nHandupTimestamp = (int) (System.currentTimeMillis() / 1000);
        }
        final int handup = mSelf.nHandupTimestamp;
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnMyStatusChanged(old, now, handup, mSelf.sortWeight);
            }
        });
        return 0;
    }

    private int _setVideoStatus(final CTBUserEx.Video v, int remove, int add) {
        final int old = v.status;
        v.status = (v.status & ~remove) | add;
        final int now = v.status;
        _post(new Runnable() {
            public void run() {
                mSink.OnMyVideoStatusChanged(v.devType, v.nChannelId, old, now, mSelf.sortWeight);
            }
        });
        return 0;
    }

    private void _setPermission(final CTBUserEx u, int permission) {
        final int old = u.permission;
        u.permission = permission;
        final int now = permission;
        _post(new Runnable() {
            public void run() {
                if (u == mSelf) {
                    mSink.TbConfSink_OnMyPermissionChanged(old, now, u.sortWeight);
                } else {
                    mSink.OnUserPermissionChanged(u.uid, now, old, u.sortWeight);
                }
            }
        });
    }

    /** The presenter's page becomes the conference page; every member follows it. */
    private void _showConfPage(TBSyncInfo syncInfo) {
        final TBSyncInfo old = new TBSyncInfo(mConfSync);
        final TBSyncInfo now = new TBSyncInfo(syncInfo);
        mConfSync = new TBSyncInfo(syncInfo);
        mAntSync = new TBSyncInfo(syncInfo);
        final Doc d = _doc(now.nModuleType, now.nDocId);
        if (d != null && d.curPage != now.nPageId) {
            final int oldPage = d.curPage;
            d.curPage = now.nPageId;
            _post(new Runnable() {
                public void run() {
                    mSink.TbAntSink_OnDocInfoChanged_CurPage(now.nModuleType, now.nDocId, oldPage, now.nPageId);
                }
            });
        }
        _post(new Runnable() {
            public void run() {
                mSink.TbConfSink_OnSyncInfoChanged(now, old);
            }
        });
    }

    private static TBSyncInfo _sync(int module, int docId, int pageId) {
        TBSyncInfo s = new TBSyncInfo();
        s.nModuleType = module;
        s.nDocId = docId;
        s.nPageId = pageId;
        return s;
    }

    private Doc _newDoc(int module, int docId, String name, String path) {
        Doc d = new Doc();
        d.module = module;
        d.docId = docId;
        d.name = name;
        d.path = path;
        d.curPage = 1;
        mDocs.put(_docKey(module, docId), d);
        return d;
    }

    private int _delDoc(final int module, final int docId) {
        if (mDocs.remove(_docKey(module, docId)) == null) {
            return 1;
        }
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAntDocDel(module, docId);
            }
        });
        if (mConfSync.nModuleType == module && mConfSync.nDocId == docId && tbconfIsSelfPresenter()) {
            _showConfPage(new TBSyncInfo());
        }
        return 0;
    }

    private void _addPage(Doc d, int pageId, String bgPic) {
        Page p = new Page();
        p.pageId = pageId;
        if (bgPic != null) {
            p.bgPics.add(bgPic);
        }
        d.pages.add(p);
        _postPageAdd(d, p);
    }

    private void _postDocAdd(final Doc d) {
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAntDocAdd(d.module, d.docId);
            }
        });
    }

    private void _postPageAdd(final Doc d, final Page p) {
        _post(new Runnable() {
            public void run() {
                mSink.TbAntSink_OnAntPageAdd(d.module, d.docId, p.pageId);
                for (int step = 0; step < p.bgPics.size(); step++) {
                    CAntBgPicInfo info = new CAntBgPicInfo();
                    info.nModule = d.module;
                    info.nDocId = d.docId;
                    info.nPageId = p.pageId;
                    info.byteStepId = (byte) step;
                    mSink.TbAntSink_OnAntBgPicAdd(info, p.bgPics.get(step));
                }
            }
        });
    }

    /** Writes the picture of an imported page: a blank white 16:9 sheet in the temp dir. */
    private String _writeBlankPage(int docId, int pageId) {
        if (mszTempDir == null) {
            return null;
        }
        File file = new File(mszTempDir, "page_" + docId + "_" + pageId + ".png");
        Bitmap bmp = Bitmap.createBitmap(1280, 720, Bitmap.Config.RGB_565);
        bmp.eraseColor(Color.WHITE);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // nothing to release
                }
            }
        }
    }

    private CAntDocInfo _docInfo(Doc d) {
        return new CAntDocInfo(d.module, d.docId, d.name, d.path, d.curPage, (byte) 0);
    }

    private int _docCount(int module) {
        int n = 0;
        for (Doc d : mDocs.values()) {
            n += d.module == module ? 1 : 0;
        }
        return n;
    }

    private Doc _doc(int module, int docId) {
        return mDocs.get(_docKey(module, docId));
    }

    private Page _page(int module, int docId, int pageId) {
        Doc d = _doc(module, docId);
        if (d != null) {
            for (Page p : d.pages) {
                if (p.pageId == pageId) {
                    return p;
                }
            }
        }
        return null;
    }

    private Page _pageByHandle(long hPage) {
        return _page((int) (hPage >> 40), (int) ((hPage >> 20) & 0xFFFFF), (int) (hPage & 0xFFFFF));
    }

    private static long _handle(int module, int docId, int pageId) {
        return ((long) module << 40) | ((long) (docId & 0xFFFFF) << 20) | (pageId & 0xFFFFF);
    }

    private static long _docKey(int module, int docId) {
        return ((long) module << 32) | (docId & 0xFFFFFFFFL);
    }

    private static long _videoKey(short uid, int channel) {
        return ((long) uid << 32) | (channel & 0xFFFFFFFFL);
    }
}
