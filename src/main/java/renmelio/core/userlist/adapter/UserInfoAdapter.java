/*
 * List adapter for CTBUserEx items that hands each row's data binding to an
 * IBindViewHolderListener supplied by the caller. The base adapter's onBindViewHolder calls its
 * own item listener first and then bindViewHolderData here, so this listener runs second for each
 * row. The listener can be replaced later through the setter. While it is null, rows are logged
 * and left unbound by this class.
 */
package renmelio.core.userlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tb.conf.api.struct.CTBUserEx;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoAdapter extends BaseUserInfoAdapter<CTBUserEx> {

    private Logger LOG = LoggerFactory.getLogger(UserInfoAdapter.class);
    private IBindViewHolderListener mBindViewHolderListener;

    /**
     * @param context
     * @param data
     * @param bindViewHolderListener
     */
    public UserInfoAdapter(Context context, List<CTBUserEx> data, IBindViewHolderListener bindViewHolderListener) {
        super(context, data);
        this.mBindViewHolderListener = bindViewHolderListener;
    }

    /**
     * 组件外实现 item视图中的数据绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public void bindViewHolderData(RecyclerView.ViewHolder holder, CTBUserEx userEx, int position) {
        // A null listener is logged as an error and the row returns early instead of throwing.
        if (null == mBindViewHolderListener) {
            LOG.error("UserList,bindViewHolderData,null == mBindViewHolderListener");
            return;
        }
        mBindViewHolderListener.bindViewHolderData(holder, userEx, position);
    }


    /**
     * Takes effect on the next bind. Rows already shown are not rebound until the adapter is
     * notified, for example through updateAllData.
     */
    public void setBindViewHolderListener(IBindViewHolderListener bindViewHolderListener) {
        this.mBindViewHolderListener = bindViewHolderListener;
    }

    /**
     * 接口 组件外做引用
     */
    public interface IBindViewHolderListener {
        void bindViewHolderData(RecyclerView.ViewHolder holder, CTBUserEx userEx, int position);
    }

}
