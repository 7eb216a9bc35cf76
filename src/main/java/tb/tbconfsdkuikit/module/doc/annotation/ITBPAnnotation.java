/*
 * Describes the annotation part of the document module: it is set up with a Context, attached
 * under a parent view together with a state listener and the share-doc control whose loading
 * events it shows, told about document changes, and destroyed with unInitModule.
 */
package tb.tbconfsdkuikit.module.doc.annotation;

import android.content.Context;
import android.view.ViewGroup;

import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;

public interface ITBPAnnotation {
    void initModule(Context context);
    /**
     * 销毁
     */
    void unInitModule();
    //设置文档批注界面parent
    //@param parentView parent
    void setDocParent(ViewGroup parentView, ITBPDocStateListener listener, TBPShareDocInfoControl tbpShareDocInfoControl);
    //设置文档切换
    void onDocChange();
}
