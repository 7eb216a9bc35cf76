/*
 * Conference operations that return SDK integer results, plus registration of the UI listener that
 * receives conference events.
 */
package tb.tbconfsdkuikit.module.conf;

import tb.tbconfsdkuikit.listener.conf.ITBPUIConfModuleListener;

public interface ITBPConfKit {
    int createConf(String json_cmd);

    int joinConf(String json_cmd);

    int leaveConf();

    int closeConf();

    void setTBPConfUIListener(ITBPUIConfModuleListener listener);
}
