/*
 * Picks the media log directory: the app-private external Downloads "medialog" folder when
 * external storage is writable, otherwise the internal "Download/medialog" path. The result always
 * ends in a file separator.
 */
package renmelio.core.confcontrol;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import renmelio.base.utils.FilesUtils;

public class ConfConfig 
{
	public String getLogDir(Context context)
	{
		String cDir = "";
		
		boolean bAppDirStorage = FilesUtils.isExternalStorageWritable();
		if(bAppDirStorage)
		{
			cDir = FilesUtils.getPrivateAlbumStorageFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "medialog");
		}
		
		// Also falls back when the external lookup returns empty.
		if(TextUtils.isEmpty(cDir) || !bAppDirStorage)
		{
			cDir = FilesUtils.getInternalFilesDir(context,"Download/medialog");
		}
		
		// Turns a null result into empty text so endsWith cannot throw. Empty text then becomes
		// just File.separator.
		if(TextUtils.isEmpty(cDir))
		{
			cDir = "";
		}
		
		if(!cDir.endsWith(File.separator))
		{
			cDir+=File.separator;
		}
		
		return cDir;
	}
}
