/*
 * Covers classroom extras: a roll-call listener and its response, a class status listener, a
 * watermark placed by Bitmap and Rect, sending a meeting status change, and updating the CDN
 * config from an option string.
 */
package renmelio.sdk.interfacekit;

import android.graphics.Bitmap;
import android.graphics.Rect;

import renmelio.sdk.listener.ITBUICallRollModuleListener;
import renmelio.sdk.listener.ITBUIEDUClassStatusListener;

public interface ITBUIEduModuleKit {
    public void setCallRollModuleListener(ITBUICallRollModuleListener listener);
    
    public void callRollResponse();
    
    public void setEDUClassStatusListener(ITBUIEDUClassStatusListener listener);
    
    public boolean addWaterMark(Bitmap waterBitmap, Rect rect);
    
    public int sendModifyMtgStatus(int mtgState);
    
    public boolean modifyCDNConfig(String lpsrOption);
}
