/*
 * Lets the user pick one of six poster templates for a live session and confirm it, returning the
 * chosen index and a rendered image path to the caller. onCreate reads the custom image path and
 * session text from the Intent, decodes the bitmaps and shows a small preview template in
 * customContainer. manageRadio keeps choiceIndex in step with six radio buttons and rebuilds the
 * preview on each change. Picking a new background goes through onActivityResult, which swaps
 * filename and customImage, so a later confirm reports the new file. Confirming inflates the
 * full-size template for choiceIndex on a background thread, fills it with the same data, saves it
 * and finishes with RESULT_OK.
 */
package com.velrivo.live.modules.live.create.choice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityCustomQrtemplateBinding;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.utils.util.ViewUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CustomQrTemplateActivity extends LiveBaseActivity {

    /**
     * Small preview layouts, indexed by choiceIndex; each must contain the orgName, title,
     * lecture_name, start_time and template_qrcode views that updateTemplate looks up.
     */
    private final int[] layout = new int[]{R.layout.micro_layout_template_1, R.layout.micro_layout_template_2
            , R.layout.micro_layout_template_3, R.layout.micro_layout_template_4,
            R.layout.micro_layout_template_5, R.layout.micro_layout_template_6};
    /**
     * Full-size layouts rendered on confirm, parallel to layout: the same index selects the
     * matching design, so both arrays must keep the same order and the same length of six. These
     * layouts also need template_image and a RelativeLayout with id template_layout.
     */
    public static final int[] layoutOri = new int[]{R.layout.layout_template_1, R.layout.layout_template_2
            , R.layout.layout_template_3, R.layout.layout_template_4,
            R.layout.layout_template_5, R.layout.layout_template_6};
    private ActivityCustomQrtemplateBinding binding;
    /**
     * QR bitmap decoded at 50dp for the preview templates only; the confirm path decodes its own
     * 250-pixel copy.
     */
    Bitmap qrCode;
    Bitmap customImage;
    private RadioButton[] radioButtons;
    /**
     * Path of the user's image; it starts from the "fileName" extra, is replaced after a crop, and
     * is returned as "customImage".
     */
    String filename;
    private String title;
    private String lecture;
    private String startTime;
    //choice_index
    private int choiceIndex;

    @Override protected void onCreate(Bundle savedInstanceState) {
        binding = (ActivityCustomQrtemplateBinding) DataBindingUtil.setContentView(this, R.layout.activity_custom_qrtemplate);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);
        // Array position i holds template i+1, which lets the radio listeners uncheck the previous
        // button by its choiceIndex.
        radioButtons = new RadioButton[6];
        radioButtons[0] = binding.template1;
        radioButtons[1] = binding.template2;
        radioButtons[2] = binding.template3;
        radioButtons[3] = binding.template4;
        radioButtons[4] = binding.template5;
        radioButtons[5] = binding.template6;
        getMainToolBar().title.set(getString(R.string.template_custom_template));
        getMainToolBar().rightTextVisible.set(true);
        getMainToolBar().rightTextEnable.set(true);
        getMainToolBar().rightTextString.set(getString(R.string.sure));
        getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override public void back() {

            }

            // Confirm action: the full-size render runs on a new thread, and the result handling,
            // including setResult and finish, runs on the main thread.
            @Override public void rightText() {
                Observable

                        .create(new Observable.OnSubscribe<String>() {
                            @Override public void call(Subscriber<? super String> subscriber) {

                                // Inflated with a null parent; this view is never attached to the
                                // window and is only used as the source for the saved bitmap.
                                FrameLayout view = (FrameLayout) LayoutInflater.from(CustomQrTemplateActivity.this).inflate(layoutOri[choiceIndex], null);
                                view.postInvalidate();
                                ((TextView) view.findViewById(R.id.orgName)).setText(AppHelper.getInstance().getUserInfo().getOrgName());
                                ((TextView) view.findViewById(R.id.title)).setText(title);
                                ((TextView) view.findViewById(R.id.lecture_name)).setText(lecture);
                                ((TextView) view.findViewById(R.id.start_time)).setText(startTime);
                                ((ImageView) view.findViewById(R.id.template_qrcode)).setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), R.mipmap.velrivo_qrcode, 250, 250));
                                ((ImageView) view.findViewById(R.id.template_image)).setImageBitmap(customImage);
                                RelativeLayout qr = (RelativeLayout) view.findViewById(R.id.template_layout);
                                // Only the template_layout subtree is turned into the bitmap, and
                                // the path string that saveBitmap2Local returns is what the main
                                // thread receives as customShowPath.
                                subscriber.onNext(ImageUtil.saveBitmap2Local(ImageUtil.getQrBitmap(qr)));
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override public void call(String string) {
                                // Result extras: "index" is the template position that also
                                // indexes layoutOri, "customShowPath" is the saved render, and
                                // "customImage" is the current source image path.
                                Intent intent = new Intent();
                                intent.putExtra("index", choiceIndex);
                                intent.putExtra("customShowPath", string);
                                intent.putExtra("customImage", filename);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, new Action1<Throwable>() {
                            @Override public void call(Throwable throwable) {

                            }
                        }, new Action0() {
                            @Override public void call() {
                                qrCode.recycle();
                                customImage.recycle();
                            }
                        });

            }

            @Override public void rightImage() {

            }
        });
        // A missing "fileName" extra ends the activity at once, so the preview and manageRadio are
        // never set up in that case.
        filename = getIntent().getStringExtra("fileName");
        LogUtil.e("fileName : " + filename);
        if (filename == null) {
            ToastUtil.toast(R.string.data_error);
            finish();
        } else {
            title = getIntent().getStringExtra("title");
            lecture = getIntent().getStringExtra("lecture");
            startTime = getIntent().getStringExtra("startTime");
            // 50dp is converted to pixels so the preview QR size follows the screen density.
            qrCode = ImageUtil.decodeSampledBitmapFromResource(getResources(), R.mipmap.velrivo_qrcode, ViewUtil.convertDpToPixel(50), ViewUtil.convertDpToPixel(50));
            customImage = BitmapFactory.decodeFile(filename);
            binding.customImage.setImageBitmap(customImage);
            // choiceIndex starts at 0, matching the first template shown here; the radio listeners
            // rely on that starting value.
            updateTemplate(0);
            manageRadio();
        }

    }


    /**
     * Rebuilds the preview for one template index from layout. The custom image is not placed
     * inside the template; it is shown separately in binding.customImage. The gc and finalization
     * calls run before each inflation.
     */
    void updateTemplate(int index) {
        System.gc();
        System.runFinalization();
        FrameLayout view = (FrameLayout) LayoutInflater.from(this).inflate(layout[index], null);
        view.postInvalidate();
        ((TextView) view.findViewById(R.id.orgName)).setText(AppHelper.getInstance().getUserInfo().getOrgName());
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.lecture_name)).setText(lecture);
        ((TextView) view.findViewById(R.id.start_time)).setText(startTime);
        ((ImageView) view.findViewById(R.id.template_qrcode)).setImageBitmap(qrCode);
        // Clearing the container first keeps exactly one preview view in it.
        binding.customContainer.removeAllViews();
        binding.customContainer.addView(view);
    }

    /**
     * Wires the six radio buttons by hand into a single choice, and opens the background picker.
     */
    private void manageRadio() {
        // TODO: 保证layout顺序固定
        binding.template1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard stops feedback loops. With choiceIndex 0, checking template2 calls
                // radioButtons[0].setChecked(false), which fires template1's listener; that
                // listener sees choiceIndex still 0 and does nothing. Only then does choiceIndex
                // become 1 and the preview rebuild.
                if (choiceIndex != 0) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 0;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.template2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (choiceIndex != 1) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 1;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.template3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (choiceIndex != 2) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 2;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.template4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (choiceIndex != 3) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 3;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.template5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (choiceIndex != 4) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 4;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.template6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (choiceIndex != 5) {
                    radioButtons[choiceIndex].setChecked(false);
                    choiceIndex = 5;
                    updateTemplate(choiceIndex);
                }
            }
        });
        binding.changeBackground.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The choices made in this dialog come back through onActivityResult below.
                new CoverChoiceDialogFragment().show(getSupportFragmentManager(), "image");
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the captured file at TAKE_PIC_IMAGE_FILENAME is sent to cropping, and the
        // crop comes back later under Crop.REQUEST_CROP.
        if (requestCode == L.TAKE_PICKTURE_REQUEST_CODE && resultCode == RESULT_OK) {
            ImageUtil.crop(this, L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath(), 2, 3, true);
        } else if (requestCode == L.FLAG_CREATE_COVER && resultCode == RESULT_OK && data != null) {
            // Gallery result: the picked image is passed on with the returned Intent, which must
            // be non-null for this branch.
            ImageUtil.CursorImage(data, this, true, 2, 3, true);
            LogUtil.e("FLAG_CREATE_COVER");
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            LogUtil.e("REQUEST_CROP");
            // After a crop, the cropped file becomes both the displayed image and the filename
            // returned on confirm.
            filename = ImageUtil.getCurrentCropImagePath();
            customImage = BitmapFactory.decodeFile(filename);
            binding.customImage.setImageBitmap(customImage);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The same collection calls used in updateTemplate run once more after teardown.
        System.gc();
        System.runFinalization();
    }
}
