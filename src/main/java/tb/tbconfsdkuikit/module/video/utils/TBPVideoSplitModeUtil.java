/*
 * Maps a user count to a video split mode: 0 gives 1, 1 gives 2, 2 or 3 give 3, and more than 3
 * gives 4.
 */
package tb.tbconfsdkuikit.module.video.utils;

public class TBPVideoSplitModeUtil {
	public static int getVideoSplitMode(int userCount)
    {
        int nMode = 0;
        
        switch (userCount) {
			case 0:
				nMode = 1;
				break;
			case 1:
				nMode = 2;
				break;
			case 2:
			case 3:
				nMode = 3;
				break;
			default:
				// negative counts keep mode 0
				if (userCount > 3) {
					nMode = 4;
				}
        }
        
        return nMode;
    }
}
