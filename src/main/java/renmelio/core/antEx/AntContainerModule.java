/*
 * Owns one AntViewContainer for its lifetime and moves it between parents. The UI calls
 * setParentView as its layout changes, content views are added and removed through the container,
 * and unInitModule detaches the container and empties it.
 */
package renmelio.core.antEx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import renmelio.core.antEx.view.AntViewContainer;

/** Puts the annotation container (paint board plus shared video) into the parent the UI gives. */
public class AntContainerModule {
    private AntViewContainer mContainer;

    public AntContainerModule(Context context) {
        mContainer = new AntViewContainer(context);
    }

    public void addPaintBoardView(View view) {
        mContainer.addPaintBoardView(view);
    }

    /** Moves the container to parent; null only detaches it. */
    public void setParentView(ViewGroup parent) {
        // A view can have only one parent, so the container is removed from the old parent before
        // it is added to the new one.
        ViewGroup old = (ViewGroup) mContainer.getParent();
        if (old == parent) {
            return;
        }
        if (old != null) {
            old.removeView(mContainer);
        }
        if (parent != null) {
            // Fills the new parent entirely.
            parent.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getAntContainerView() {
        return mContainer;
    }

    public void addVideoView(View view) {
        mContainer.addPlayVideo(view);
    }

    public void removeVideoView(View view) {
        mContainer.removePlayVideo(view);
    }

    public void unInitModule() {
        setParentView(null);
        mContainer.removePlayVideo(mContainer.playVideoView());
        mContainer.removePaintBoardView();
    }
}
