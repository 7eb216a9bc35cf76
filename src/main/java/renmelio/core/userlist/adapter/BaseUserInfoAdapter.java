package renmelio.core.userlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tb.conf.api.struct.CTBUser;

import java.util.List;

import renmelio.sdk.listener.ITBUIUserInfoItemListener;

/**
 * Holds the caller's list by reference and never copies it. The add, remove and move methods only
 * notify, so the caller must change the list first. Otherwise RecyclerView sees a count that
 * disagrees with getItemCount.
 */
public abstract class BaseUserInfoAdapter<T extends CTBUser> extends RecyclerView.Adapter  {
    public final static int VIEW_TYPE_EMPTY = 0;
    public final static int VIEW_TYPE_ITEM = 1;
    protected ITBUIUserInfoItemListener mTBUserListItemListener;
    private List<T> mlistData = null;//列表数据

    /**
     * datas must not be null: getItemCount and onBindViewHolder read it directly.
     */
    public BaseUserInfoAdapter(Context mContext, List<T> datas) {
        this.mlistData = datas;
    }

    /**
     * 初始化列表数据
     *
     * @param datas
     */
    public void initData(List<T> datas) {
        this.mlistData = datas;
        notifyDataSetChanged();
    }

    /**
     * 基础功能 添加数据
     * 外部调用  新增数据 后 调用
     * UI组件易操作
     */
    public void addData(T userEx, int position) {
        // position must be the index the new item already has in the list.
        notifyItemInserted(position);
    }

    /**
     * 基础功能 删除数据
     * 外部调用  删除 数据 后 调用
     * UI组件 易操作
     */
    public void removeData(int position) {
        notifyItemRemoved(position);

    }

    /**
     * 基础功能 移动数据
     * 外部调用 要移动数据后 调用
     * UI组件 易操作
     */
    public void moveData(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        // notifyItemMoved alone does not rebind the row. The moved row is refreshed so
        // position-dependent content uses its new index.
        notifyItemChanged(toPosition);
    }

    /**
     * 基础功能 单独更新
     * 外部调用 要更新 数据后调用
     * UI组件 易操作
     */
    public void updateData(int position) {
        notifyItemChanged(position);
    }

    /***
     * 更新所有数据
     * 外部调用   要更新所有数据后 调用
     * UI组件 易操作
     */
    public void updateAllData() {
        notifyDataSetChanged();
    }

    /**
     * 创建每个item 监听
     * 组件外监听
     *
     * @param tbuserListItemListener
     */
    public void setUserListItemListener(ITBUIUserInfoItemListener tbuserListItemListener) {
        this.mTBUserListItemListener = tbuserListItemListener;
    }


    /**
     * 创建每个item
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item listener must be set before the list is shown, since holders come only from it.
        return null != mTBUserListItemListener ? mTBUserListItemListener.UserInfolItem_onCreateViewHolder(parent, viewType) : null;
    }

    /**
     * 每个item数据设置时
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        T userEx = mlistData.get(position);
        if (null != mTBUserListItemListener) {
            // The item listener binds first, then the subclass, so the subclass binding wins where
            // both set the same view.
            mTBUserListItemListener.UserInfolItem_onBindViewHolder(holder, position, userEx);
        }
        bindViewHolderData(holder, userEx, position);
    }


    /**
     * 获取item 数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mlistData.size();
    }


    /**
     * 每个item数据设置时
     * 组件外 界面数据设置
     *
     * @param holder
     * @param position
     */
    public abstract void bindViewHolderData(RecyclerView.ViewHolder holder, T userEx, int position);
}
