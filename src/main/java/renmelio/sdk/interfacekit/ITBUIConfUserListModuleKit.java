/*
 * Manages the participant list. It attaches a list view to a parent ViewGroup together with item
 * and list listeners, looks users up by a short id, and performs per-user actions (audio, video,
 * annotation, kick, presenter, host) that report success as a boolean. Role checks come in two
 * forms: one for the local user and one by uid.
 */
package renmelio.sdk.interfacekit;

import android.view.ViewGroup;

import com.tb.conf.api.struct.CTBUserEx;

import renmelio.sdk.listener.ITBUIConfUserlistKitListener;
import renmelio.sdk.listener.ITBUIUserInfoItemListener;
import renmelio.sdk.listener.ITBUIUserListInfoListener;

public interface ITBUIConfUserListModuleKit {
    public boolean setConfUserListParentView(ViewGroup bodyViewGroup, ITBUIUserInfoItemListener userInfoListener,
            ITBUIUserListInfoListener userListInfoListener);
    
    public void setConfUIUserlistKitListener(ITBUIConfUserlistKitListener listener);
    
    /**
     * User ids are short here and in the isXByUid checks, while the actions take the CTBUserEx
     * object itself.
     */
    public CTBUserEx userInfoByUid(short nUserId);
    
    public boolean switchAudio(CTBUserEx user);
    
    public boolean switchVideo(CTBUserEx user);
    
    public boolean switchAnnotate(CTBUserEx user);
    
    public boolean kickOut(CTBUserEx user);
    
    public boolean setPresenter(CTBUserEx user);
    
    public boolean setHost(CTBUserEx user);
    
    public boolean switchMuteAllAudio();
    
    public CTBUserEx getSelfUserInfo();
    
    public boolean isSelfHost();
    
    public boolean isSelfPresenter();
    
    public boolean isPresenterByUid(short uid);
    
    public boolean isHostByUid(short uid);
    
    public boolean isAssistByUid(short uid);// 纯助教 没有
    
    public boolean isAllAudioMute(); // 是否全体闭音
}
