package tb.tbconfsdkuikit.listener.doc;

/** 对当前文档的编辑状态监听. */
public interface ITBPDocStateListener {

    /**
     * 编辑模式的状态改变.
     *
     * @param bEditModel true: 当前是编辑模式. false: 当前是画廊模式.
     */
    void onDocStateChange(boolean bEditModel);
}
