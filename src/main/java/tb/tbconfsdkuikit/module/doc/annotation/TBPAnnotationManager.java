/*
 * Builds and runs the annotation screen. initModule inflates a container layout, gives its content
 * frame to the SDK whiteboard kit as the whiteboard's parent, supplies a loading bitmap, and
 * creates the annotation toolbar over the panel and doc view. setDocParent then moves that root
 * view into the parent the host gives and hooks a load-view listener onto the share-doc control,
 * so download start, progress, failure and completion update the spinner, the message text and
 * what is visible. SDK module-show notifications are relayed to the host's ITBPDocStateListener,
 * and unInitModule releases the bitmap, the SDK hooks, the toolbar and the view.
 */
package tb.tbconfsdkuikit.module.doc.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.module.doc.annotation.toolbar.TBPAntToolBarManager;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.video.TBPVideoKitImpl;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIConfSYNCListener;

public class TBPAnnotationManager implements ITBPAnnotation {
    private Logger LOG = LoggerFactory.getLogger(TBPVideoKitImpl.class);

    private FrameLayout annotateContent;
    private FrameLayout docView;
    private ViewGroup annotatePanel;
    private TBPAntToolBarManager antToolBarManager;
    private IAntManagerDocStatusListener iAntManagerDocStatusListener;
    private ITBPDocStateListener listener;
    private View rootView;
    /**
     * Decoded in initModule and handed to the SDK as its loading image; recycled in unInitModule.
     */
    private Bitmap mbmpLoading;
    private Context context;
    private TBPShareDocInfoControl tbpShareDocInfoControl;
    /**
     * Shared by the loading callbacks: shareDocStart always replaces it, shareDocImporting reuses
     * it when present, and the fail and complete callbacks stop it.
     */
    private AnimationDrawable animationDrawable;
    ViewGroup loadView;
    ImageView loadImage;
    TextView loadMessageString;

