/*
 * Hooks a developer implements to customize rows of a RecyclerView user list: creating and binding
 * view holders, then updating a row's display name, video, audio, annotation and role state, plus
 * scroll events and an empty-list notice.
 */
package renmelio.sdk.listener;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tb.conf.api.struct.CTBUser;

/**
 * 提供给开发者实现的接口,列表的个性化显示
 */

public interface ITBUIUserInfoItemListener {
    RecyclerView.ViewHolder UserInfolItem_onCreateViewHolder(ViewGroup parent, int viewType);
    void UserInfolItem_onBindViewHolder(RecyclerView.ViewHolder holder, int position, CTBUser user);
    void UserInfolItem_UserDisplayName(RecyclerView.ViewHolder holder, String name);
    void UserInfolItem_VideoStatus(RecyclerView.ViewHolder holder, int position, boolean isOpen);
    void UserInfolItem_AudioStatus(RecyclerView.ViewHolder holder, int position, boolean isOpen);
    void UserInfolItem_AnnotationStatus(RecyclerView.ViewHolder holder, int position, boolean isOpen);
    void UserInfolItem_RoleStatus(RecyclerView.ViewHolder holder, int role);
    /**
     * Receives the scroll state and the horizontal and vertical scroll deltas.
     */
    void UserInfolItem_ScrollListener(int state, int dx, int dy);
    void UserInfolItem_onEmpty();
}
