/*
 * Forwards each education call unchanged to the edu kit of the RENMELIO singleton and returns its
 * result as is. setClassStatus maps onto sendModifyMtgStatus and configLiveStreams onto
 * modifyCDNConfig.
 */
package tb.tbconfsdkuikit.module.edu;

import android.graphics.Bitmap;
import android.graphics.Rect;

import renmelio.sdk.RENMELIO;

/**
 * 教育模块kit实现
 */
public class TBPEduModuleImpl implements  ITBPEduModulekit{

    @Override
    public boolean addWaterMark(Bitmap sourceImage, Rect imageLocation) {
        return RENMELIO.getInstance().getEduModuleKit().addWaterMark(sourceImage,imageLocation);
    }

    @Override
    public int setClassStatus(int nStatus) {
        return RENMELIO.getInstance().getEduModuleKit().sendModifyMtgStatus(nStatus);
    }

    @Override
    public boolean configLiveStreams(String strNewCDNConfig) {
        return RENMELIO.getInstance().getEduModuleKit().modifyCDNConfig(strNewCDNConfig);
    }
}
