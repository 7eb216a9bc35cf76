/*
 * Launches the system camera so it writes a photo into the fixed file L.TAKE_PIC_IMAGE_FILENAME,
 * then returns that file's path to the caller in the IMAGE_PATH extra. The output Uri is kept in
 * imageUri and saved across recreation, so onActivityResult can still report the path after the
 * activity is rebuilt while the camera is open. If storage is not mounted, the capture is not OK,
 * or the request code or Uri does not match, the activity finishes without calling setResult.
 */
package com.velrivo.live.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.velrivo.live.utils.L;

import java.io.File;

public class UseCameraActivity extends Activity {
	/**
	 * Request code passed to startActivityForResult and checked again in onActivityResult.
	 */
	private static final int CAMERA_WITH_DATA = 257;
	private Uri imageUri;
	private String mImageFilePath;
	/**
	 * IMAGE_FILE_PATH is the saved-state key for the photo path; IMAGE_PATH is the extra key the
	 * caller reads from the result intent.
	 */
	public static final String IMAGE_FILE_PATH="ImageFilePath",IMAGE_PATH = "image_path";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e(" UseCameraActivity onCreate");
		if (!L.IMAGE_FILEDIR.exists()){
			Log.e("2017/6/22 0022","onCreate(UseCameraActivity.java:45)-->>");
		}
		// On recreation the camera is not opened again: the path saved in onSaveInstanceState is
		// restored and the capture result is then delivered to onActivityResult.
		if(savedInstanceState!=null){
			mImageFilePath = savedInstanceState.getString(IMAGE_FILE_PATH);
			try{
				// If the saved key is missing, new File(null) throws a NullPointerException, and
				// the catch ends the activity.
				imageUri = Uri.fromFile(new File(mImageFilePath));
			}catch (Exception e){
				finish();
			}
		}
		// Only a fresh start opens the camera; the restore branch above waits for the pending
		// capture result.
		if (null==savedInstanceState)
			initialUI();
	}
	public void initialUI(){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			showCamera();
		} else {
			finish();
		}
	}
	private void showCamera() {
		// EXTRA_OUTPUT makes the camera app write the full image to this file, so the result
		// intent's data is not used.
		imageUri = Uri.fromFile(L.TAKE_PIC_IMAGE_FILENAME);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent,CAMERA_WITH_DATA);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode != RESULT_OK){
			Log.e("2017/6/1 0001","onActivityResult(UseCameraActivity.java:90)-->>");
			finish();
		} else if (CAMERA_WITH_DATA == requestCode && imageUri != null) {
			Log.e("2017/6/1 0001","onActivityResult(UseCameraActivity.java:94)-->>");
				Intent intent  = new Intent();
				// getPath() of a file Uri is the plain filesystem path of the captured image.
				intent.putExtra(IMAGE_PATH,imageUri.getPath());
				setResult( RESULT_OK,intent);
			finish();
		}else{
			Log.e("2017/6/1 0001","onActivityResult(UseCameraActivity.java:101)-->>");
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.e(" UseCameraActivity onDestroy");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(imageUri!=null){
			outState.putString(IMAGE_FILE_PATH,imageUri.getPath());
		}
	}
}
