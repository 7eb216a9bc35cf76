/*
 * Operations a thumbnail grid exposes: initItem replaces the backing list and picks a position to
 * scroll to. The other calls report changes by index into that list.
 */
package renmelio.core.antEx.docBrowse.view;

import java.util.List;

import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;

/** Edits a thumbnail view by position; initItem hands over the list the positions refer to. */
public interface ViewEditKit {
    void initItem(List<? extends BaseThumbnailInfo> list, int selectPos);

    void addItem(BaseThumbnailInfo item, int position);

    void deleteItem(int position);

    void updateItem(BaseThumbnailInfo item, int position);

    void updateSelectItem(BaseThumbnailInfo item, int position);

    void empty();
}
