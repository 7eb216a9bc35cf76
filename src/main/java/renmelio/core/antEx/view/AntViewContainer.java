/*
 * A frame layout that holds an annotation paint board view and at most one playback video view as
 * children, remembering each so it can be removed later. Adding a new video view first removes the
 * previous one, while adding null or the current view again does nothing.
 */
package renmelio.core.antEx.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AntViewContainer extends FrameLayout
{
	private View mviewAntPaintBoard = null;
	private View mviewPlayVideo = null;
	
	public AntViewContainer(Context context)
	{
		super(context);
	}
	
	//添加并显示批注画板控件
	public void addPaintBoardView(View view)
	{
		mviewAntPaintBoard = view;
		super.addView(view);
	}
	
	public void removePaintBoardView()
	{
		this.removeView(mviewAntPaintBoard);
		mviewAntPaintBoard = null;
	}
	
	public View paintBoardView()
	{
		return mviewAntPaintBoard;
	}
	
	//显示回放视频控件
	public void addPlayVideo(View view)
	{
		if(view == null || view == mviewPlayVideo)
		{
			return;
		}
		
		// Detaches the old video child first, so only one stays attached. removePlayVideo ignores
		// a null current view.
		this.removePlayVideo(mviewPlayVideo);
		mviewPlayVideo = view;	
		super.addView(view);
	}
	
	//移除回放视频控件
	public void removePlayVideo(View view)
	{
		if(view == mviewPlayVideo && view != null)
		{
			mviewPlayVideo = null;
			this.removeView(view);
		}
	}
	
	public View playVideoView()
	{
		return mviewPlayVideo;
	}
}
