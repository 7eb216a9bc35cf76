package renmelio.core.video.module;

import android.view.View;

import renmelio.core.video.view.VideoRenderView;

/**
 * 视频渲染封装接口类。
 */

public interface IVideoRenderModuleKit {

	/**
	 * 创建自己定义的视频渲染视图
	 *
	 * @param userRenmeLio 会议中心对象
	 * @param userId    用户ID
	 * @param deviceIdx 设备ID
	 * @param deviceTag 设备在流中的TAG
	 * @return 返回创建好的渲染视图View
	 */
	View createVideoRender(short userRenmeLio, int userId, int deviceIdx, int deviceTag,
						   VideoRenderView.IVideoRenderSurfaceViewListener renderViewListener);


	/**
	 * 销毁视频渲染视图
	 *
	 * @param userRenmeLio 会议中心对象
	 * @param userId    用户ID
	 * @param deviceIdx 设备ID
	 */
	int destroyVideoRender(short userRenmeLio, int userId, int deviceIdx);

	/**
	 * 开始播放视频渲染视图
	 */
	int startPlayVideoRender(short userRenmeLio, int userId, int nIdx);

	/**
	 * 停止播放视频渲染视图
	 */
	int stopPlayVideoRender(short userRenmeLio, int userId, int nIdx);
}
