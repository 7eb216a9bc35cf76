/*
 * Contract for editing a member list view: seed it with a list, then insert, delete, move or
 * refresh items by position, or signal that it is empty.
 */
package renmelio.core.userlist.view;

import com.tb.conf.api.struct.CTBUser;

import java.util.List;

/**
 * 成员列表视图编辑接口。
 */
public interface ITBUserInfoViewEditKit<T extends CTBUser> {

	public void initItem(List<T> data);

	public void addItem(T info, int position);

	public void deleteItem(int position);

	public void moveItem(T info, int fromPosition, int toPosition);

	public void updateItem(T info, int position);

	public void updateAllItem();

	public void empty();

}