    @Override
    public void initModule(Context context) {
        this.context = context;
        // Registered before the views exist; the listener only reads the host listener field,
        // which setDocParent fills in later.
        RENMELIO.getInstance().getConfUIModuleKit().setConfUISYNCListener(new MyConfSYNCListener());
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent so that setDocParent can attach it to any container later.
        rootView = inflater.inflate(R.layout.tbp_document_container, null);
        annotateContent = (FrameLayout) rootView.findViewById(R.id.annotate_content);//必须有
        annotatePanel = (LinearLayout) rootView.findViewById(R.id.annotate_panel);//必须有
        docView = (FrameLayout) rootView.findViewById(R.id.doc_view);

        loadView = (LinearLayout) rootView.findViewById(R.id.load_view);
        loadImage = (ImageView) rootView.findViewById(R.id.load_image);
        loadMessageString = (TextView) rootView.findViewById(R.id.load_message_text);
        // From here on the SDK draws the whiteboard inside annotateContent, so this frame must
        // exist in the layout.
        RENMELIO.getInstance().getWBUIModuleKit().setWhiteBoardViewParentView(annotateContent);
        mbmpLoading = BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_image);
        RENMELIO.getInstance().getWBUIModuleKit().setLoadingImage(mbmpLoading);
        antToolBarManager = new TBPAntToolBarManager(annotatePanel, docView, context);
        // The toolbar's doc-change event is passed on to whatever IAntManagerDocStatusListener has
        // been set, if any.
        antToolBarManager.setiAntStatusListener(new setIAntStatusListener());
    }

    public void setAntManagerDocStatusListener(IAntManagerDocStatusListener iAntManagerDocStatusListener) {
        this.iAntManagerDocStatusListener = iAntManagerDocStatusListener;
    }

    @Override
    public void unInitModule() {
        // 回收Loading图资源
        if ((mbmpLoading != null) && (!mbmpLoading.isRecycled())) {
            mbmpLoading.recycle();
            mbmpLoading = null;
        }
        RENMELIO.getInstance().getWBUIModuleKit().setWhiteBoardViewParentView(null);
        RENMELIO.getInstance().getConfUIModuleKit().setConfUISYNCListener(null);
        // Setting the toolbar to null makes a repeated unInitModule skip destroyRes.
        if (antToolBarManager != null) {
            antToolBarManager.destroyRes();
            antToolBarManager = null;
            tbpShareDocInfoControl = null;
        }

        // Detaches the root view from the host container; the SDK whiteboard parent was already
        // cleared above.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        listener = null;
        rootView = null;
    }

    @Override
    public void setDocParent(ViewGroup parentView, ITBPDocStateListener listener, TBPShareDocInfoControl tbpShareDocInfoControl) {
        // The control's loading events are routed to the inner listener whether or not the view
        // gets attached below.
        tbpShareDocInfoControl.setmShareDocLoadViewListener(new setShareDocLoadViewListener());
        this.listener = listener;
        if (rootView == null) {
            LOG.error("setDocParent,rootView=null");
            return;
        } else {
            ViewGroup parentOld = (ViewGroup) rootView.getParent();
            // addView throws for a view that already has a parent, so an unchanged parent returns
            // early.
            if (parentOld == parentView) {
                return;
            }
            // A view can have only one parent, so it is removed from the old one first; a null
            // parentView just leaves it detached.
            if (parentOld != null) {
                parentOld.removeView(rootView);
            }
            if (parentView != null) {
                parentView.addView(rootView);
            }
        }

    }

    @Override
    public void onDocChange() {
        if (antToolBarManager != null) {
            antToolBarManager.setSelectStateFalse();
        }


    }

    /**
     * Relays the toolbar's doc-change callback to the externally set IAntManagerDocStatusListener;
     * with none set, the event is dropped.
     */
    public class setIAntStatusListener implements TBPAntToolBarManager.IAntStatusListener {
        @Override
        public void AntStatusDocChangeListener() {
            if (iAntManagerDocStatusListener != null) {
                iAntManagerDocStatusListener.ManagerDocStatusListener();

            }
        }
    }

    public interface IAntManagerDocStatusListener {
        void ManagerDocStatusListener();
        void DismissCleanWnd();
    }

    /**
     * Only the show flag is passed to the host; the module id and sync flag are ignored.
     */
    public class MyConfSYNCListener implements ITBUIConfSYNCListener {
        @Override
        public void TbConfNotification_showModule(int module, boolean bolsync, boolean bshow) {
            if (listener != null) {
                listener.onDocStateChange(bshow);
            }
        }
    }

    /**
     * Drives the loading overlay from share-doc progress. For example, shareDocImporting("a.pdf",
     * 0) shows the overlay, starts or restarts the animation, and formats down_first_doc with 1
     * and "a.pdf", because the task index is zero-based.
     */
    private class setShareDocLoadViewListener implements TBPShareDocInfoControl.IShareDocLoadViewListener {
        @Override
        public void shareDocInit() {
            annotateContent.setVisibility(View.VISIBLE);
            annotatePanel.setVisibility(View.VISIBLE);
        }

        @Override
        public void shareDocStart() {
            if (loadView.getVisibility() == View.GONE) {
                loadView.setVisibility(View.VISIBLE);
            }
            animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.progress_alert_anim);
            loadImage.setImageDrawable(animationDrawable);
            animationDrawable.start();
            String loadMessage = String.format(context.getResources().getString(R.string.start_down_doc));
            loadMessageString.setText(loadMessage);
        }

        @Override
        public void shareDocImporting(String doc_abs_path, int currentTaskView) {
            if (loadView.getVisibility() == View.GONE) {
                loadView.setVisibility(View.VISIBLE);
            }
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.progress_alert_anim);
                loadImage.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            String loadMessage = String.format(context.getResources().getString(R.string.down_first_doc), currentTaskView + 1, doc_abs_path);
            loadMessageString.setText(loadMessage);

        }

        /**
         * On failure the overlay stays visible with the failure text; only shareDocComplete hides
         * it.
         */
        @Override
        public void shareDocFail(String errmsg) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            loadMessageString.setText(R.string.down_doc_fail_toas);

        }

        @Override
        public void shareDocComplete() {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (loadView.getVisibility() == View.VISIBLE) {
                loadView.setVisibility(View.GONE);
            }


            // After loading, the content and panel are made visible, the same as in shareDocInit.
            annotateContent.setVisibility(View.VISIBLE);
            annotatePanel.setVisibility(View.VISIBLE);


        }


    }

}
